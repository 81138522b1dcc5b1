/*
 * Binds the yums search no-results layout: a LinearLayout root that doubles as
 * yumsSearchNoResultsLayout, an ImageView addButton and two TextViews. Inflating funnels into
 * bind, which looks up add_button, discover_recipes and yums_search_no_results_title in that
 * order. It throws naming the first one missing.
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

import com.ixlevex.android.R;

public final class YumsSearchNoResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView discoverRecipes;

  @NonNull
  public final LinearLayout yumsSearchNoResultsLayout;

  @NonNull
  public final TextView yumsSearchNoResultsTitle;

  private YumsSearchNoResultsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addButton,
      @NonNull TextView discoverRecipes, @NonNull LinearLayout yumsSearchNoResultsLayout,
      @NonNull TextView yumsSearchNoResultsTitle) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.discoverRecipes = discoverRecipes;
    this.yumsSearchNoResultsLayout = yumsSearchNoResultsLayout;
    this.yumsSearchNoResultsTitle = yumsSearchNoResultsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YumsSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YumsSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yums_search_no_results, parent, false);
    // The parent supplies layout params during inflation, but the view is attached only here and
    // only when attachToParent is true. That case then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YumsSearchNoResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_button;
      ImageView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.discover_recipes;
      TextView discoverRecipes = rootView.findViewById(id);
      if (discoverRecipes == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it has no missing-view check. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout yumsSearchNoResultsLayout = (LinearLayout) rootView;

      // Because add_button and discover_recipes are checked first, a layout lacking all three
      // reports add_button.
      id = R.id.yums_search_no_results_title;
      TextView yumsSearchNoResultsTitle = rootView.findViewById(id);
      if (yumsSearchNoResultsTitle == null) {
        break missingId;
      }

      return new YumsSearchNoResultsBinding((LinearLayout) rootView, addButton, discoverRecipes,
          yumsSearchNoResultsLayout, yumsSearchNoResultsTitle);
    }
    // Reached only through break. getResourceName converts id to a package:id/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
