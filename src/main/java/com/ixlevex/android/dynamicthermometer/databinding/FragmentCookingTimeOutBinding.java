/*
 * Exposes the five text views of the fragment_cooking_time_out layout as typed fields, holds the
 * CookingTimeOutViewModel the layout binds to, and offers static factories that inflate the layout
 * or bind to an already inflated tree. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding. The view model can only be replaced through the abstract setter, so
 * FragmentCookingTimeOutBindingImpl decides how a new value reaches the views.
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
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingTimeOutViewModel;

public abstract class FragmentCookingTimeOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cookTimeoutBody;

  @NonNull
  public final TextView cookTimeoutContinueCooking;

  @NonNull
  public final TextView cookTimeoutHeader;

  @NonNull
  public final TextView cookTimeoutStartRestTimer;

  @NonNull
  public final TextView cookTimeoutStopCooking;

  /**
   * Marked bindable so a replacement can be announced with notifyPropertyChanged; it is null until
   * setViewModel runs, and getViewModel returns it as is.
   */
  @Bindable
  protected CookingTimeOutViewModel mViewModel;

  protected FragmentCookingTimeOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cookTimeoutBody, TextView cookTimeoutContinueCooking,
      TextView cookTimeoutHeader, TextView cookTimeoutStartRestTimer,
      TextView cookTimeoutStopCooking) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookTimeoutBody = cookTimeoutBody;
    this.cookTimeoutContinueCooking = cookTimeoutContinueCooking;
    this.cookTimeoutHeader = cookTimeoutHeader;
    this.cookTimeoutStartRestTimer = cookTimeoutStartRestTimer;
    this.cookTimeoutStopCooking = cookTimeoutStopCooking;
  }

  /**
   * Implementations must store the value in mViewModel, which getViewModel reads, and schedule a
   * rebind so the views pick it up; null is accepted.
   */
  public abstract void setViewModel(@Nullable CookingTimeOutViewModel viewModel);

  @Nullable
  public CookingTimeOutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCookingTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCookingTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCookingTimeOutBinding>inflateInternal(inflater, R.layout.fragment_cooking_time_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCookingTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCookingTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCookingTimeOutBinding>inflateInternal(inflater, R.layout.fragment_cooking_time_out, null, false, component);
  }

  public static FragmentCookingTimeOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCookingTimeOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_cooking_time_out, since the
    // layout id selects which binding class ViewDataBinding creates.
    return (FragmentCookingTimeOutBinding)bind(component, view, R.layout.fragment_cooking_time_out);
  }
}
