/*
 * Declares the typed view of the pre-cook screen: two nested include bindings, the nav host
 * fragment container and two bindable view-model slots whose setters a subclass must supply.
 * Callers get an instance from inflate or bind. The shorter overloads fill in DataBindingUtil's
 * default component and forward to the deprecated ones. Those hand the activity_pre_cook layout id
 * to ViewDataBinding to inflate or bind, then cast the result.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class ActivityPreCookBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ViewDeviceBatteryStatusBinding deviceStatusLayout;
    @NonNull
    public final ViewToolBarBinding includeViewToolBar;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    /**
     * Held here so the getters can return it; only the subclass setters write these fields and
     * mark the binding dirty.
     */
    @androidx.databinding.Bindable
    protected com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel mPreCookViewModel;
    @androidx.databinding.Bindable
    protected com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel mBatteryWidgetViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the view arguments
     * arrive already resolved from the mapped layout.
     */
    protected ActivityPreCookBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewDeviceBatteryStatusBinding deviceStatusLayout, ViewToolBarBinding includeViewToolBar, androidx.fragment.app.FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceStatusLayout = deviceStatusLayout;
        this.includeViewToolBar = includeViewToolBar;
        this.navHostFragment = navHostFragment;
    }

    public abstract void setPreCookViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel preCookViewModel);

    @Nullable
    public com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel getPreCookViewModel() {
        return mPreCookViewModel;
    }

    public abstract void setBatteryWidgetViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel batteryWidgetViewModel);

    @Nullable
    public com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel getBatteryWidgetViewModel() {
        return mBatteryWidgetViewModel;
    }

    @NonNull
    public static ActivityPreCookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so with a non-null root the inflated layout can be added
        // to it at once.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreCookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityPreCookBinding>inflateInternal(inflater, R.layout.activity_pre_cook, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPreCookBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreCookBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates the layout detached, for callers that add the
        // root view themselves.
        return androidx.databinding.ViewDataBinding.<ActivityPreCookBinding>inflateInternal(inflater, R.layout.activity_pre_cook, null, false, component);
    }
    @NonNull
    public static ActivityPreCookBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPreCookBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base bind returns the binding for the layout id; the cast assumes view was inflated
        // from activity_pre_cook.
        return (ActivityPreCookBinding)bind(component, view, R.layout.activity_pre_cook);
    }
}
