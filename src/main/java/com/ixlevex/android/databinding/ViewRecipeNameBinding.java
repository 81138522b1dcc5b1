/*
 * Holds direct references to the promoted image and name text of the recipe name layout, whose
 * root must be a RelativeLayout. The inflate overloads end in bind, which looks up both views by
 * id and throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class ViewRecipeNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView promotedImage;

  @NonNull
  public final TextView recipeNameTextView;

  /**
   * Private so that only bind, after both lookups succeed, can create an instance.
   */
  private ViewRecipeNameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView promotedImage,
      @NonNull TextView recipeNameTextView) {
    this.rootView = rootView;
    this.promotedImage = promotedImage;
    this.recipeNameTextView = recipeNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so bind receives the layout root. Attaching happens next
    // and throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.view_recipe_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If promoted_image
    // is absent, recipe_name_text_view is never looked up.
    missingId: {
      id = R.id.promoted_image;
      ImageView promotedImage = ViewBindings.findChildViewById(rootView, id);
      if (promotedImage == null) {
        break missingId;
      }

      id = R.id.recipe_name_text_view;
      TextView recipeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipeNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ViewRecipeNameBinding((RelativeLayout) rootView, promotedImage,
          recipeNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
