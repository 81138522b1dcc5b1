/*
 * Exposes six views of permission_dialog, among them three TextView buttons or labels, a close
 * ImageView and the ConstraintLayout container, plus a bindable PermissionViewModel slot. The
 * protected constructor stores the views from a subclass. setViewModel is left to that subclass,
 * and getViewModel reads mViewModel back. Static factories inflate permission_dialog or bind an
 * existing view through ViewDataBinding, and the overloads without a component argument use the
 * default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Data binding base for permission_dialog, with a PermissionViewModel variable.
 */
public abstract class PermissionDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView letsDoThisButton;

  @NonNull
  public final android.widget.TextView noThanksButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout permissionDialog;

  @NonNull
  public final android.widget.TextView permissionDialogBody;

  @NonNull
  public final android.widget.ImageView permissionDialogClose;

  @NonNull
  public final android.widget.TextView permissionDialogTitle;

  @Bindable
  protected com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel mViewModel;

  protected PermissionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView letsDoThisButton,
      android.widget.TextView noThanksButton,
      androidx.constraintlayout.widget.ConstraintLayout permissionDialog,
      android.widget.TextView permissionDialogBody,
      android.widget.ImageView permissionDialogClose,
      android.widget.TextView permissionDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.letsDoThisButton = letsDoThisButton;
    this.noThanksButton = noThanksButton;
    this.permissionDialog = permissionDialog;
    this.permissionDialogBody = permissionDialogBody;
    this.permissionDialogClose = permissionDialogClose;
    this.permissionDialogTitle = permissionDialogTitle;
  }

  /**
   * Abstract because the concrete binding owns the dirty flags that assigning a model must set.
   */
  public abstract void setViewModel(@Nullable com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel viewModel);

  @Nullable
  public com.ixlevex.android.feature.permissions.viewmodel.PermissionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated hierarchy is added to root only when attachToRoot is true.
    return ViewDataBinding.<PermissionDialogBinding>inflateInternal(inflater, R.layout.permission_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Root is null and attachToRoot false, so the caller must attach the returned view.
    return ViewDataBinding.<PermissionDialogBinding>inflateInternal(inflater, R.layout.permission_dialog, null, false, component);
  }

  public static PermissionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must be the root of permission_dialog.
    return (PermissionDialogBinding)bind(component, view, R.layout.permission_dialog);
  }
}
