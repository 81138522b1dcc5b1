/*
 * Binds the ingredient row layout, a LinearLayout root holding an ImageView and a TextView.
 * inflate builds the tree and calls bind, which finds both children by ID and fails with
 * NullPointerException naming the first one it cannot find. The binding keeps the root and both
 * children as final fields.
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

public final class ViewIncludesIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ingredientImage;

  @NonNull
  public final TextView ingredientName;

  private ViewIncludesIngredientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ingredientImage, @NonNull TextView ingredientName) {
    this.rootView = rootView;
    this.ingredientImage = ingredientImage;
    this.ingredientName = ingredientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncludesIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncludesIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so the value returned is the row's
    // own root; with attachToParent true the row is then appended to the end of parent.
    View root = inflater.inflate(R.layout.view_includes_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncludesIngredientBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then name, so if both views are missing the error names
    // ingredient_image.
    missingId: {
      id = R.id.ingredient_image;
      ImageView ingredientImage = ViewBindings.findChildViewById(rootView, id);
      if (ingredientImage == null) {
        break missingId;
      }

      id = R.id.ingredient_name;
      TextView ingredientName = ViewBindings.findChildViewById(rootView, id);
      if (ingredientName == null) {
        break missingId;
      }

      // Reached only after both lookups have succeeded; the root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewIncludesIngredientBinding((LinearLayout) rootView, ingredientImage,
          ingredientName);
    }
    // id holds whichever lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
