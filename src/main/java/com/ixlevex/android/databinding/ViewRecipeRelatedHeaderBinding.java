/*
 * Binds the related-recipes header: a RelativeLayout root and one TextView, viewMoreTextView,
 * found by id. Both inflation paths end in bind, which throws if that TextView is absent.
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

import com.ixlevex.android.R;

public final class ViewRecipeRelatedHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewMoreTextView;

  private ViewRecipeRelatedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewMoreTextView) {
    this.rootView = rootView;
    this.viewMoreTextView = viewMoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeRelatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeRelatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recipe_related_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeRelatedHeaderBinding bind(@NonNull View rootView) {
    // With a single required view there is no labelled block. The lookup and the error message use
    // the same R.id.view_more_text_view constant directly.
    TextView viewMoreTextView = rootView.findViewById(R.id.view_more_text_view);
    if (viewMoreTextView == null) {
      // The message names the view in getResourceName's package:id/entry form, so a layout missing
      // it reports id/view_more_text_view.
      String missingId = rootView.getResources().getResourceName(R.id.view_more_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only once the TextView is found. The root must be a RelativeLayout or the cast
    // fails.
    return new ViewRecipeRelatedHeaderBinding((RelativeLayout) rootView, viewMoreTextView);
  }
}
