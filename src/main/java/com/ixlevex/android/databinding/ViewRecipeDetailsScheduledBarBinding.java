/*
 * Holds direct references to the nine child views of the recipe-details scheduled bar, whose root
 * is a ConstraintLayout. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an existing view to bind. Both routes end in bind, which looks up each child by id in a
 * fixed order. It either returns a fully populated binding or throws, naming the first id it could
 * not find. The fields are final, so a binding never changes which views it points to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class ViewRecipeDetailsScheduledBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alternativeSuggestedBarSecondaryText;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView editSetButton;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final LinearLayout leftRightButtonsLayout;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView suggestedBarPrimaryText;

  @NonNull
  public final TextView suggestedBarSecondaryText;

  private ViewRecipeDetailsScheduledBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alternativeSuggestedBarSecondaryText, @NonNull ImageView calendarIcon,
      @NonNull LinearLayout contentLayout, @NonNull TextView editSetButton,
      @NonNull TextView leftButton, @NonNull LinearLayout leftRightButtonsLayout,
      @NonNull TextView rightButton, @NonNull TextView suggestedBarPrimaryText,
      @NonNull TextView suggestedBarSecondaryText) {
    this.rootView = rootView;
    this.alternativeSuggestedBarSecondaryText = alternativeSuggestedBarSecondaryText;
    this.calendarIcon = calendarIcon;
    this.contentLayout = contentLayout;
    this.editSetButton = editSetButton;
    this.leftButton = leftButton;
    this.leftRightButtonsLayout = leftRightButtonsLayout;
    this.rightButton = rightButton;
    this.suggestedBarPrimaryText = suggestedBarPrimaryText;
    this.suggestedBarSecondaryText = suggestedBarSecondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeDetailsScheduledBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeDetailsScheduledBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.view_recipe_details_scheduled_bar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeDetailsScheduledBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and falls through to the error path, with id
    // still holding the view that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here,
      // alternative_suggested_bar_secondary_text, is reported.
      id = R.id.alternative_suggested_bar_secondary_text;
      TextView alternativeSuggestedBarSecondaryText = rootView.findViewById(id);
      if (alternativeSuggestedBarSecondaryText == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = rootView.findViewById(id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edit_set_button;
      TextView editSetButton = rootView.findViewById(id);
      if (editSetButton == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_right_buttons_layout;
      LinearLayout leftRightButtonsLayout = rootView.findViewById(id);
      if (leftRightButtonsLayout == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.suggested_bar_primary_text;
      TextView suggestedBarPrimaryText = rootView.findViewById(id);
      if (suggestedBarPrimaryText == null) {
        break missingId;
      }

      id = R.id.suggested_bar_secondary_text;
      TextView suggestedBarSecondaryText = rootView.findViewById(id);
      if (suggestedBarSecondaryText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root itself must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ViewRecipeDetailsScheduledBarBinding((ConstraintLayout) rootView,
          alternativeSuggestedBarSecondaryText, calendarIcon, contentLayout, editSetButton,
          leftButton, leftRightButtonsLayout, rightButton, suggestedBarPrimaryText,
          suggestedBarSecondaryText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // calendar_icon yields a message ending in id/calendar_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
