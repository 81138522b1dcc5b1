/*
 * Gives typed access to the four child views of the apple_auth layout under a RelativeLayout root:
 * a RoundedButton, a back ImageButton and two text views. inflate creates the layout unattached,
 * optionally adds it to the parent, and passes it to bind. bind finds each view by id in
 * declaration order and throws NullPointerException with the resource name of the first one
 * missing.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.RoundedButton;

public final class AppleAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedButton appleButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView confirmationLink;

  @NonNull
  public final TextView termsPrivacy;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private AppleAuthBinding(@NonNull RelativeLayout rootView, @NonNull RoundedButton appleButton,
      @NonNull ImageButton backButton, @NonNull TextView confirmationLink,
      @NonNull TextView termsPrivacy) {
    this.rootView = rootView;
    this.appleButton = appleButton;
    this.backButton = backButton;
    this.confirmationLink = confirmationLink;
    this.termsPrivacy = termsPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppleAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppleAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the view is added by hand, so the binding's root is
    // the inflated layout. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.apple_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppleAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.apple_button;
      RoundedButton appleButton = ViewBindings.findChildViewById(rootView, id);
      if (appleButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirmation_link;
      TextView confirmationLink = ViewBindings.findChildViewById(rootView, id);
      if (confirmationLink == null) {
        break missingId;
      }

      id = R.id.terms_privacy;
      TextView termsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacy == null) {
        break missingId;
      }

      // Casting the root means bind works only on a RelativeLayout root; any other view type
      // throws ClassCastException.
      return new AppleAuthBinding((RelativeLayout) rootView, appleButton, backButton,
          confirmationLink, termsPrivacy);
    }
    // Runs only after a break, with id still set to the lookup that returned null. getResourceName
    // turns that id into the view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
