/*
 * Declares the views and the two bindable variables of the compact add-collection header layout,
 * and offers static inflate and bind factories that return the concrete binding. The view fields
 * are set once from views that a subclass supplies. The variables change only through abstract
 * setters, so the subclass can mark them dirty and schedule a rebind; the getters just return what
 * was stored.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.collection.model.CollectionDrawerItemUI;
import com.ixlevex.android.feature.collection.model.CollectionDrawerListener;

/**
 * Callers hold this type; the layout id decides which concrete binding inflateInternal and bind
 * create.
 */
public abstract class CompactAddCollectionHeaderviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addCollectionIcon;
    @NonNull
    public final EditText addCollectionText;
    @NonNull
    public final LinearLayout newCollectionButton;
    /**
     * Protected so the concrete subclass can read the variables while binding; outside code goes
     * through the getters and setters.
     */
    @Bindable
    protected CollectionDrawerListener mListener;
    @Bindable
    protected CollectionDrawerItemUI.AddCollectionUI mViewModel;

    protected CompactAddCollectionHeaderviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView addCollectionIcon, EditText addCollectionText, LinearLayout newCollectionButton) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCollectionIcon = addCollectionIcon;
        this.addCollectionText = addCollectionText;
        this.newCollectionButton = newCollectionButton;
    }

    public abstract void setListener(@Nullable CollectionDrawerListener Listener);
    @Nullable
    public CollectionDrawerItemUI.AddCollectionUI getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable CollectionDrawerItemUI.AddCollectionUI ViewModel);
    @Nullable
    public CollectionDrawerListener getListener() {
        return mListener;
    }

    @NonNull
    public static CompactAddCollectionHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CompactAddCollectionHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout resource is bound by a subclass of this type.
        return ((CompactAddCollectionHeaderviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.compact_add_collection_headerview, root, attachToRoot, component));
    }
    @NonNull
    public static CompactAddCollectionHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CompactAddCollectionHeaderviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return ((CompactAddCollectionHeaderviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.compact_add_collection_headerview, null, false, component));
    }
    @NonNull
    public static CompactAddCollectionHeaderviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CompactAddCollectionHeaderviewBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout; binds it rather than inflating again.
        return (CompactAddCollectionHeaderviewBinding)bind(component, view, R.layout.compact_add_collection_headerview);
    }
}
