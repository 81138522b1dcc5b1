/*
 * Declares the view handles and factory methods for the device battery status layout: thirteen
 * views plus a bindable BatteryWidgetViewModel. The inflate and bind overloads all resolve
 * R.layout.view_device_battery_status through ViewDataBinding, which returns the binding for that
 * layout cast to this type. Overloads without a component argument fill in DataBindingUtil's
 * default component. Writing the model is left to the abstract setter; the getter only returns the
 * stored field.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel;

public abstract class ViewDeviceBatteryStatusBinding extends ViewDataBinding {
    @NonNull
    public final ImageView batteryWidgetClose;
    @NonNull
    public final TextView batteryWidgetTitle;
    @NonNull
    public final TextView chargeProbeText;
    @NonNull
    public final ImageView dockBatteryImage;
    @NonNull
    public final ImageView dockImage;
    @NonNull
    public final LinearLayout dockInformation;
    @NonNull
    public final TextView dockName;
    @NonNull
    public final Guideline middleGuideline;
    @NonNull
    public final ImageView probeBatteryImage;
    @NonNull
    public final ImageView probeImage;
    @NonNull
    public final LinearLayout probeInformation;
    @NonNull
    public final TextView probeName;
    @NonNull
    public final TextView replaceDockBatteryText;
    /**
     * Written by the concrete setter and read when bindings run. It is null until a model is set.
     */
    @Bindable
    protected BatteryWidgetViewModel mBatteryWidgetViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields to track. The
     * implementation in this package passes 3, one per LiveData it observes.
     */
    protected ViewDeviceBatteryStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView batteryWidgetClose, TextView batteryWidgetTitle, TextView chargeProbeText,
            ImageView dockBatteryImage, ImageView dockImage, LinearLayout dockInformation, TextView dockName,
            Guideline middleGuideline, ImageView probeBatteryImage, ImageView probeImage,
            LinearLayout probeInformation, TextView probeName, TextView replaceDockBatteryText) {
        // The base constructor must run before the final view fields are assigned, as Java
        // requires for super calls.
        super(_bindingComponent, _root, _localFieldCount);
        this.batteryWidgetClose = batteryWidgetClose;
        this.batteryWidgetTitle = batteryWidgetTitle;
        this.chargeProbeText = chargeProbeText;
        this.dockBatteryImage = dockBatteryImage;
        this.dockImage = dockImage;
        this.dockInformation = dockInformation;
        this.dockName = dockName;
        this.middleGuideline = middleGuideline;
        this.probeBatteryImage = probeBatteryImage;
        this.probeImage = probeImage;
        this.probeInformation = probeInformation;
        this.probeName = probeName;
        this.replaceDockBatteryText = replaceDockBatteryText;
    }

    @NonNull
    public static ViewDeviceBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeviceBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it. When attachToRoot is true the new view
        // is added to root; otherwise root only supplies layout parameters.
        return ViewDataBinding.<ViewDeviceBatteryStatusBinding>inflateInternal(inflater, R.layout.view_device_battery_status, root, attachToRoot, component);
    }

    @NonNull
    public static ViewDeviceBatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with no parent, so the result is not attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewDeviceBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false leaves the inflated view detached and without parent
        // layout parameters.
        return ViewDataBinding.<ViewDeviceBatteryStatusBinding>inflateInternal(inflater, R.layout.view_device_battery_status, null, false, component);
    }

    public static ViewDeviceBatteryStatusBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewDeviceBatteryStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_device_battery_status.
        return (ViewDeviceBatteryStatusBinding)bind(component, view, R.layout.view_device_battery_status);
    }

    /**
     * Implementations store the model and request a rebind, so the views follow its LiveData
     * fields.
     */
    public abstract void setBatteryWidgetViewModel(@Nullable BatteryWidgetViewModel batteryWidgetViewModel);

    @Nullable
    public BatteryWidgetViewModel getBatteryWidgetViewModel() {
        // Returns whatever the setter last stored, including null.
        return mBatteryWidgetViewModel;
    }
}
