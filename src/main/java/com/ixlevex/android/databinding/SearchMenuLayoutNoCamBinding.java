/*
 * Wraps the search_menu_layout_no_cam layout, whose root is itself a CustomSearchView, so the
 * binding keeps only that one view and returns it as its root.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.CustomSearchView;

public final class SearchMenuLayoutNoCamBinding implements ViewBinding {
  @NonNull
  private final CustomSearchView rootView;

  private SearchMenuLayoutNoCamBinding(@NonNull CustomSearchView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomSearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMenuLayoutNoCamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMenuLayoutNoCamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand; when attachToParent is true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.search_menu_layout_no_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMenuLayoutNoCamBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a CustomSearchView.
    return new SearchMenuLayoutNoCamBinding((CustomSearchView) rootView);
  }
}
