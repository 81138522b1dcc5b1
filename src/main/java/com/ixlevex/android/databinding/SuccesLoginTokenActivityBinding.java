/*
 * Binds the login success layout: a LinearLayout root with two ImageViews and two TextViews, each
 * found by id. inflate builds the view tree, optionally adds it to a parent, and then runs bind.
 * bind throws a NullPointerException naming the first id it cannot find.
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

public final class SuccesLoginTokenActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forkKnifeImage;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final ImageView potAnimation;

  @NonNull
  public final TextView userEmailTitle;

  private SuccesLoginTokenActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView forkKnifeImage, @NonNull TextView okayButton,
      @NonNull ImageView potAnimation, @NonNull TextView userEmailTitle) {
    this.rootView = rootView;
    this.forkKnifeImage = forkKnifeImage;
    this.okayButton = okayButton;
    this.potAnimation = potAnimation;
    this.userEmailTitle = userEmailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccesLoginTokenActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccesLoginTokenActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated layout, and it is added to the parent
    // by hand afterwards. An attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.succes_login_token_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccesLoginTokenActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first miss breaks out with id still holding that
    // view's id, so later views are not searched.
    missingId: {
      id = R.id.fork_knife_image;
      ImageView forkKnifeImage = ViewBindings.findChildViewById(rootView, id);
      if (forkKnifeImage == null) {
        break missingId;
      }

      id = R.id.okay_button;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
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

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new SuccesLoginTokenActivityBinding((LinearLayout) rootView, forkKnifeImage,
          okayButton, potAnimation, userEmailTitle);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
