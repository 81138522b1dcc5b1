/*
 * Exposes the views of the dialog_edit_appliance_name layout (close icon, done button, title,
 * message and the name input) and holds the EditApplianceNameViewModel it binds to. Instances come
 * from the static inflate and bind factories, which hand the layout id to ViewDataBinding. The
 * concrete subclass returned there implements setViewModel.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel;

public abstract class DialogEditApplianceNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final TextView editApplianceNameDialogMessage;

  @NonNull
  public final TextView editApplianceNameDialogTitle;

  @NonNull
  public final EditText editNameInput;

  @Bindable
  protected EditApplianceNameViewModel mViewModel;

  /**
   * Takes views the subclass has already mapped; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected DialogEditApplianceNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView close, TextView doneButton,
      TextView editApplianceNameDialogMessage, TextView editApplianceNameDialogTitle,
      EditText editNameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.doneButton = doneButton;
    this.editApplianceNameDialogMessage = editApplianceNameDialogMessage;
    this.editApplianceNameDialogTitle = editApplianceNameDialogTitle;
    this.editNameInput = editNameInput;
  }

  public abstract void setViewModel(@Nullable EditApplianceNameViewModel viewModel);

  @Nullable
  public EditApplianceNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogEditApplianceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditApplianceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditApplianceNameBinding>inflateInternal(inflater, R.layout.dialog_edit_appliance_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditApplianceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditApplianceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached root that the caller must place in
    // a hierarchy.
    return ViewDataBinding.<DialogEditApplianceNameBinding>inflateInternal(inflater, R.layout.dialog_edit_appliance_name, null, false, component);
  }

  public static DialogEditApplianceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditApplianceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view of this layout id and narrows it to this type.
    return (DialogEditApplianceNameBinding)bind(component, view, R.layout.dialog_edit_appliance_name);
  }
}
