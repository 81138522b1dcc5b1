/*
 * Declares the binding contract for the view_countdown layout: three TextViews supplied by the
 * subclass constructor and a bindable RestingViewModel with a getter here and an abstract setter.
 * All static inflate and bind overloads resolve R.layout.view_countdown through ViewDataBinding.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel;

public abstract class ViewCountdownBinding extends ViewDataBinding {

    @NonNull
    public final TextView midBarTv;
    @NonNull
    public final TextView minutesTv;
    @NonNull
    public final TextView secondsTv;

    /**
     * Holds the view model last passed to setRestingViewModel; null until one is set.
     */
    @Bindable
    protected RestingViewModel mRestingViewModel;

    protected ViewCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView midBarTv, TextView minutesTv, TextView secondsTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.midBarTv = midBarTv;
        this.minutesTv = minutesTv;
        this.secondsTv = secondsTv;
    }

    public RestingViewModel getRestingViewModel() {
        return mRestingViewModel;
    }

    public abstract void setRestingViewModel(@Nullable RestingViewModel restingViewModel);

    /**
     * With attachToRoot true, the inflated layout is added to root; root may be null.
     */
    @Nullable
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_countdown, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * tree.
     */
    @NonNull
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_countdown, null, false, component);
    }

    /**
     * Wraps an existing inflated view_countdown view; the cast in the overload below expects a
     * binding for that layout.
     */
    public static ViewCountdownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCountdownBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewCountdownBinding)bind(component, view, R.layout.view_countdown);
    }
}
