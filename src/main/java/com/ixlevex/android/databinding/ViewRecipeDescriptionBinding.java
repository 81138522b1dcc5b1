/*
 * Binds the recipe description layout, whose root is an ExpandableTextView from the
 * expandabletextview library holding an ImageButton and a TextView. inflate builds the tree and
 * calls bind. bind looks up the two children by ID, failing on the first one absent, then casts
 * the root. getRoot and expandableTextView both return that same root object.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ixlevex.android.R;

public final class ViewRecipeDescriptionBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextView rootView;

  @NonNull
  public final ImageButton expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ExpandableTextView expandableTextView;

  private ViewRecipeDescriptionBinding(@NonNull ExpandableTextView rootView,
      @NonNull ImageButton expandCollapse, @NonNull TextView expandableText,
      @NonNull ExpandableTextView expandableTextView) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.expandableTextView = expandableTextView;
  }

  @Override
  @NonNull
  public ExpandableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is made without attaching so it is the ExpandableTextView itself; parent only
    // supplies its layout params unless attachToParent asks for an addView.
    View root = inflater.inflate(R.layout.view_recipe_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expand_collapse;
      // The button is looked up first, so when both children are missing the message names
      // expand_collapse.
      ImageButton expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      // The root is the expandable view itself, so no lookup is needed; the cast throws
      // ClassCastException if rootView has another type.
      ExpandableTextView expandableTextView = (ExpandableTextView) rootView;

      // The root appears twice because the layout exposes it both as the root and as a named view.
      return new ViewRecipeDescriptionBinding((ExpandableTextView) rootView, expandCollapse,
          expandableText, expandableTextView);
    }
    // id holds the ID of whichever lookup failed above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
