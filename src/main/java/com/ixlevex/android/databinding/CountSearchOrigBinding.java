/*
 * Finds and holds the seven views of the count_search_orig layout so callers can use them as typed
 * fields. inflate adds the layout's views under the given parent and then binds against that
 * parent, so the parent becomes the binding's root. bind looks up each id under rootView in a
 * fixed order and stops at the first one that is absent. It then turns that id into a resource
 * name for the exception message.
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

public final class CountSearchOrigBinding implements ViewBinding {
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
  public final TextView filtersLabel;

  @NonNull
  public final ImageView whilteXLabel;

  private CountSearchOrigBinding(@NonNull View rootView, @NonNull TextView countFiltersLabel,
      @NonNull TextView countFiltersValue, @NonNull RelativeLayout countResultsSubSection,
      @NonNull TextView countSearchLabel, @NonNull TextView countSearchValue,
      @NonNull TextView filtersLabel, @NonNull ImageView whilteXLabel) {
    this.rootView = rootView;
    this.countFiltersLabel = countFiltersLabel;
    this.countFiltersValue = countFiltersValue;
    this.countResultsSubSection = countResultsSubSection;
    this.countSearchLabel = countSearchLabel;
    this.countSearchValue = countSearchValue;
    this.filtersLabel = filtersLabel;
    this.whilteXLabel = whilteXLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountSearchOrigBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException that names parent, before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // Passing the parent as root attaches the new views to it. The return value is ignored because
    // the lookups start from the parent.
    inflater.inflate(R.layout.count_search_orig, parent);
    return bind(parent);
  }

  @NonNull
  public static CountSearchOrigBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that on failure the message names the first view not found.
    int id;
    // Each break leaves this block with id still set to the missing view's id; the block returns
    // only when all seven views are found.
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

      id = R.id.filters_label;
      TextView filtersLabel = ViewBindings.findChildViewById(rootView, id);
      if (filtersLabel == null) {
        break missingId;
      }

      id = R.id.whilte_x_label;
      ImageView whilteXLabel = ViewBindings.findChildViewById(rootView, id);
      if (whilteXLabel == null) {
        break missingId;
      }

      return new CountSearchOrigBinding(rootView, countFiltersLabel, countFiltersValue,
          countResultsSubSection, countSearchLabel, countSearchValue, filtersLabel, whilteXLabel);
    }
    // Example: if filters_label is absent, the first five lookups succeed, id holds
    // R.id.filters_label, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
