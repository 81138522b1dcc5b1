/*
 * Gives typed access to the remote-enable alert layout: a CardView root holding a body, a header,
 * a close icon and two action text views. Callers use one of the inflate overloads, which hand off
 * to bind. bind resolves every child by id up front, so a returned binding always has all five
 * fields set, and a layout that lacks one fails right there with a NullPointerException naming the
 * id.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.dynamicthermometer.R;

public final class DialogFragmentRemoteEnableAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView remoteEnableAlertBody;

  @NonNull
  public final AppCompatImageView remoteEnableAlertClose;

  @NonNull
  public final TextView remoteEnableAlertGoToApplianceSettings;

  @NonNull
  public final TextView remoteEnableAlertGoToWhirlpoolApp;

  @NonNull
  public final TextView remoteEnableAlertHeader;

  private DialogFragmentRemoteEnableAlertBinding(@NonNull CardView rootView,
      @NonNull TextView remoteEnableAlertBody, @NonNull AppCompatImageView remoteEnableAlertClose,
      @NonNull TextView remoteEnableAlertGoToApplianceSettings,
      @NonNull TextView remoteEnableAlertGoToWhirlpoolApp,
      @NonNull TextView remoteEnableAlertHeader) {
    this.rootView = rootView;
    this.remoteEnableAlertBody = remoteEnableAlertBody;
    this.remoteEnableAlertClose = remoteEnableAlertClose;
    this.remoteEnableAlertGoToApplianceSettings = remoteEnableAlertGoToApplianceSettings;
    this.remoteEnableAlertGoToWhirlpoolApp = remoteEnableAlertGoToWhirlpoolApp;
    this.remoteEnableAlertHeader = remoteEnableAlertHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRemoteEnableAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRemoteEnableAlertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the returned root is the
    // alert's own view and not the parent. A true flag with a null parent fails on the addView
    // call.
    View root = inflater.inflate(R.layout.dialog_fragment_remote_enable_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRemoteEnableAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view, in this order, that could not be found. For example, a missing close icon is
    // reported even if the header is also absent.
    missingId: {
      id = R.id.remote_enable_alert_body;
      TextView remoteEnableAlertBody = ViewBindings.findChildViewById(rootView, id);
      if (remoteEnableAlertBody == null) {
        break missingId;
      }

      id = R.id.remote_enable_alert_close;
      AppCompatImageView remoteEnableAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (remoteEnableAlertClose == null) {
        break missingId;
      }

      id = R.id.remote_enable_alert_go_to_appliance_settings;
      TextView remoteEnableAlertGoToApplianceSettings = ViewBindings.findChildViewById(rootView, id);
      if (remoteEnableAlertGoToApplianceSettings == null) {
        break missingId;
      }

      id = R.id.remote_enable_alert_go_to_whirlpool_app;
      TextView remoteEnableAlertGoToWhirlpoolApp = ViewBindings.findChildViewById(rootView, id);
      if (remoteEnableAlertGoToWhirlpoolApp == null) {
        break missingId;
      }

      id = R.id.remote_enable_alert_header;
      TextView remoteEnableAlertHeader = ViewBindings.findChildViewById(rootView, id);
      if (remoteEnableAlertHeader == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView, and it is reached only after all
      // five lookups have succeeded.
      return new DialogFragmentRemoteEnableAlertBinding((CardView) rootView, remoteEnableAlertBody,
          remoteEnableAlertClose, remoteEnableAlertGoToApplianceSettings,
          remoteEnableAlertGoToWhirlpoolApp, remoteEnableAlertHeader);
    }
    // Reached only through a break, so id always names a child that was searched for and not
    // found, and the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
