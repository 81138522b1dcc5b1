/*
 * Exposes the six views of the recipe slider item as final fields: the toggle switch, category,
 * source and title texts, and the main and overlay images. inflate builds the layout under an
 * optional parent and always finishes in bind. bind searches the root for each view in turn and
 * creates an instance only when none is missing. That makes every field of a constructed instance
 * non-null.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class RecipeImageSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A SwitchCompat rather than a plain switch, so bind searches for this id with that widget type.
   */
  @NonNull
  public final SwitchCompat itemToggle;

  @NonNull
  public final TextView recipeCategory;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final ImageView recipeOverlay;

  @NonNull
  public final TextView recipeSource;

  @NonNull
  public final TextView recipeTitle;

  private RecipeImageSliderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat itemToggle, @NonNull TextView recipeCategory,
      @NonNull ImageView recipeImage, @NonNull ImageView recipeOverlay,
      @NonNull TextView recipeSource, @NonNull TextView recipeTitle) {
    this.rootView = rootView;
    this.itemToggle = itemToggle;
    this.recipeCategory = recipeCategory;
    this.recipeImage = recipeImage;
    this.recipeOverlay = recipeOverlay;
    this.recipeSource = recipeSource;
    this.recipeTitle = recipeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeImageSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the inflater never attaches.
    // Attaching happens only through the addView call under attachToParent.
    View root = inflater.inflate(R.layout.recipe_image_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeImageSliderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The six lookups run top to bottom, and a failure stops the block at once. The exception
      // therefore names the first absent id in this order, even if later views are also absent.
      id = R.id.item_toggle;
      SwitchCompat itemToggle = ViewBindings.findChildViewById(rootView, id);
      if (itemToggle == null) {
        break missingId;
      }

      id = R.id.recipe_category;
      TextView recipeCategory = ViewBindings.findChildViewById(rootView, id);
      if (recipeCategory == null) {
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

      id = R.id.recipe_source;
      TextView recipeSource = ViewBindings.findChildViewById(rootView, id);
      if (recipeSource == null) {
        break missingId;
      }

      id = R.id.recipe_title;
      TextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // RelativeLayout, and another root type throws ClassCastException.
      return new RecipeImageSliderLayoutBinding((RelativeLayout) rootView, itemToggle,
          recipeCategory, recipeImage, recipeOverlay, recipeSource, recipeTitle);
    }
    // Converts the id of the failed lookup into its resource name so the thrown
    // NullPointerException identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
