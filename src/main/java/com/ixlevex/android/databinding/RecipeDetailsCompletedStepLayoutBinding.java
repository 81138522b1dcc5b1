/*
 * Gives typed access to the check icon, description and title views of the completed-step layout.
 * inflate builds the layout and hands the root to bind, while callers that already have the view
 * can call bind directly. bind creates an instance only after finding all three views, and the
 * final fields keep the views found at that time.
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

public final class RecipeDetailsCompletedStepLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final TextView stepTitle;

  private RecipeDetailsCompletedStepLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkedIcon, @NonNull TextView stepDescription,
      @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.stepDescription = stepDescription;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailsCompletedStepLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsCompletedStepLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it.
    // The root is added by hand only when attachToParent is set, and bind runs either way.
    View root = inflater.inflate(R.layout.recipe_details_completed_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsCompletedStepLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkedIcon;
      ImageView checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.step_description;
      TextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new RecipeDetailsCompletedStepLayoutBinding((RelativeLayout) rootView, checkedIcon,
          stepDescription, stepTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
