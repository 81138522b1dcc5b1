/*
 * Binds the check-internet-and-power alert layout, whose root is a CardView, to typed fields
 * without data binding. inflate creates the view tree and passes it to bind, which looks up the
 * five required children by id and builds the binding. If any child is missing, bind throws with
 * that id's resource name instead of returning a partial binding.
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

public final class DialogFragmentCheckInternetPowerAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView checkInternetPowerBody;

  @NonNull
  public final AppCompatImageView checkInternetPowerClose;

  @NonNull
  public final TextView checkInternetPowerGotIt;

  @NonNull
  public final TextView checkInternetPowerHeader;

  @NonNull
  public final TextView checkInternetPowerOpenWhirlpoolApp;

  private DialogFragmentCheckInternetPowerAlertBinding(@NonNull CardView rootView,
      @NonNull TextView checkInternetPowerBody, @NonNull AppCompatImageView checkInternetPowerClose,
      @NonNull TextView checkInternetPowerGotIt, @NonNull TextView checkInternetPowerHeader,
      @NonNull TextView checkInternetPowerOpenWhirlpoolApp) {
    this.rootView = rootView;
    this.checkInternetPowerBody = checkInternetPowerBody;
    this.checkInternetPowerClose = checkInternetPowerClose;
    this.checkInternetPowerGotIt = checkInternetPowerGotIt;
    this.checkInternetPowerHeader = checkInternetPowerHeader;
    this.checkInternetPowerOpenWhirlpoolApp = checkInternetPowerOpenWhirlpoolApp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCheckInternetPowerAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCheckInternetPowerAlertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view keeps the inflated CardView as
    // the returned root rather than the parent. parent must be non-null whenever attachToParent is
    // true, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.dialog_fragment_check_internet_power_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCheckInternetPowerAlertBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing view and leaves id holding that view's id for
    // the error. Lookups run in this fixed order, so if both the body and the header are missing,
    // only the body's id is reported.
    missingId: {
      id = R.id.check_internet_power_body;
      TextView checkInternetPowerBody = ViewBindings.findChildViewById(rootView, id);
      if (checkInternetPowerBody == null) {
        break missingId;
      }

      id = R.id.check_internet_power_close;
      AppCompatImageView checkInternetPowerClose = ViewBindings.findChildViewById(rootView, id);
      if (checkInternetPowerClose == null) {
        break missingId;
      }

      id = R.id.check_internet_power_got_it;
      TextView checkInternetPowerGotIt = ViewBindings.findChildViewById(rootView, id);
      if (checkInternetPowerGotIt == null) {
        break missingId;
      }

      id = R.id.check_internet_power_header;
      TextView checkInternetPowerHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkInternetPowerHeader == null) {
        break missingId;
      }

      id = R.id.check_internet_power_open_whirlpool_app;
      TextView checkInternetPowerOpenWhirlpoolApp = ViewBindings.findChildViewById(rootView, id);
      if (checkInternetPowerOpenWhirlpoolApp == null) {
        break missingId;
      }

      // The root itself must be a CardView, and any other view type fails this cast with a
      // ClassCastException.
      return new DialogFragmentCheckInternetPowerAlertBinding((CardView) rootView,
          checkInternetPowerBody, checkInternetPowerClose, checkInternetPowerGotIt,
          checkInternetPowerHeader, checkInternetPowerOpenWhirlpoolApp);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception
    // states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
