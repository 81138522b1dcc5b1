/*
 * Holds typed references to the views of the make_again_recipe_big_notification layout: a
 * LinearLayout root with a buttons row, three buttons, two descriptions, a title and two image
 * views. The inflate overloads build the view tree and pass its root to bind. bind looks up each
 * child by resource id and builds the binding only when all nine are found. Callers reach the
 * views through the public final fields and the whole tree through getRoot. Each inflate or bind
 * call returns a new instance over the views it was given.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class MakeAgainRecipeBigNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final ImageView recipeOverlay;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private MakeAgainRecipeBigNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView description1,
      @NonNull TextView description2, @NonNull Button firstButton, @NonNull ImageView recipeImage,
      @NonNull ImageView recipeOverlay, @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.description1 = description1;
    this.description2 = description2;
    this.firstButton = firstButton;
    this.recipeImage = recipeImage;
    this.recipeOverlay = recipeOverlay;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeAgainRecipeBigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeAgainRecipeBigNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does the attaching; the parent, if
    // given, still supplies layout parameters for the root. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.make_again_recipe_big_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static MakeAgainRecipeBigNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id that failed,
    // which skips the constructor call. Lookups run in the order written, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.description_1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description_2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.recipe_image;
      ImageView recipeImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage == null) {
        break missingId;
      }

      id = R.id.recipe_overlay;
      ImageView recipeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (recipeOverlay == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new MakeAgainRecipeBigNotificationBinding((LinearLayout) rootView, buttonsLayout,
          description1, description2, firstButton, recipeImage, recipeOverlay, secondButton,
          thirdButton, title);
    }
    // getResourceName turns the numeric id into a name in package:type/entry form, for example
    // com.ixlevex.android:id/title, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
