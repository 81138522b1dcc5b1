/*
 * Declares the views of the low-battery connection dialog as public fields and holds the bindable
 * LowBatteryUIModel, leaving setVm to the subclass. The static inflate and bind helpers route
 * through ViewDataBinding with R.layout.dialog_connecting_low_battery. When no component is
 * passed, they use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogConnectingLowBatteryBinding extends ViewDataBinding {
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
   * Written by the subclass's setVm; getVm returns it, and it is null until set.
   */
  @Bindable
  protected LowBatteryUIModel mVm;

  /**
   * The eight views arrive already located in the inflated layout; _localFieldCount tells the base
   * class how many observables the subclass tracks.
   */
  protected DialogConnectingLowBatteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close, ImageView dock, ImageView dockBattery,
      TextView doneButton, TextView message, ImageView probe, ImageView probeBattery,
      TextView title) {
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

  @NonNull
  public static DialogConnectingLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectingLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return ViewDataBinding.<DialogConnectingLowBatteryBinding>inflateInternal(inflater, R.layout.dialog_connecting_low_battery, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectingLowBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectingLowBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned binding's root is detached.
    return ViewDataBinding.<DialogConnectingLowBatteryBinding>inflateInternal(inflater, R.layout.dialog_connecting_low_battery, null, false, component);
  }

  public static DialogConnectingLowBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectingLowBatteryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout; the result is cast to this binding type.
    return (DialogConnectingLowBatteryBinding)bind(component, view, R.layout.dialog_connecting_low_battery);
  }
}
