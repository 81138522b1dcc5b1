/*
 * Binds directions_footer_row, a LinearLayout root holding one required TextView,
 * recipeDetailsMoreStepsButton. inflate inflates detached and attaches by hand when asked, then
 * bind looks up the button by id and throws if it is absent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class DirectionsFooterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recipeDetailsMoreStepsButton;

  private DirectionsFooterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recipeDetailsMoreStepsButton) {
    this.rootView = rootView;
    this.recipeDetailsMoreStepsButton = recipeDetailsMoreStepsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectionsFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DirectionsFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.directions_footer_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DirectionsFooterRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every missing-view case one exit: break skips the constructor call
    // and reaches the throw below, with id still naming the view that was not found.
    missingId: {
      id = R.id.recipe_details_more_steps_button;
      TextView recipeDetailsMoreStepsButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsMoreStepsButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DirectionsFooterRowBinding((LinearLayout) rootView, recipeDetailsMoreStepsButton);
    }
    // Example: without recipe_details_more_steps_button the message is "Missing required view with
    // ID: " followed by the full resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
