/*
 * Declares the typed holder for the favourite-cuisine item layout, keeping a click handler and a
 * cuisine item view model as bindable state that the concrete subclass reads when binding and on
 * clicks. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with the item_fav_cuisine layout, filling in DataBindingUtil's default component when the caller
 * gives none, and casts the result to this type.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler;
import com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel;

public abstract class ItemFavCuisineBinding extends ViewDataBinding {
    /**
     * Kept here so getHandler works on the abstract type; the subclass assigns it in setHandler
     * and reads it only when the item is clicked.
     */
    @Bindable
    protected CuisineClickHandler mHandler;

    @Bindable
    protected CuisineItemViewModel mViewModel;

    protected ItemFavCuisineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the handler, flags it dirty and requests a rebind.
     */
    public abstract void setHandler(@Nullable
            com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler Handler);

    @Nullable
    public com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(@Nullable
            com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel ViewModel);

    @Nullable
    public com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemFavCuisineBinding inflate(@NonNull
            android.view.LayoutInflater inflater, @Nullable
            android.view.ViewGroup root, boolean attachToRoot) {
        // With a parent, the new view takes its layout params from it and attachToRoot decides
        // whether it is added.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFavCuisineBinding inflate(@NonNull
            android.view.LayoutInflater inflater, @Nullable
            android.view.ViewGroup root, boolean attachToRoot,
            @Nullable
            java.lang.Object component) {
        return (ItemFavCuisineBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixlevex.android.R.layout.item_fav_cuisine, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFavCuisineBinding inflate(@NonNull
            android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFavCuisineBinding inflate(@NonNull
            android.view.LayoutInflater inflater,
            @Nullable
            java.lang.Object component) {
        // No parent and attachToRoot false, so the returned view is never attached to any
        // container.
        return (ItemFavCuisineBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixlevex.android.R.layout.item_fav_cuisine, null, false, component);
    }

    public static ItemFavCuisineBinding bind(@NonNull
            android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavCuisineBinding bind(@NonNull
            android.view.View view,
            @Nullable
            java.lang.Object component) {
        // Wraps an already inflated view of item_fav_cuisine rather than inflating a new one.
        return (ItemFavCuisineBinding)bind(component, view, com.ixlevex.android.R.layout.item_fav_cuisine);
    }
}
