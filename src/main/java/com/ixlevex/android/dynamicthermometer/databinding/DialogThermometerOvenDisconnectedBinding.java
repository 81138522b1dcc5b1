/*
 * Declares the view fields and the bindable ThermometerOvenDisconnectedViewModel property for the
 * oven-disconnected dialog layout. It also provides static factories that inflate or bind
 * dialog_thermometer_oven_disconnected and return the binding as this type. A subclass provides
 * setViewModel and the binding work itself.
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
import com.ixlevex.android.dynamicthermometer.cooking.model.ThermometerOvenDisconnectedViewModel;

/**
 * The views are passed in by a subclass constructor after it has located them, and they stay fixed
 * for the life of the binding.
 */
public abstract class DialogThermometerOvenDisconnectedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final ImageView ivSadFace;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns the field as
   * it is.
   */
  @Bindable
  protected ThermometerOvenDisconnectedViewModel mViewModel;

  protected DialogThermometerOvenDisconnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGotIt, ImageView ivSadFace, TextView tvBody,
      TextView tvDeviceName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.ivSadFace = ivSadFace;
    this.tvBody = tvBody;
    this.tvDeviceName = tvDeviceName;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable ThermometerOvenDisconnectedViewModel viewModel);

  @Nullable
  public ThermometerOvenDisconnectedViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root as LayoutInflater does; the
   * default binding component is used.
   */
  @NonNull
  public static DialogThermometerOvenDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThermometerOvenDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogThermometerOvenDisconnectedBinding>inflateInternal(inflater, R.layout.dialog_thermometer_oven_disconnected, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static DialogThermometerOvenDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogThermometerOvenDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogThermometerOvenDisconnectedBinding>inflateInternal(inflater, R.layout.dialog_thermometer_oven_disconnected, null, false, component);
  }

  public static DialogThermometerOvenDisconnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view's layout is dialog_thermometer_oven_disconnected.
   */
  @Deprecated
  public static DialogThermometerOvenDisconnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogThermometerOvenDisconnectedBinding)bind(component, view, R.layout.dialog_thermometer_oven_disconnected);
  }
}
