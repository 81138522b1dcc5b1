/*
 * Abstract binding for an appliance card's temperature section. It exposes five TextViews
 * (diagonalIv, internalTemperatureValue, internalTv, targetTemperatureValue and targetTv) and one
 * bindable TemperatureReportUiModel. setModel is abstract so the concrete binding can record the
 * change and rebind, while getModel just returns mModel. The static inflate and bind overloads
 * fill in DataBindingUtil's default component and end at ViewDataBinding.inflateInternal or bind
 * with R.layout.view_appliance_card_temperature. Callers inflate or bind first, then call
 * setModel, so that the values reach the views on the next binding pass.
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
import com.ixlevex.android.dynamicthermometer.uimodel.TemperatureReportUiModel;

@SuppressWarnings("unchecked")
public abstract class ViewApplianceCardTemperatureBinding extends ViewDataBinding {
    @NonNull
    public final TextView diagonalIv;
    @NonNull
    public final TextView internalTemperatureValue;
    @NonNull
    public final TextView internalTv;
    @NonNull
    public final TextView targetTemperatureValue;
    @NonNull
    public final TextView targetTv;

    /**
     * Written by the subclass's setModel; nothing in this class assigns it.
     */
    @Bindable
    protected TemperatureReportUiModel mModel;

    /**
     * Each of the five views is stored once in a final field, so they cannot be swapped after
     * construction. The field count is forwarded to ViewDataBinding.
     */
    protected ViewApplianceCardTemperatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView diagonalIv
        , TextView internalTemperatureValue
        , TextView internalTv
        , TextView targetTemperatureValue
        , TextView targetTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diagonalIv = diagonalIv;
        this.internalTemperatureValue = internalTemperatureValue;
        this.internalTv = internalTv;
        this.targetTemperatureValue = targetTemperatureValue;
        this.targetTv = targetTv;
    }

    /**
     * Implementations must store the model in mModel, because getModel returns only that field.
     */
    public abstract void setModel(@Nullable TemperatureReportUiModel model);
    @Nullable
    public TemperatureReportUiModel getModel() {
        return mModel;
    }

    @NonNull
    public static ViewApplianceCardTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so that callers of the three-argument form need none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ViewApplianceCardTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot true adds the inflated card section to root; otherwise
        // root only sets layout params.
        return ViewDataBinding.<ViewApplianceCardTemperatureBinding>inflateInternal(inflater, R.layout.view_appliance_card_temperature, root, attachToRoot, component);
    }

    @NonNull
    public static ViewApplianceCardTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ViewApplianceCardTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment: the caller receives a detached view to place itself.
        return ViewDataBinding.<ViewApplianceCardTemperatureBinding>inflateInternal(inflater, R.layout.view_appliance_card_temperature, null, false, component);
    }

    @NonNull
    public static ViewApplianceCardTemperatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the binding component typed as Object.
     */
    @Deprecated
    @NonNull
    public static ViewApplianceCardTemperatureBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from view_appliance_card_temperature,
        // because bind chooses the binding class by that layout id.
        return (ViewApplianceCardTemperatureBinding)bind(component, view, R.layout.view_appliance_card_temperature);
    }

}
