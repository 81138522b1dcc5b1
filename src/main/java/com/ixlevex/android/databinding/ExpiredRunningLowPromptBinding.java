/*
 * Declares the binding for the expired or running-low prompt layout. It holds only the bindable vm
 * and exposes no view fields. Its inflate and bind overloads all resolve the same layout resource
 * and default the component to DataBindingUtil.getDefaultComponent() when none is given, and setVm
 * is implemented by the subclass.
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
import com.ixlevex.android.feature.pantry.model.ExpiredRunningLowPromptViewModel;

@SuppressWarnings("unused")
public abstract class ExpiredRunningLowPromptBinding extends ViewDataBinding {
    @Bindable
    protected ExpiredRunningLowPromptViewModel mVm;

    /**
     * The subclass passes the count of observables it registers; the implementation in this
     * document passes 0.
     */
    protected ExpiredRunningLowPromptBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(@Nullable ExpiredRunningLowPromptViewModel vm);

    /**
     * Returns the vm last given to setVm, or null if none has been set.
     */
    @Nullable
    public ExpiredRunningLowPromptViewModel getVm() {
        return mVm;
    }

    /**
     * When attachToRoot is true the inflated view is added to root; otherwise root only informs
     * its layout parameters.
     */
    @NonNull
    public static ExpiredRunningLowPromptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpiredRunningLowPromptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ExpiredRunningLowPromptBinding>inflateInternal(inflater, R.layout.expired_running_low_prompt, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must add the returned root to a view tree.
     */
    @NonNull
    public static ExpiredRunningLowPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpiredRunningLowPromptBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ExpiredRunningLowPromptBinding>inflateInternal(inflater, R.layout.expired_running_low_prompt, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout rather than creating a new one.
     */
    @NonNull
    public static ExpiredRunningLowPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExpiredRunningLowPromptBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ExpiredRunningLowPromptBinding)bind(component, view, R.layout.expired_running_low_prompt);
    }
}
