/*
 * Gives typed access to a notification layout whose LinearLayout root holds a title, a
 * description, a recipe image with an overlay, a button container and three buttons. inflate
 * inflates the layout without attaching it, adds it to the parent itself when asked, and hands the
 * root to bind. bind looks up each required child in turn and either builds the binding or throws,
 * naming the first id it could not find.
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

public final class MadeReviewRecipeBigNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView description;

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

  private MadeReviewRecipeBigNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView description,
      @NonNull Button firstButton, @NonNull ImageView recipeImage, @NonNull ImageView recipeOverlay,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.description = description;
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
  public static MadeReviewRecipeBigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MadeReviewRecipeBigNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when true was requested, so the view is
    // added by addView below; in both cases bind receives the layout's own root.
    View root = inflater.inflate(R.layout.made_review_recipe_big_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MadeReviewRecipeBigNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If both first_button and title are
    // absent, for example, only first_button is named in the exception.
    missingId: {
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, R.id.buttons_layout);
      if (buttonsLayout == null) {
        id = R.id.buttons_layout;
        break missingId;
      }
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        id = R.id.description;
        break missingId;
      }
      Button firstButton = ViewBindings.findChildViewById(rootView, R.id.first_button);
      if (firstButton == null) {
        id = R.id.first_button;
        break missingId;
      }
      ImageView recipeImage = ViewBindings.findChildViewById(rootView, R.id.recipe_image);
      if (recipeImage == null) {
        id = R.id.recipe_image;
        break missingId;
      }
      ImageView recipeOverlay = ViewBindings.findChildViewById(rootView, R.id.recipe_overlay);
      if (recipeOverlay == null) {
        id = R.id.recipe_overlay;
        break missingId;
      }
      Button secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        id = R.id.second_button;
        break missingId;
      }
      Button thirdButton = ViewBindings.findChildViewById(rootView, R.id.third_button);
      if (thirdButton == null) {
        id = R.id.third_button;
        break missingId;
      }
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new MadeReviewRecipeBigNotificationBinding((LinearLayout) rootView, buttonsLayout,
          description, firstButton, recipeImage, recipeOverlay, secondButton, thirdButton, title);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, which
    // is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
