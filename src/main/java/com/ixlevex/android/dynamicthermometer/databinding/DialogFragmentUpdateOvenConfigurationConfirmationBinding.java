/*
 * Declares the binding type for the update-oven-configuration confirmation dialog: six view
 * fields, set once by the constructor, and a bindable UpdateOvenConfigConfirmationViewModel.
 * Subclasses supply setViewModel. Each inflate and bind overload fills in the default
 * DataBindingComponent when none is given, then hands the layout id to ViewDataBinding and returns
 * the result as this type.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UpdateOvenConfigConfirmationViewModel;

public abstract class DialogFragmentUpdateOvenConfigurationConfirmationBinding extends ViewDataBinding {

  @NonNull
  public final TextView updateOvenConfigurationConfirmationBody;

  @NonNull
  public final AppCompatImageView updateOvenConfigurationConfirmationClose;

  @NonNull
  public final TextView updateOvenConfigurationConfirmationHeader;

  @NonNull
  public final TextView updateOvenConfigurationConfirmationNo;

  @NonNull
  public final TextView updateOvenConfigurationConfirmationOk;

  @NonNull
  public final LinearLayout updateOvenConfigurationConfirmationOkLayout;

  /**
   * Written by the subclass's setViewModel, so getViewModel returns null until one is set.
   */
  @Bindable
  protected UpdateOvenConfigConfirmationViewModel mViewModel;

  protected DialogFragmentUpdateOvenConfigurationConfirmationBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView updateOvenConfigurationConfirmationBody,
      AppCompatImageView updateOvenConfigurationConfirmationClose,
      TextView updateOvenConfigurationConfirmationHeader,
      TextView updateOvenConfigurationConfirmationNo,
      TextView updateOvenConfigurationConfirmationOk,
      LinearLayout updateOvenConfigurationConfirmationOkLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.updateOvenConfigurationConfirmationBody = updateOvenConfigurationConfirmationBody;
    this.updateOvenConfigurationConfirmationClose = updateOvenConfigurationConfirmationClose;
    this.updateOvenConfigurationConfirmationHeader = updateOvenConfigurationConfirmationHeader;
    this.updateOvenConfigurationConfirmationNo = updateOvenConfigurationConfirmationNo;
    this.updateOvenConfigurationConfirmationOk = updateOvenConfigurationConfirmationOk;
    this.updateOvenConfigurationConfirmationOkLayout = updateOvenConfigurationConfirmationOkLayout;
  }

  public abstract void setViewModel(@Nullable UpdateOvenConfigConfirmationViewModel viewModel);

  @Nullable
  public UpdateOvenConfigConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogFragmentUpdateOvenConfigurationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so no custom binding adapters are supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentUpdateOvenConfigurationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; with attachToRoot true the new view is
    // added to root.
    return ViewDataBinding.<DialogFragmentUpdateOvenConfigurationConfirmationBinding>inflateInternal(inflater, R.layout.dialog_fragment_update_oven_configuration_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentUpdateOvenConfigurationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentUpdateOvenConfigurationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated standalone and not attached
    // anywhere, and its root's layout params are not taken from a parent.
    return ViewDataBinding.<DialogFragmentUpdateOvenConfigurationConfirmationBinding>inflateInternal(inflater, R.layout.dialog_fragment_update_oven_configuration_confirmation, null, false, component);
  }

  @NonNull
  public static DialogFragmentUpdateOvenConfigurationConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogFragmentUpdateOvenConfigurationConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view that must already be inflated from this layout, and casts the
    // base-class result to this type.
    return (DialogFragmentUpdateOvenConfigurationConfirmationBinding)bind(component, view, R.layout.dialog_fragment_update_oven_configuration_confirmation);
  }
}
