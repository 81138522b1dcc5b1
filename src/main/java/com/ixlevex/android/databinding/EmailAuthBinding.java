/*
 * Binds the email sign-in layout by finding thirteen required child views under a FrameLayout root
 * and exposing them as final fields. Both inflate overloads end in bind, which looks up each id in
 * a fixed order and builds the binding only when every one is found. If any is absent, bind throws
 * with the resource name of the first absent id, so later missing views are not reported.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.IxlevexEditTextView;

/**
 * A view binding for the {@link EmailAuthBinding}.
 * <p>
 * The corresponding xml filenames are:
 * <li>{@code email_auth.xml}</li>
 */
public final class EmailAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Typed as a plain View, so any view class may carry this id.
   */
  @NonNull
  public final View backgroundImage;

  @NonNull
  public final TextView buttonSignin;

  @NonNull
  public final CheckBox cbTos;

  @NonNull
  public final IxlevexEditTextView evEmailEditSignin;

  @NonNull
  public final ImageView ivIxlevex;

  @NonNull
  public final LinearLayout parentTos;

  @NonNull
  public final ImageView potAnimation;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textTos;

  @NonNull
  public final TextView tvEmailEditSigninError;

  @NonNull
  public final TextView tvEnterEmail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, which has already found every argument.
   */
  private EmailAuthBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull View backgroundImage, @NonNull TextView buttonSignin, @NonNull CheckBox cbTos,
      @NonNull IxlevexEditTextView evEmailEditSignin, @NonNull ImageView ivIxlevex,
      @NonNull LinearLayout parentTos, @NonNull ImageView potAnimation, @NonNull ScrollView scroll,
      @NonNull TextView textTos, @NonNull TextView tvEmailEditSigninError,
      @NonNull TextView tvEnterEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundImage = backgroundImage;
    this.buttonSignin = buttonSignin;
    this.cbTos = cbTos;
    this.evEmailEditSignin = evEmailEditSignin;
    this.ivIxlevex = ivIxlevex;
    this.parentTos = parentTos;
    this.potAnimation = potAnimation;
    this.scroll = scroll;
    this.textTos = textTos;
    this.tvEmailEditSigninError = tvEmailEditSigninError;
    this.tvEnterEmail = tvEnterEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false returns a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching afterwards means bind gets the same root either way.
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.email_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so it always names the view being checked when a
      // break happens. For example, if cb_tos and tv_title are both missing, the break comes at
      // cb_tos and the message names cb_tos.
      id = R.id.back_button;
      // findChildViewById returns null when no view with this id is found under the root. A view
      // with this id but of a different class fails the typed assignment with ClassCastException
      // rather than giving null.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background_image;
      View backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_signin;
      TextView buttonSignin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignin == null) {
        break missingId;
      }

      id = R.id.cb_tos;
      CheckBox cbTos = ViewBindings.findChildViewById(rootView, id);
      if (cbTos == null) {
        break missingId;
      }

      id = R.id.ev_email_edit_signin;
      IxlevexEditTextView evEmailEditSignin = ViewBindings.findChildViewById(rootView, id);
      if (evEmailEditSignin == null) {
        break missingId;
      }

      id = R.id.iv_ixlevex;
      ImageView ivIxlevex = ViewBindings.findChildViewById(rootView, id);
      if (ivIxlevex == null) {
        break missingId;
      }

      id = R.id.parent_tos;
      LinearLayout parentTos = ViewBindings.findChildViewById(rootView, id);
      if (parentTos == null) {
        break missingId;
      }

      id = R.id.pot_animation;
      ImageView potAnimation = ViewBindings.findChildViewById(rootView, id);
      if (potAnimation == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_tos;
      TextView textTos = ViewBindings.findChildViewById(rootView, id);
      if (textTos == null) {
        break missingId;
      }

      id = R.id.tv_email_edit_signin_error;
      TextView tvEmailEditSigninError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailEditSigninError == null) {
        break missingId;
      }

      id = R.id.tv_enter_email;
      TextView tvEnterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups have succeeded; a root of
      // another type throws ClassCastException.
      return new EmailAuthBinding((FrameLayout) rootView, backButton, backgroundImage, buttonSignin,
          cbTos, evEmailEditSignin, ivIxlevex, parentTos, potAnimation, scroll, textTos,
          tvEmailEditSigninError, tvEnterEmail, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
