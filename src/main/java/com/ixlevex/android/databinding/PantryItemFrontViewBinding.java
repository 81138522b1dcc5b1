/*
 * Declares the abstract binding for the pantry item front-view layout, exposing four of its views
 * as public final fields and holding the bindable list item. The subclass constructor supplies
 * those views and the observable slot count. The static inflate and bind overloads all target the
 * pantry_item_front_view layout, and those without a component pass DataBindingUtil's default one.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.feature.pantry.model.PantryItemViewModel;

public abstract class PantryItemFrontViewBinding extends ViewDataBinding {
    /**
     * Fixed once by the constructor, so callers can reach these views directly without a lookup.
     */
    @NonNull
    public final ImageButton expandCollapse;
    @NonNull
    public final ImageView expandMenu;
    @NonNull
    public final ExpandableTextView expandTextView;
    @NonNull
    public final TextView expandableText;

    /**
     * Written only by the subclass's setListItem; getListItem returns it unchanged.
     */
    @Bindable
    protected PantryItemViewModel mListItem;

    /**
     * _localFieldCount tells the base class how many observables the subclass may register.
     */
    protected PantryItemFrontViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton expandCollapse, ImageView expandMenu, ExpandableTextView expandTextView, TextView expandableText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandCollapse = expandCollapse;
        this.expandMenu = expandMenu;
        this.expandTextView = expandTextView;
        this.expandableText = expandableText;
    }
    public abstract void setListItem(@Nullable PantryItemViewModel ListItem);
    @Nullable
    public PantryItemViewModel getListItem() {
        return mListItem;
    }
    @NonNull
    public static PantryItemFrontViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PantryItemFrontViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PantryItemFrontViewBinding>inflateInternal(inflater, com.ixlevex.android.R.layout.pantry_item_front_view, root, attachToRoot, component);
    }
    @NonNull
    public static PantryItemFrontViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which leads to inflation without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PantryItemFrontViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false leave the view detached, with no parent layout params.
        return androidx.databinding.ViewDataBinding.<PantryItemFrontViewBinding>inflateInternal(inflater, com.ixlevex.android.R.layout.pantry_item_front_view, null, false, component);
    }
    public static PantryItemFrontViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PantryItemFrontViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the base class returns for this layout id to this type.
        return (PantryItemFrontViewBinding)bind(component, view, com.ixlevex.android.R.layout.pantry_item_front_view);
    }
}
