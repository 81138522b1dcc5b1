/*
 * Base binding for the turn-off-oven layout: it holds the seven bound views and the current
 * TurnOffOvenViewModel, and offers static factories that inflate or bind the layout, leaving
 * setViewModel to a concrete subclass.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenViewModel;

public abstract class FragmentTurnOffOvenBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final ProgressBar startOvenProgress;

  @NonNull
  public final TextView thingName;

  @NonNull
  public final TextView turnOffOvenDesc;

  @NonNull
  public final TextView turnOffOvenTitle;

  @NonNull
  public final LinearLayout yesCancelTv;

  @Bindable
  protected TurnOffOvenViewModel mViewModel;

  /**
   * Views arrive already located by the concrete binding, and _localFieldCount sizes the base
   * class's table of observed objects.
   */
  protected FragmentTurnOffOvenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView continueButton, TextView startButton, ProgressBar startOvenProgress,
      TextView thingName, TextView turnOffOvenDesc, TextView turnOffOvenTitle,
      LinearLayout yesCancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.startButton = startButton;
    this.startOvenProgress = startOvenProgress;
    this.thingName = thingName;
    this.turnOffOvenDesc = turnOffOvenDesc;
    this.turnOffOvenTitle = turnOffOvenTitle;
    this.yesCancelTv = yesCancelTv;
  }

  /**
   * Left abstract; storing the model and refreshing the views are up to the concrete binding.
   */
  public abstract void setViewModel(@Nullable TurnOffOvenViewModel viewModel);

  @Nullable
  public TurnOffOvenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTurnOffOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnOffOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTurnOffOvenBinding>inflateInternal(inflater, R.layout.fragment_turn_off_oven, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTurnOffOvenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTurnOffOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTurnOffOvenBinding>inflateInternal(inflater, R.layout.fragment_turn_off_oven, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_turn_off_oven, using the default binding
   * component.
   */
  public static FragmentTurnOffOvenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTurnOffOvenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTurnOffOvenBinding)bind(component, view, R.layout.fragment_turn_off_oven);
  }
}
