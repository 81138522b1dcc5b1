/*
 * Binds the more-by-author header: a RelativeLayout root that also serves as viewMoreHolder, plus
 * three TextViews found by id. Both inflate overloads funnel into bind, which checks the three
 * lookups in order and throws on the first missing one, naming it by resource name.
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

public final class ViewRecipeMoreByAuthorHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moreByAuthorTextView;

  @NonNull
  public final TextView moreFromText;

  @NonNull
  public final RelativeLayout viewMoreHolder;

  @NonNull
  public final TextView viewMoreTextView;

  private ViewRecipeMoreByAuthorHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView moreByAuthorTextView, @NonNull TextView moreFromText,
      @NonNull RelativeLayout viewMoreHolder, @NonNull TextView viewMoreTextView) {
    this.rootView = rootView;
    this.moreByAuthorTextView = moreByAuthorTextView;
    this.moreFromText = moreFromText;
    this.viewMoreHolder = viewMoreHolder;
    this.viewMoreTextView = viewMoreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeMoreByAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeMoreByAuthorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recipe_more_by_author_header, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeMoreByAuthorHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.more_by_author_text_view;
      TextView moreByAuthorTextView = rootView.findViewById(id);
      if (moreByAuthorTextView == null) {
        break missingId;
      }

      id = R.id.more_from_text;
      TextView moreFromText = rootView.findViewById(id);
      if (moreFromText == null) {
        break missingId;
      }

      // viewMoreHolder is the root cast, not a lookup, so it needs no id check, and getRoot() and
      // viewMoreHolder return the same object.
      RelativeLayout viewMoreHolder = (RelativeLayout) rootView;

      // If more_from_text was found but view_more_text_view was not, id now holds
      // view_more_text_view and that is the name reported.
      id = R.id.view_more_text_view;
      TextView viewMoreTextView = rootView.findViewById(id);
      if (viewMoreTextView == null) {
        break missingId;
      }

      // The root is cast again to the same RelativeLayout. A root of any other class has already
      // failed at the viewMoreHolder cast.
      return new ViewRecipeMoreByAuthorHeaderBinding((RelativeLayout) rootView,
          moreByAuthorTextView, moreFromText, viewMoreHolder, viewMoreTextView);
    }
    // Reached only via break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
