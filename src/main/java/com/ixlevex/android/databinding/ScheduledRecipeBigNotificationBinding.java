/*
 * Holds typed references to the twelve child views of the scheduled_recipe_big_notification
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which looks up each
 * child by id and passes them all to the private constructor. A lookup that finds nothing makes
 * bind throw rather than return a partial holder, so every public field of a returned instance is
 * non-null.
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

public final class ScheduledRecipeBigNotificationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind fills it by casting the given view to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView firstIngredient;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final ImageView recipeOverlay;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView secondIngredient;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView thirdIngredient;

  @NonNull
  public final TextView title;

  /**
   * Private: only bind creates instances, and only after every lookup has returned a view.
   */
  private ScheduledRecipeBigNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull TextView description,
      @NonNull Button firstButton, @NonNull TextView firstIngredient,
      @NonNull TextView moreTextView, @NonNull ImageView recipeImage,
      @NonNull ImageView recipeOverlay, @NonNull Button secondButton,
      @NonNull TextView secondIngredient, @NonNull Button thirdButton,
      @NonNull TextView thirdIngredient, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.description = description;
    this.firstButton = firstButton;
    this.firstIngredient = firstIngredient;
    this.moreTextView = moreTextView;
    this.recipeImage = recipeImage;
    this.recipeOverlay = recipeOverlay;
    this.secondButton = secondButton;
    this.secondIngredient = secondIngredient;
    this.thirdButton = thirdButton;
    this.thirdIngredient = thirdIngredient;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduledRecipeBigNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduledRecipeBigNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams for the
    // root. When attachToParent is true, the addView below does the attaching, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.scheduled_recipe_big_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ScheduledRecipeBigNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's id.
    // Only when all twelve lookups succeed does the return inside the block run.
    missingId: {
      id = R.id.buttons_layout;
      // findChildViewById searches the views below rootView, not rootView itself, and its generic
      // result is assigned to the declared local type.
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_ingredient;
      TextView firstIngredient = ViewBindings.findChildViewById(rootView, id);
      if (firstIngredient == null) {
        break missingId;
      }

      id = R.id.more_text_view;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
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

      id = R.id.second_ingredient;
      TextView secondIngredient = ViewBindings.findChildViewById(rootView, id);
      if (secondIngredient == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.third_ingredient;
      TextView thirdIngredient = ViewBindings.findChildViewById(rootView, id);
      if (thirdIngredient == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ScheduledRecipeBigNotificationBinding((LinearLayout) rootView, buttonsLayout,
          description, firstButton, firstIngredient, moreTextView, recipeImage, recipeOverlay,
          secondButton, secondIngredient, thirdButton, thirdIngredient, title);
    }
    // Example: if more_text_view is absent, the four lookups before it succeed and id still equals
    // R.id.more_text_view. The message then ends with the full resource name, such as
    // com.ixlevex.android:id/more_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
