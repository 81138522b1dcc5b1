/*
 * Holds typed references to the views of the fragment_resting layout and to the RestingViewModel
 * bound to it. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_resting, so the object returned is the concrete subclass the binding machinery
 * maps to that layout. The view fields are final and set once in the constructor, and only the
 * view model reference changes later, through the abstract setter.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel;

public abstract class FragmentRestingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView meatRarenessTv;

  @NonNull
  public final TextView meatReadinessTv;

  @NonNull
  public final TextView removeFoodTv;

  @NonNull
  public final TextView restingCancelTimer;

  @NonNull
  public final ImageView thermoCookingMainIv;

  @NonNull
  public final ImageView thermoMeatIv;

  @Bindable
  protected RestingViewModel mRestingViewModel;

  /**
   * Receives views the subclass has already located and stores them; the local field count goes to
   * the base class so it can size its slots for observed fields.
   */
  protected FragmentRestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView meatRarenessTv, TextView meatReadinessTv, TextView removeFoodTv,
      TextView restingCancelTimer, ImageView thermoCookingMainIv, ImageView thermoMeatIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.meatRarenessTv = meatRarenessTv;
    this.meatReadinessTv = meatReadinessTv;
    this.removeFoodTv = removeFoodTv;
    this.restingCancelTimer = restingCancelTimer;
    this.thermoCookingMainIv = thermoCookingMainIv;
    this.thermoMeatIv = thermoMeatIv;
  }

  /**
   * Left to the concrete subclass; the getter below only reads the stored field.
   */
  public abstract void setRestingViewModel(@Nullable RestingViewModel restingViewModel);

  @Nullable
  public RestingViewModel getRestingViewModel() {
    return mRestingViewModel;
  }

  /**
   * Uses the default binding component; with attachToParent false the parent only supplies layout
   * parameters, as LayoutInflater does.
   */
  @NonNull
  public static FragmentRestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRestingBinding>inflateInternal(inflater, R.layout.fragment_resting, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentRestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRestingBinding>inflateInternal(inflater, R.layout.fragment_resting, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_resting; the cast relies on the view coming from
   * that layout.
   */
  public static FragmentRestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRestingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRestingBinding)bind(component, view, R.layout.fragment_resting);
  }
}
