/*
 * Holds typed references to the views of the custom_alert_dialog layout: a root LinearLayout
 * containing a button container, a close button, details and message texts, and an icon. inflate
 * builds the layout and hands it to bind, which looks up each child by id and stops with the
 * resource name of the first one it does not find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertButtonsContainer;

  @NonNull
  public final ImageButton alertCloseButton;

  @NonNull
  public final TextView alertDetails;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final LinearLayout alertRootView;

  private CustomAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertButtonsContainer, @NonNull ImageButton alertCloseButton,
      @NonNull TextView alertDetails, @NonNull ImageView alertIcon, @NonNull TextView alertMessage,
      @NonNull LinearLayout alertRootView) {
    this.rootView = rootView;
    this.alertButtonsContainer = alertButtonsContainer;
    this.alertCloseButton = alertCloseButton;
    this.alertDetails = alertDetails;
    this.alertIcon = alertIcon;
    this.alertMessage = alertMessage;
    this.alertRootView = alertRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with false and added here by hand, so a given parent still
    // supplies layout params; parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in order, and a break leaves id on the first absent view, e.g. a missing
    // alert_icon reports that id even though the three before it were found.
    missingId: {
      id = R.id.alert_buttons_container;
      LinearLayout alertButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertButtonsContainer == null) {
        break missingId;
      }

      id = R.id.alert_close_button;
      ImageButton alertCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (alertCloseButton == null) {
        break missingId;
      }

      id = R.id.alert_details;
      TextView alertDetails = ViewBindings.findChildViewById(rootView, id);
      if (alertDetails == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      // alertRootView is the root itself, the same object as rootView; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout alertRootView = (LinearLayout) rootView;

      return new CustomAlertDialogBinding((LinearLayout) rootView, alertButtonsContainer,
          alertCloseButton, alertDetails, alertIcon, alertMessage, alertRootView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
