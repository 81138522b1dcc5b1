/*
 * Declares the binding for one row of the multi-unit cooking list, holding its single text view,
 * tvCookingData. The static inflate and bind overloads create or attach the binding. The shorter
 * overloads add DataBindingUtil's default component and forward to the deprecated variants, which
 * call ViewDataBinding's inflateInternal or bind with this row's layout id.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class DevThermoMultiUnitsCookingItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCookingData;

  /**
   * No bindable variable is declared here, so the binding only exposes tvCookingData for callers
   * to fill in directly.
   */
  protected DevThermoMultiUnitsCookingItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCookingData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCookingData = tvCookingData;
  }

  @NonNull
  public static DevThermoMultiUnitsCookingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the row is added to root as it is inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevThermoMultiUnitsCookingItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DevThermoMultiUnitsCookingItemViewBinding>inflateInternal(inflater, R.layout.dev_thermo_multi_units_cooking_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static DevThermoMultiUnitsCookingItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevThermoMultiUnitsCookingItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view, for example
    // as a list row.
    return ViewDataBinding.<DevThermoMultiUnitsCookingItemViewBinding>inflateInternal(inflater, R.layout.dev_thermo_multi_units_cooking_item_view, null, false, component);
  }

  @NonNull
  public static DevThermoMultiUnitsCookingItemViewBinding bind(@NonNull View view) {
    // Binds an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevThermoMultiUnitsCookingItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result for this layout id is cast to this type.
    return (DevThermoMultiUnitsCookingItemViewBinding)bind(component, view, R.layout.dev_thermo_multi_units_cooking_item_view);
  }
}
