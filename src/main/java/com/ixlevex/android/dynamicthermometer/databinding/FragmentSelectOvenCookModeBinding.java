/*
 * Declares the cook-mode screen binding's thirteen view references, the bindable
 * SelectOvenCookModeViewModel field, and static factory methods that inflate or bind the
 * fragment_select_oven_cook_mode layout. The constructor stores each view once. setViewModel is
 * abstract, so a concrete subclass stores mViewModel and updates the views. Overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call inflateInternal or bind directly.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel;

public abstract class FragmentSelectOvenCookModeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline actionBarGuideline;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView cancelOven;

  @NonNull
  public final ProgressBar cancelProgress;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView cookWithoutOvenButton;

  @NonNull
  public final RecyclerView ovenCookModeRecyclerView;

  @NonNull
  public final TextView ovenUnreachableLabel;

  @NonNull
  public final TextView selectOvenModeTitle;

  @NonNull
  public final TextView startOven;

  @NonNull
  public final LinearLayout startOvenContainer;

  @NonNull
  public final ProgressBar startOvenProgress;

  @NonNull
  public final TextView tryAgainButton;

  /**
   * Holds the model the subclass setter stores; it stays null until a subclass assigns it.
   */
  @Bindable
  protected SelectOvenCookModeViewModel mViewModel;

  /**
   * Views arrive in this fixed parameter order, which a subclass must follow when casting its
   * mapped views; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentSelectOvenCookModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline actionBarGuideline, Barrier barrier, TextView cancelOven,
      ProgressBar cancelProgress, TextView continueButton, TextView cookWithoutOvenButton,
      RecyclerView ovenCookModeRecyclerView, TextView ovenUnreachableLabel,
      TextView selectOvenModeTitle, TextView startOven, LinearLayout startOvenContainer,
      ProgressBar startOvenProgress, TextView tryAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarGuideline = actionBarGuideline;
    this.barrier = barrier;
    this.cancelOven = cancelOven;
    this.cancelProgress = cancelProgress;
    this.continueButton = continueButton;
    this.cookWithoutOvenButton = cookWithoutOvenButton;
    this.ovenCookModeRecyclerView = ovenCookModeRecyclerView;
    this.ovenUnreachableLabel = ovenUnreachableLabel;
    this.selectOvenModeTitle = selectOvenModeTitle;
    this.startOven = startOven;
    this.startOvenContainer = startOvenContainer;
    this.startOvenProgress = startOvenProgress;
    this.tryAgainButton = tryAgainButton;
  }

  public abstract void setViewModel(@Nullable SelectOvenCookModeViewModel viewModel);

  @Nullable
  public SelectOvenCookModeViewModel getViewModel() {
    // Returns the last model stored by the subclass, or null.
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectOvenCookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag along unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOvenCookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSelectOvenCookModeBinding)ViewDataBinding.<FragmentSelectOvenCookModeBinding>inflateInternal(inflater, R.layout.fragment_select_oven_cook_mode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectOvenCookModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOvenCookModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout's root layout_ attributes are not resolved, and the caller
    // adds getRoot() to a container itself.
    return (FragmentSelectOvenCookModeBinding)ViewDataBinding.<FragmentSelectOvenCookModeBinding>inflateInternal(inflater, R.layout.fragment_select_oven_cook_mode, null, false, component);
  }

  @NonNull
  public static FragmentSelectOvenCookModeBinding bind(@NonNull View view) {
    // Uses the default component when binding an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOvenCookModeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of a fragment_select_oven_cook_mode layout; the result is cast
    // to this type.
    return (FragmentSelectOvenCookModeBinding)bind(component, view, R.layout.fragment_select_oven_cook_mode);
  }
}
