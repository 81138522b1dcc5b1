/*
 * Wraps a row layout whose root is a LinearLayout holding one checkbox, with no data variables or
 * observers. inflate builds the layout and hands the root to bind. bind finds the checkbox by id
 * and fails at once when it is absent; callers then use the exposed checkbox field directly.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class FiltersCheckboxRowReadonlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox filterValueItemCheckbox;

  private FiltersCheckboxRowReadonlyBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox filterValueItemCheckbox) {
    this.rootView = rootView;
    this.filterValueItemCheckbox = filterValueItemCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersCheckboxRowReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersCheckboxRowReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the inflated root itself. Attaching
    // is done separately, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.filters_checkbox_row_readonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersCheckboxRowReadonlyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out to the throw below with id still set, so the
    // message can name the resource.
    missingId: {
      id = R.id.filter_value_item_checkbox;
      CheckBox filterValueItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (filterValueItemCheckbox == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new FiltersCheckboxRowReadonlyBinding((LinearLayout) rootView,
          filterValueItemCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
