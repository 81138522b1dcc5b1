/*
 * Declares the abstract binding for the pantry item back-view layout; it holds the bindable list
 * item and offers static factories that inflate or bind that one layout resource. Overloads
 * without a component pass DataBindingUtil's default component, so every route ends in
 * inflateInternal or the base bind with the same layout id.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.feature.pantry.model.PantryItemViewModel;

public abstract class PantryItemBackViewBinding extends ViewDataBinding {
    /**
     * Written only by the subclass's setListItem; getListItem returns it as is.
     */
    @Bindable
    protected PantryItemViewModel mListItem;

    /**
     * The count is the number of observable slots the subclass may register.
     */
    protected PantryItemBackViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setListItem(@Nullable PantryItemViewModel ListItem);
    @Nullable
    public PantryItemViewModel getListItem() {
        return mListItem;
    }
    @NonNull
    public static PantryItemBackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PantryItemBackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PantryItemBackViewBinding>inflateInternal(inflater, com.ixlevex.android.R.layout.pantry_item_back_view, root, attachToRoot, component);
    }
    @NonNull
    public static PantryItemBackViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PantryItemBackViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the view is neither attached nor given parent layout
        // params.
        return androidx.databinding.ViewDataBinding.<PantryItemBackViewBinding>inflateInternal(inflater, com.ixlevex.android.R.layout.pantry_item_back_view, null, false, component);
    }
    public static PantryItemBackViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PantryItemBackViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout and casts the base result to this type.
        return (PantryItemBackViewBinding)bind(component, view, com.ixlevex.android.R.layout.pantry_item_back_view);
    }
}
