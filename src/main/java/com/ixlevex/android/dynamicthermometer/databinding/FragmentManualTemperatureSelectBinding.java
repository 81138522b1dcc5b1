/*
 * Binds the manual temperature selection layout to a SelectTemperatureViewModel. Each view that
 * has an id is exposed as a final field, and the bound view model is held in mViewModel. Instances
 * come only from the static inflate and bind methods, which pass the layout resource to the data
 * binding library so it can build the concrete subclass. Callers then hand a view model to
 * setViewModel, and the subclass schedules the views to refresh from it.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel;
import com.ixlevex.android.dynamicthermometer.view.TemperaturePicker;

/**
 * Abstract so the library can supply the subclass that does the binding; the view fields are fixed
 * at construction and never reassigned.
 */
public abstract class FragmentManualTemperatureSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView assistedCooking1Btn;

  @NonNull
  public final TextView changeTempTv;

  @NonNull
  public final ImageView notifyFlipIv;

  @NonNull
  public final TextView notifyFlipTv;

  @NonNull
  public final ImageView temperatureLeftArrow;

  @NonNull
  public final TemperaturePicker temperaturePicker;

  @NonNull
  public final ImageView temperatureRightArrow;

  @NonNull
  public final TextView temperatureTv;

  @NonNull
  public final TextView temperatureValueTv;

  @NonNull
  public final TextView unitSettingsTv;

  /**
   * Written by the subclass in setViewModel and returned by getViewModel. It is null until a model
   * is set, and setViewModel also accepts null.
   */
  @Bindable
  protected SelectTemperatureViewModel mViewModel;

  /**
   * Receives the views already located in the inflated layout and stores each one. The local field
   * count goes to the base class, which keeps one slot per observed value.
   */
  protected FragmentManualTemperatureSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView assistedCooking1Btn, TextView changeTempTv,
      ImageView notifyFlipIv, TextView notifyFlipTv, ImageView temperatureLeftArrow,
      TemperaturePicker temperaturePicker, ImageView temperatureRightArrow,
      TextView temperatureTv, TextView temperatureValueTv, TextView unitSettingsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistedCooking1Btn = assistedCooking1Btn;
    this.changeTempTv = changeTempTv;
    this.notifyFlipIv = notifyFlipIv;
    this.notifyFlipTv = notifyFlipTv;
    this.temperatureLeftArrow = temperatureLeftArrow;
    this.temperaturePicker = temperaturePicker;
    this.temperatureRightArrow = temperatureRightArrow;
    this.temperatureTv = temperatureTv;
    this.temperatureValueTv = temperatureValueTv;
    this.unitSettingsTv = unitSettingsTv;
  }

  /**
   * The implementation stores the model, marks the bindings dirty and requests a rebind, so the
   * views pick up the new model on the next pass.
   */
  public abstract void setViewModel(@Nullable SelectTemperatureViewModel viewModel);

  @Nullable
  public SelectTemperatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentManualTemperatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this behaves like the four-argument form
    // called with that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualTemperatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout and returns its binding. attachToRoot keeps its usual
    // LayoutInflater meaning: the inflated root is added to the parent only when it is true.
    return ViewDataBinding.<FragmentManualTemperatureSelectBinding>inflateInternal(inflater, R.layout.fragment_manual_temperature_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualTemperatureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualTemperatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentManualTemperatureSelectBinding>inflateInternal(inflater, R.layout.fragment_manual_temperature_select, null, false, component);
  }

  public static FragmentManualTemperatureSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManualTemperatureSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout, because the cast relies on the library
    // returning this binding class for this layout id.
    return (FragmentManualTemperatureSelectBinding)bind(component, view, R.layout.fragment_manual_temperature_select);
  }
}
