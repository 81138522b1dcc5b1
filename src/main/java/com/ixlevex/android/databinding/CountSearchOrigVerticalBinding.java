/*
 * Binds the six views of the count_search_orig_vertical layout to typed fields. inflate adds the
 * layout's views straight into a required parent and then passes that parent to bind, so the
 * parent itself becomes the root. bind looks up each view by id in a fixed order. It either
 * returns an instance with every field filled or throws, naming the first id it could not find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

import java.util.Objects;

public final class CountSearchOrigVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView countFiltersLabel;

  @NonNull
  public final TextView countFiltersValue;

  @NonNull
  public final RelativeLayout countResultsSubSection;

  @NonNull
  public final TextView countSearchLabel;

  @NonNull
  public final TextView countSearchValue;

  @NonNull
  public final ImageView whilteXLabel;

  /**
   * Private, so instances only come from bind, after every lookup has succeeded.
   */
  private CountSearchOrigVerticalBinding(@NonNull View rootView,
      @NonNull TextView countFiltersLabel, @NonNull TextView countFiltersValue,
      @NonNull RelativeLayout countResultsSubSection, @NonNull TextView countSearchLabel,
      @NonNull TextView countSearchValue, @NonNull ImageView whilteXLabel) {
    this.rootView = rootView;
    this.countFiltersLabel = countFiltersLabel;
    this.countFiltersValue = countFiltersValue;
    this.countResultsSubSection = countResultsSubSection;
    this.countSearchLabel = countSearchLabel;
    this.countSearchValue = countSearchValue;
    this.whilteXLabel = whilteXLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountSearchOrigVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout is attached to it and
    // it then serves as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument call attaches the inflated views under parent, so the lookups in bind
    // search parent's children.
    inflater.inflate(R.layout.count_search_orig_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static CountSearchOrigVerticalBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the view that was
    // absent.
    missingId: {
      id = R.id.count_filters_label;
      TextView countFiltersLabel = ViewBindings.findChildViewById(rootView, id);
      if (countFiltersLabel == null) {
        break missingId;
      }

      id = R.id.count_filters_value;
      TextView countFiltersValue = ViewBindings.findChildViewById(rootView, id);
      if (countFiltersValue == null) {
        break missingId;
      }

      id = R.id.count_results_sub_section;
      RelativeLayout countResultsSubSection = ViewBindings.findChildViewById(rootView, id);
      if (countResultsSubSection == null) {
        break missingId;
      }

      id = R.id.count_search_label;
      TextView countSearchLabel = ViewBindings.findChildViewById(rootView, id);
      if (countSearchLabel == null) {
        break missingId;
      }

      id = R.id.count_search_value;
      TextView countSearchValue = ViewBindings.findChildViewById(rootView, id);
      if (countSearchValue == null) {
        break missingId;
      }

      id = R.id.whilte_x_label;
      ImageView whilteXLabel = ViewBindings.findChildViewById(rootView, id);
      if (whilteXLabel == null) {
        break missingId;
      }

      return new CountSearchOrigVerticalBinding(rootView, countFiltersLabel, countFiltersValue,
          countResultsSubSection, countSearchLabel, countSearchValue, whilteXLabel);
    }
    // Reached only through a break. For example, if the first three lookups succeed and
    // count_search_label is absent, id still holds that label's id and the message names its
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
