/*
 * Binds a layout whose root view is itself a CustomSearchView, so there are no child lookups, and
 * rootView and searchView are the same object.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.CustomSearchView;

public final class SearchMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomSearchView rootView;

  @NonNull
  public final CustomSearchView searchView;

  private SearchMenuLayoutBinding(@NonNull CustomSearchView rootView,
      @NonNull CustomSearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public CustomSearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMenuLayoutBinding bind(@NonNull View rootView) {
    // A null view is reported as a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    CustomSearchView searchView = (CustomSearchView) rootView;

    return new SearchMenuLayoutBinding((CustomSearchView) rootView, searchView);
  }
}
