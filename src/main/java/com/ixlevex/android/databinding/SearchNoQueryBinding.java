/*
 * Gives typed access to the title and subtitle text views of the search_no_query layout. inflate
 * merges that layout into an existing parent, and bind then searches that parent's subtree for
 * both views by id. If either view is absent, bind fails with a message naming the first missing
 * id.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class SearchNoQueryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView emptySearchSubtitle;

  @NonNull
  public final TextView emptySearchTitle;

  private SearchNoQueryBinding(@NonNull View rootView, @NonNull TextView emptySearchSubtitle,
      @NonNull TextView emptySearchTitle) {
    this.rootView = rootView;
    this.emptySearchSubtitle = emptySearchSubtitle;
    this.emptySearchTitle = emptySearchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchNoQueryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the binding's root is the parent
    // itself rather than a new view.
    inflater.inflate(R.layout.search_no_query, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchNoQueryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found.
    missingId: {
      id = R.id.empty_search_subtitle;
      TextView emptySearchSubtitle = rootView.findViewById(id);
      if (emptySearchSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_search_title;
      TextView emptySearchTitle = rootView.findViewById(id);
      if (emptySearchTitle == null) {
        break missingId;
      }

      return new SearchNoQueryBinding(rootView, emptySearchSubtitle, emptySearchTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
