/*
 * Abstract binding for the profile_toolbar_title layout. It exposes the fakeActionbar LinearLayout
 * and two bindable model fields, whose setters subclasses must implement. Every inflate overload
 * ends in inflateInternal with this layout, and bind resolves an existing view the same way.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesToolbarViewModel;

public abstract class ProfileToolbarTitleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout fakeActionbar;
    /**
     * These fields are only read through the getters here. Subclass setters assign them and
     * trigger rebinding.
     */
    @Bindable
    protected OtherSourcesToolbarViewModel mViewModel;
    @Bindable
    protected OtherSourcesProfileViewModel mProfileViewModel;
    /**
     * _localFieldCount tells the base class how many observer slots the subclass will use.
     */
    protected ProfileToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout fakeActionbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakeActionbar = fakeActionbar;
    }
    public abstract void setViewModel(@Nullable OtherSourcesToolbarViewModel viewModel);
    @Nullable
    public OtherSourcesToolbarViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setProfileViewModel(@Nullable OtherSourcesProfileViewModel profileViewModel);
    @Nullable
    public OtherSourcesProfileViewModel getProfileViewModel() {
        return mProfileViewModel;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ProfileToolbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileToolbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileToolbarTitleBinding>inflateInternal(inflater, R.layout.profile_toolbar_title, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the caller must add the root view to a
     * container.
     */
    @NonNull
    public static ProfileToolbarTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileToolbarTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ProfileToolbarTitleBinding>inflateInternal(inflater, R.layout.profile_toolbar_title, null, false, component);
    }
    /**
     * Binds a view that is already inflated from profile_toolbar_title. The result is cast to this
     * type.
     */
    public static ProfileToolbarTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileToolbarTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ProfileToolbarTitleBinding)bind(component, view, R.layout.profile_toolbar_title);
    }
}
