package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel;

/**
 * Holds the dock, its two lights, the phone, the probe and the two connecting-dots rows of
 * view_connect_and_pairing, plus the ConnectStepViewModel they are bound to.
 */
public abstract class ViewConnectAndPairingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dock;

  @NonNull
  public final ConstraintLayout dockLayout;

  @NonNull
  public final ImageView dockLightLeft;

  @NonNull
  public final ImageView dockLightRight;

  /**
   * Included layouts are exposed as their own bindings, so their views are reached through these
   * fields.
   */
  @NonNull
  public final ViewConnectingDotsBinding leftConnectingDots;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final ImageView probe;

  @NonNull
  public final ViewConnectingDotsBinding rightConnectingDots;

  /**
   * Null until setViewModel is called; getViewModel returns this field as stored.
   */
  @Bindable
  protected ConnectStepViewModel mViewModel;

  protected ViewConnectAndPairingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dock, ConstraintLayout dockLayout, ImageView dockLightLeft,
      ImageView dockLightRight, ViewConnectingDotsBinding leftConnectingDots, ImageView phone,
      ImageView probe, ViewConnectingDotsBinding rightConnectingDots) {
    // _localFieldCount is the number of observable fields the subclass tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dock = dock;
    this.dockLayout = dockLayout;
    this.dockLightLeft = dockLightLeft;
    this.dockLightRight = dockLightRight;
    this.leftConnectingDots = leftConnectingDots;
    this.phone = phone;
    this.probe = probe;
    this.rightConnectingDots = rightConnectingDots;
  }

  /**
   * A null view model is accepted.
   */
  public abstract void setViewModel(@Nullable ConnectStepViewModel viewModel);

  /**
   * @return the bound view model.
   */
  @Nullable
  public ConnectStepViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflate a new view and bind it to a new instance of {@link ViewConnectAndPairingBinding} from
   * {@code parent}, attaching it to {@code parent} if {@code attachToParent} is set.
   */
  @NonNull
  public static ViewConnectAndPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater,parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #inflate(LayoutInflater, ViewGroup, boolean)}, using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewConnectAndPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, the parent only supplies layout parameters.
    return ViewDataBinding.<ViewConnectAndPairingBinding>inflateInternal(inflater,R.layout.view_connect_and_pairing, parent, attachToParent, component);
  }

  /**
   * Inflate a new view and bind it to a new instance of {@link ViewConnectAndPairingBinding}.
   * This view will NOT be attached to a parent. It is up to the caller
   * to attach the returned view to a ViewGroup.
   */
  @NonNull
  public static ViewConnectAndPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater,DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #inflate(LayoutInflater)}, using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewConnectAndPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewConnectAndPairingBinding>inflateInternal(inflater,R.layout.view_connect_and_pairing,null,false, component);
  }

  /**
   * Bind an existing view to a new instance of {@link ViewConnectAndPairingBinding}.
   */
  @NonNull
  public static ViewConnectAndPairingBinding bind(@NonNull View view) {
    return bind(view,DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as {@link #bind(View)}, using the given binding component.
   */
  @Deprecated
  @NonNull
  public static ViewConnectAndPairingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to R.layout.view_connect_and_pairing; the result is cast to this type.
    return (ViewConnectAndPairingBinding)bind(component, view, R.layout.view_connect_and_pairing);
  }
}
