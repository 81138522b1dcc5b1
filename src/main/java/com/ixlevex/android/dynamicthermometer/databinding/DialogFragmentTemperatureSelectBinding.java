/*
 * Declares the typed view fields and the view model slot for the temperature-select dialog layout,
 * and leaves setViewModel to a concrete subclass. Every inflate and bind overload funnels into
 * ViewDataBinding with this layout's id. The non-deprecated overloads supply DataBindingUtil's
 * default component, and the deprecated ones let the caller pass a component explicitly.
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

public abstract class DialogFragmentTemperatureSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeTargetTempTv;

  @NonNull
  public final TextView changeTemperatureTv;

  @NonNull
  public final ImageView closeBtn;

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

  @Bindable
  protected SelectTemperatureViewModel mViewModel;

  protected DialogFragmentTemperatureSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeTargetTempTv, TextView changeTemperatureTv,
      ImageView closeBtn, ImageView temperatureLeftArrow, TemperaturePicker temperaturePicker,
      ImageView temperatureRightArrow, TextView temperatureTv, TextView temperatureValueTv) {
    // _localFieldCount tells the base class how many observable fields the concrete binding will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTargetTempTv = changeTargetTempTv;
    this.changeTemperatureTv = changeTemperatureTv;
    this.closeBtn = closeBtn;
    this.temperatureLeftArrow = temperatureLeftArrow;
    this.temperaturePicker = temperaturePicker;
    this.temperatureRightArrow = temperatureRightArrow;
    this.temperatureTv = temperatureTv;
    this.temperatureValueTv = temperatureValueTv;
  }

  /**
   * Abstract here; because getViewModel below only returns mViewModel, an implementation must
   * store the model in that field for the getter to see it.
   */
  public abstract void setViewModel(@Nullable SelectTemperatureViewModel viewModel);

  @Nullable
  public SelectTemperatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentTemperatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTemperatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties the returned binding to this layout, and attachToRoot with a
    // non-null root decides whether the inflated view is added to that root.
    return ViewDataBinding.<DialogFragmentTemperatureSelectBinding>inflateInternal(inflater, R.layout.dialog_fragment_temperature_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentTemperatureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, taking the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentTemperatureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the inflated root has no container yet and gets no
    // layout params from one.
    return ViewDataBinding.<DialogFragmentTemperatureSelectBinding>inflateInternal(inflater, R.layout.dialog_fragment_temperature_select, null, false, component);
  }

  public static DialogFragmentTemperatureSelectBinding bind(@NonNull View view) {
    // Binds an already inflated view, taking the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentTemperatureSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the lookup is made by this
    // layout's id.
    return (DialogFragmentTemperatureSelectBinding)bind(component, view, R.layout.dialog_fragment_temperature_select);
  }
}
