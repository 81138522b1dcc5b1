/*
 * Declares the typed view fields and the bindable LowBatteryUIModel property for the low-battery
 * dialog layout. It also provides static factories that inflate or bind dialog_low_battery and
 * return the binding as this type. A subclass supplies setVm and the actual binding work.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel;

/**
 * The view references are given once at construction and never reassigned.
 */
public abstract class DialogLowBatteryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ImageView dock;

  @NonNull
  public final ImageView dockBattery;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView probe;

  @NonNull
  public final ImageView probeBattery;

  @NonNull
  public final TextView title;

  /**
   * Stays null until a subclass's setVm stores a model; getVm returns the field as it is.
   */
  @Bindable
  protected LowBatteryUIModel mVm;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the views arrive already located by the subclass.
   */
  protected DialogLowBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, ImageView dock, ImageView dockBattery, TextView doneButton,
      TextView message, ImageView probe, ImageView probeBattery, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.dock = dock;
    this.dockBattery = dockBattery;
    this.doneButton = doneButton;
    this.message = message;
    this.probe = probe;
    this.probeBattery = probeBattery;
    this.title = title;
  }

  public abstract void setVm(@Nullable LowBatteryUIModel vm);

  @Nullable
  public LowBatteryUIModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component; with attachToRoot true, the inflated layout is added to
   * root as LayoutInflater does.
   */
  @NonNull
  public static DialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLowBatteryBinding>inflateInternal(inflater, R.layout.dialog_low_battery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static DialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLowBatteryBinding>inflateInternal(inflater, R.layout.dialog_low_battery, null, false, component);
  }

  public static DialogLowBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from dialog_low_battery.
   */
  @Deprecated
  public static DialogLowBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLowBatteryBinding)bind(component, view, R.layout.dialog_low_battery);
  }
}
