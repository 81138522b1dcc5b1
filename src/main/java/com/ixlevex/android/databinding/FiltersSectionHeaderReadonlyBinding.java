/*
 * Binds the read-only filter section header layout to typed fields, with no data-binding
 * expressions. The inflate factories hand the inflated root to bind. bind looks up the one
 * required child by ID and uses the root itself as the section layout. If the child is missing,
 * bind throws a NullPointerException that names the absent resource.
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

public final class FiltersSectionHeaderReadonlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterHeaderText;

  @NonNull
  public final LinearLayout filtersSectionHeaderLayout;

  private FiltersSectionHeaderReadonlyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterHeaderText, @NonNull LinearLayout filtersSectionHeaderLayout) {
    this.rootView = rootView;
    this.filterHeaderText = filterHeaderText;
    this.filtersSectionHeaderLayout = filtersSectionHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersSectionHeaderReadonlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersSectionHeaderReadonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.filters_section_header_readonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersSectionHeaderReadonlyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the shared error path,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.filter_header_text;
      TextView filterHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderText == null) {
        break missingId;
      }

      // The root doubles as the section layout, so bind needs a LinearLayout root; any other root
      // type fails this cast with a ClassCastException.
      LinearLayout filtersSectionHeaderLayout = (LinearLayout) rootView;

      return new FiltersSectionHeaderReadonlyBinding((LinearLayout) rootView, filterHeaderText,
          filtersSectionHeaderLayout);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
