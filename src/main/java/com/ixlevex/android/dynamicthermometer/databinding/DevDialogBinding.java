/*
 * Declares the binding for the dev_dialog layout. It holds final references to the layout's edit
 * text, switches, spinners, close icon and title, plus a bindable DevViewModel whose setter a
 * concrete subclass must supply. The static inflate and bind overloads either inflate the layout
 * or attach to an existing view. The shorter overloads pass DataBindingUtil's default component to
 * the deprecated ones, which call ViewDataBinding's inflateInternal or bind with the dev_dialog
 * layout id.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.dev.DevViewModel;

public abstract class DevDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText clientVersion;

  @NonNull
  public final SwitchCompat clientVersionToggle;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatSpinner firmwareVersion;

  @NonNull
  public final AppCompatSpinner sdkVersion;

  @NonNull
  public final SwitchCompat sdkVersionToggle;

  @NonNull
  public final AppCompatSpinner thermoComputeAmbient;

  @NonNull
  public final SwitchCompat thermoLogEta;

  @NonNull
  public final SwitchCompat thermoMultiUnitsCooking;

  @NonNull
  public final SwitchCompat thermoOtaEndpoint;

  @NonNull
  public final AppCompatSpinner thermoShowAmbient;

  @NonNull
  public final SwitchCompat thermoTestAmbient;

  /**
   * Written only by subclass code through setViewModel. Being bindable lets property-change
   * notifications refer to it.
   */
  @Bindable
  protected DevViewModel mViewModel;

  /**
   * Each view is passed in by the caller and stored once. _localFieldCount goes to the base class,
   * which sizes its observable slots from it.
   */
  protected DevDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText clientVersion, SwitchCompat clientVersionToggle, ImageView dialogClose,
      TextView dialogTitle, AppCompatSpinner firmwareVersion, AppCompatSpinner sdkVersion,
      SwitchCompat sdkVersionToggle, AppCompatSpinner thermoComputeAmbient,
      SwitchCompat thermoLogEta, SwitchCompat thermoMultiUnitsCooking,
      SwitchCompat thermoOtaEndpoint, AppCompatSpinner thermoShowAmbient,
      SwitchCompat thermoTestAmbient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clientVersion = clientVersion;
    this.clientVersionToggle = clientVersionToggle;
    this.dialogClose = dialogClose;
    this.dialogTitle = dialogTitle;
    this.firmwareVersion = firmwareVersion;
    this.sdkVersion = sdkVersion;
    this.sdkVersionToggle = sdkVersionToggle;
    this.thermoComputeAmbient = thermoComputeAmbient;
    this.thermoLogEta = thermoLogEta;
    this.thermoMultiUnitsCooking = thermoMultiUnitsCooking;
    this.thermoOtaEndpoint = thermoOtaEndpoint;
    this.thermoShowAmbient = thermoShowAmbient;
    this.thermoTestAmbient = thermoTestAmbient;
  }

  /**
   * getViewModel returns only what the subclass implementation stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable DevViewModel viewModel);

  @Nullable
  public DevViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DevDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot is passed through unchanged, so with true the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DevDialogBinding>inflateInternal(inflater, R.layout.dev_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DevDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<DevDialogBinding>inflateInternal(inflater, R.layout.dev_dialog, null, false, component);
  }

  @NonNull
  public static DevDialogBinding bind(@NonNull View view) {
    // Binds an already inflated dev_dialog view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for the dev_dialog layout id is cast to this type.
    return (DevDialogBinding)bind(component, view, R.layout.dev_dialog);
  }
}
