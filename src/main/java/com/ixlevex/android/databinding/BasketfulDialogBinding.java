/*
 * Declares the binding for the basketful_dialog layout. It holds the bindable BasketfulViewModel
 * and leaves setViewModel to the concrete subclass, which must store the value and refresh the
 * views. The static inflate and bind methods go through the data binding runtime, using the
 * default component or an explicit one.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.basketful.model.BasketfulViewModel;

public abstract class BasketfulDialogBinding extends ViewDataBinding {
    @Bindable
    protected BasketfulViewModel mViewModel;

    protected BasketfulDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable BasketfulViewModel viewModel);

    @Nullable
    public BasketfulViewModel getViewModel() {
        // Returns null until a model has been set.
        return mViewModel;
    }

    @NonNull
    public static BasketfulDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BasketfulDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BasketfulDialogBinding>inflateInternal(inflater, R.layout.basketful_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static BasketfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BasketfulDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<BasketfulDialogBinding>inflateInternal(inflater, R.layout.basketful_dialog, null, false, component);
    }

    public static BasketfulDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BasketfulDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that was already inflated from basketful_dialog.
        return (BasketfulDialogBinding)bind(component, view, R.layout.basketful_dialog);
    }
}
