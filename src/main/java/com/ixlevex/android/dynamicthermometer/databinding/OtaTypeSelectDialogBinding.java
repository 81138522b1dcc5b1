/*
 * Exposes the views of the OTA type select dialog layout as typed fields, plus the dialog's view
 * model, and offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Every factory passes through the data binding library with
 * R.layout.ota_type_select_dialog. The class is abstract, so the object returned is a subclass,
 * and that subclass decides how the view model reaches the click handlers.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.OTATypeSelectViewModel;

public abstract class OtaTypeSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView debugButton;

  @NonNull
  public final ConstraintLayout permissionDialog;

  @NonNull
  public final ImageView permissionDialogClose;

  @NonNull
  public final TextView permissionDialogTitle;

  @NonNull
  public final TextView productionButton;

  /**
   * Assigned by the subclass's setViewModel and returned as is by getViewModel; it stays null
   * until that setter runs.
   */
  @Bindable
  protected OTATypeSelectViewModel mViewModel;

  protected OtaTypeSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView debugButton, ConstraintLayout permissionDialog, ImageView permissionDialogClose,
      TextView permissionDialogTitle, TextView productionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugButton = debugButton;
    this.permissionDialog = permissionDialog;
    this.permissionDialogClose = permissionDialogClose;
    this.permissionDialogTitle = permissionDialogTitle;
    this.productionButton = productionButton;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind; null is
   * accepted, and then clicks do nothing.
   */
  public abstract void setViewModel(@Nullable OTATypeSelectViewModel viewModel);

  @Nullable
  public OTATypeSelectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component, so the
   * caller must add the returned root view to a container itself.
   */
  @NonNull
  public static OtaTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtaTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component may be null; the library returns the typed binding for the freshly inflated
    // layout.
    return ViewDataBinding.<OtaTypeSelectDialogBinding>inflateInternal(inflater, R.layout.ota_type_select_dialog, null, false, component);
  }

  /**
   * Pass root so its layout params apply to the dialog root; with attachToRoot true the new views
   * are also added to root.
   */
  @NonNull
  public static OtaTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtaTypeSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OtaTypeSelectDialogBinding>inflateInternal(inflater, R.layout.ota_type_select_dialog, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds this layout rather than inflating a new one.
   */
  @NonNull
  public static OtaTypeSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtaTypeSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (OtaTypeSelectDialogBinding)bind(component, view, R.layout.ota_type_select_dialog);
  }
}
