/*
 * Exposes the views of the fragment_thermometer_connect layout together with a nested binding for
 * the connect-and-pairing section, and stores a ConnectStepViewModel that the layout can use in
 * expressions. Eleven direct view fields are set once in the constructor. viewPairingConnecting
 * holds its own binding for the included layout rather than a raw view. Callers create an instance
 * through the inflate or bind factories, then supply the view model through setViewModel, which a
 * concrete subclass implements. getViewModel simply returns whatever was stored last.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel;

/**
 * Abstract base; the concrete subclass provides the view lookup and the view model setter.
 */
public abstract class FragmentThermometerConnectBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView connectButton;

  @NonNull
  public final TextView connectInstruction;

  @NonNull
  public final AppCompatTextView connectInstructionDetail;

  @NonNull
  public final TextView connectTitle;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final ConstraintLayout normalActionLayout;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tryAgainButton;

  /**
   * A full binding for the included section, so its views are reached through this object, for
   * example viewPairingConnecting plus one of its fields, not directly from this class.
   */
  @NonNull
  public final ViewConnectAndPairingBinding viewPairingConnecting;

  @Bindable
  protected ConnectStepViewModel mViewModel;

  /**
   * Parameters arrive in the same order as the fields below; a subclass must pass the nested
   * ViewConnectAndPairingBinding last, not a View.
   */
  protected FragmentThermometerConnectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, TextView cancelButton,
      TextView connectButton, TextView connectInstruction,
      AppCompatTextView connectInstructionDetail, TextView connectTitle, TextView disclaimer,
      ConstraintLayout normalActionLayout, ProgressBar potAnimation, Guideline topGuideline,
      TextView tryAgainButton, ViewConnectAndPairingBinding viewPairingConnecting) {
    // Must come first, so the base class knows the root and the number of locally observed fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.cancelButton = cancelButton;
    this.connectButton = connectButton;
    this.connectInstruction = connectInstruction;
    this.connectInstructionDetail = connectInstructionDetail;
    this.connectTitle = connectTitle;
    this.disclaimer = disclaimer;
    this.normalActionLayout = normalActionLayout;
    this.potAnimation = potAnimation;
    this.topGuideline = topGuideline;
    this.tryAgainButton = tryAgainButton;
    this.viewPairingConnecting = viewPairingConnecting;
  }

  /**
   * Implementations are expected to store the value in mViewModel and request a rebind so layout
   * expressions pick up the new model; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable ConnectStepViewModel viewModel);

  @Nullable
  public ConnectStepViewModel getViewModel() {
    // Returns the stored model, which is null before the first setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static FragmentThermometerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThermometerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_thermometer_connect into the given parent when attachToRoot is
    // true, otherwise only uses the parent for layout params.
    return ViewDataBinding.<FragmentThermometerConnectBinding>inflateInternal(inflater, R.layout.fragment_thermometer_connect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThermometerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThermometerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root is returned detached.
    return ViewDataBinding.<FragmentThermometerConnectBinding>inflateInternal(inflater, R.layout.fragment_thermometer_connect, null, false, component);
  }

  public static FragmentThermometerConnectBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThermometerConnectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fails with a cast error if the view was not inflated from fragment_thermometer_connect.
    return (FragmentThermometerConnectBinding)bind(component, view, R.layout.fragment_thermometer_connect);
  }
}
