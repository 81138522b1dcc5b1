/*
 * Base type for the data-bound app_sharing_dialog layout. It exposes the message, title, three
 * text buttons and a close container as final fields. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind with that layout, and the plain overloads supply
 * DataBindingUtil's default component. The concrete binding returned comes from that library
 * lookup, not from this class.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public abstract class AppSharingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView noThanksButton;

  @NonNull
  public final TextView remindLaterButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout xButton;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * subclass can register; the view arguments are stored as given.
   */
  protected AppSharingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, TextView noThanksButton, TextView remindLaterButton, TextView shareButton,
      TextView title, RelativeLayout xButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.noThanksButton = noThanksButton;
    this.remindLaterButton = remindLaterButton;
    this.shareButton = shareButton;
    this.title = title;
    this.xButton = xButton;
  }

  @NonNull
  public static AppSharingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers without a custom component
    // never call the deprecated overload directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_sharing_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AppSharingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppSharingDialogBinding>inflateInternal(inflater, R.layout.app_sharing_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AppSharingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.app_sharing_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AppSharingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AppSharingDialogBinding>inflateInternal(inflater, R.layout.app_sharing_dialog, null, false, component);
  }

  public static AppSharingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AppSharingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from app_sharing_dialog. The layout id is handed to
    // the library so it can pick the matching binding.
    return (AppSharingDialogBinding)bind(component, view, R.layout.app_sharing_dialog);
  }
}
