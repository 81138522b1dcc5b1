/*
 * View binding for filters_add_ingredient_row: a LinearLayout root with one TextView, found by id,
 * with no data variables.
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

public final class FiltersAddIngredientRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterValueIngredientText;

  private FiltersAddIngredientRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterValueIngredientText) {
    this.rootView = rootView;
    this.filterValueIngredientText = filterValueIngredientText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersAddIngredientRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersAddIngredientRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added by hand, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.filters_add_ingredient_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersAddIngredientRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out with id still holding the missing view's
    // id, for the error below.
    missingId: {
      id = R.id.filter_value_ingredient_text;
      TextView filterValueIngredientText = ViewBindings.findChildViewById(rootView, id);
      if (filterValueIngredientText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FiltersAddIngredientRowBinding((LinearLayout) rootView,
          filterValueIngredientText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message gives the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
