/*
 * Wires the facebook_auth layout to typed fields. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by id and fails if any is missing. The resulting object
 * holds the root RelativeLayout plus five child views, all fixed at construction, so callers read
 * them as fields instead of searching the tree.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.RoundedButton;

/**
 * Instances only come from bind, so every public field refers to a view that was actually found
 * under the root.
 */
public final class FacebookAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView confirmationLink;

  @NonNull
  public final RoundedButton facebookButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView termsPrivacy;

  private FacebookAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backButton,
      @NonNull TextView confirmationLink, @NonNull RoundedButton facebookButton,
      @NonNull LinearLayout linearLayout, @NonNull TextView termsPrivacy) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmationLink = confirmationLink;
    this.facebookButton = facebookButton;
    this.linearLayout = linearLayout;
    this.termsPrivacy = termsPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is built without parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards, so bind always
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.facebook_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before testing it, so breaking out of this block leaves id
    // naming the first missing view. For example, a missing confirmation_link skips the later
    // lookups and reaches the throw with that id.
    missingId: {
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

      id = R.id.facebook_button;
      RoundedButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.terms_privacy;
      TextView termsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsPrivacy == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new FacebookAuthBinding((RelativeLayout) rootView, backButton, confirmationLink,
          facebookButton, linearLayout, termsPrivacy);
    }
    // getResourceName turns the failing id into its resource name, so the exception names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
