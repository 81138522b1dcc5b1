/*
 * Holds typed references to the views of the already_logged_token_activity layout. inflate builds
 * the layout and hands it to bind, which looks up six children by id and stores them in final
 * fields. A lookup that comes back null stops the search and raises a NullPointerException naming
 * that view's resource, so a layout missing any of these ids fails at bind time rather than on
 * first use.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class AlreadyLoggedTokenActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView forkKnifeImage;

  @NonNull
  public final ImageView potAnimation;

  @NonNull
  public final TextView userEmailTitle;

  /**
   * Private, so every instance comes from bind after all six views were found.
   */
  private AlreadyLoggedTokenActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView cancelButton,
      @NonNull TextView continueButton, @NonNull ImageView forkKnifeImage,
      @NonNull ImageView potAnimation, @NonNull TextView userEmailTitle) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.continueButton = continueButton;
    this.forkKnifeImage = forkKnifeImage;
    this.potAnimation = potAnimation;
    this.userEmailTitle = userEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyLoggedTokenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyLoggedTokenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so bind receives the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.already_logged_token_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyLoggedTokenActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.fork_knife_image;
      ImageView forkKnifeImage = ViewBindings.findChildViewById(rootView, id);
      if (forkKnifeImage == null) {
        break missingId;
      }

      id = R.id.pot_animation;
      ImageView potAnimation = ViewBindings.findChildViewById(rootView, id);
      if (potAnimation == null) {
        break missingId;
      }

      id = R.id.user_email_title;
      TextView userEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so calling bind on a view of another type throws
      // ClassCastException.
      return new AlreadyLoggedTokenActivityBinding((LinearLayout) rootView, buttonsLayout,
          cancelButton, continueButton, forkKnifeImage, potAnimation, userEmailTitle);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, if
    // buttons_layout was found but cancel_button was not, the message names cancel_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
