/*
 * Holds the icon and suggestion text of the search_suggestions_item layout, rooted in a
 * LinearLayout. bind looks up both children by id and throws, naming the first absent one, so a
 * returned instance has no null fields. Both inflate overloads end in bind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class SearchSuggestionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view under R.id.icon must be that type or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView suggestion;

  private SearchSuggestionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.icon = icon;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSuggestionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSuggestionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView does so afterwards when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_suggestions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSuggestionsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out with id set to that lookup's id, skipping the constructor call.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.suggestion;
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      return new SearchSuggestionsItemBinding((LinearLayout) rootView, icon, suggestion);
    }
    // For example, a layout lacking R.id.suggestion reaches here with id equal to R.id.suggestion,
    // after icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
