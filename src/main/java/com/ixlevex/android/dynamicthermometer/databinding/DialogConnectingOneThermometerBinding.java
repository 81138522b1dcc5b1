/*
 * Exposes the views of the dialog_connecting_one_thermometer layout as final fields and holds the
 * ConnectOneThermometerViewModel that the layout binds to. Callers get an instance only through
 * the static inflate and bind factories. These pass the layout id to ViewDataBinding, which
 * returns the concrete subclass that implements setViewModel.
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
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel;

public abstract class DialogConnectingOneThermometerBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertDescription;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView doNotShowAgain;

  @NonNull
  public final ImageView dontShowAgainCheck;

  @Bindable
  protected ConnectOneThermometerViewModel mViewModel;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the base class's table
   * of observed fields.
   */
  protected DialogConnectingOneThermometerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alertDescription, TextView alertTitle, TextView btnGotIt,
      ImageView dialogClose, TextView doNotShowAgain, ImageView dontShowAgainCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDescription = alertDescription;
    this.alertTitle = alertTitle;
    this.btnGotIt = btnGotIt;
    this.dialogClose = dialogClose;
    this.doNotShowAgain = doNotShowAgain;
    this.dontShowAgainCheck = dontShowAgainCheck;
  }

  public abstract void setViewModel(@Nullable ConnectOneThermometerViewModel viewModel);

  @Nullable
  public ConnectOneThermometerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogConnectingOneThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectingOneThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectingOneThermometerBinding>inflateInternal(inflater, R.layout.dialog_connecting_one_thermometer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConnectingOneThermometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectingOneThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root view comes back detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<DialogConnectingOneThermometerBinding>inflateInternal(inflater, R.layout.dialog_connecting_one_thermometer, null, false, component);
  }

  public static DialogConnectingOneThermometerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectingOneThermometerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout id and narrows it to this
    // type.
    return (DialogConnectingOneThermometerBinding)bind(component, view, R.layout.dialog_connecting_one_thermometer);
  }
}
