/*
 * Declares the bound views and variables of the oven selection list row and the static ways to
 * obtain one: inflate builds the row from list_item_oven_select and bind attaches to an existing
 * view, both through library calls keyed by that layout id. Subclasses implement the two setters
 * and fill mClickHandler and mOven, which the getters return.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener;
import com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel;

/**
 * The public final views let callers reach the row container and the name text directly.
 */
public abstract class ListItemOvenSelectBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ovenItem;
    @NonNull
    public final TextView ovenName;
    /**
     * Written by the subclass setters and returned as is by the getters, so both read null until
     * set.
     */
    @Bindable
    protected OnOvenSelectedListener mClickHandler;
    @Bindable
    protected OvenUiModel mOven;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already cast by the subclass.
     */
    protected ListItemOvenSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout ovenItem
        , TextView ovenName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ovenItem = ovenItem;
        this.ovenName = ovenName;
    }
    public abstract void setClickHandler(@Nullable OnOvenSelectedListener ClickHandler);
    @Nullable
    public OnOvenSelectedListener getClickHandler() {
        return mClickHandler;
    }
    public abstract void setOven(@Nullable OvenUiModel Oven);
    @Nullable
    public OvenUiModel getOven() {
        return mOven;
    }

    @NonNull
    public static ListItemOvenSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingComponent set as default on DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOvenSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding class inflateInternal creates; the result is
        // returned as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.ixlevex.android.dynamicthermometer.R.layout.list_item_oven_select, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemOvenSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Without a parent the row is inflated detached, with null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOvenSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemOvenSelectBinding>inflateInternal(inflater, com.ixlevex.android.dynamicthermometer.R.layout.list_item_oven_select, null, false, component);
    }

    @NonNull
    public static ListItemOvenSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemOvenSelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind(component, view, layoutId) looks up the binding for this layout on the given view,
        // and the cast narrows it to this class.
        return (ListItemOvenSelectBinding)bind(component, view, com.ixlevex.android.dynamicthermometer.R.layout.list_item_oven_select);
    }
}
