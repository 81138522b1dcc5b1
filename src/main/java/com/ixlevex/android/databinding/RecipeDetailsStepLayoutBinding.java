/*
 * Wraps the recipe step layout in an object that holds its step counter, description, image and
 * title views, so callers read them as fields instead of looking them up. Both inflate overloads
 * end in bind, and bind checks the four views in a fixed order before it builds the instance.
 * getRoot returns the ConstraintLayout that bind receives.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class RecipeDetailsStepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentStep;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final ImageView stepImage;

  @NonNull
  public final TextView stepTitle;

  private RecipeDetailsStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentStep, @NonNull TextView stepDescription,
      @NonNull ImageView stepImage, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.currentStep = currentStep;
    this.stepDescription = stepDescription;
    this.stepImage = stepImage;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailsStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attaching, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params. The explicit addView below does the
    // attaching, so bind always sees the bare inflated root.
    View root = inflater.inflate(R.layout.recipe_details_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsStepLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both current_step and step_image are absent, only
      // current_step is reported.
      id = R.id.current_step;
      TextView currentStep = ViewBindings.findChildViewById(rootView, id);
      if (currentStep == null) {
        break missingId;
      }

      id = R.id.step_description;
      TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.step_image;
      ImageView stepImage = ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; bind on a view of another type throws
      // ClassCastException at this cast even when every child was found.
      return new RecipeDetailsStepLayoutBinding((ConstraintLayout) rootView, currentStep,
          stepDescription, stepImage, stepTitle);
    }
    // The id left by the first failed lookup is turned into its resource name for the exception
    // message; a NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
