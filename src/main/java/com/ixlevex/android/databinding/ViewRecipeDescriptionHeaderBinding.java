/*
 * Binds the description header layout, a RelativeLayout holding one title TextView. Either inflate
 * overload creates the tree and calls bind, which looks up the title by ID and throws
 * NullPointerException naming it when it is absent. The binding then exposes the root and the
 * title.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class ViewRecipeDescriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTitle;

  private ViewRecipeDescriptionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTitle) {
    this.rootView = rootView;
    this.descriptionTitle = descriptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeDescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeDescriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header is inflated unattached, so its own RelativeLayout is returned, and it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recipe_description_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeDescriptionHeaderBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    TextView descriptionTitle = ViewBindings.findChildViewById(rootView, R.id.description_title);
    // A single lookup needs no labeled block, since the failing ID can only be description_title.
    if (descriptionTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.description_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a RelativeLayout.
    return new ViewRecipeDescriptionHeaderBinding((RelativeLayout) rootView, descriptionTitle);
  }
}
