/*
 * Holds typed references to a card layout made of a drag-capable list, a title and a relative
 * layout container. inflate builds the layout and hands the root to bind. bind looks up each
 * required child by id and throws NullPointerException naming the first id it cannot find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.ixlevex.android.R;

public final class RecentItemsCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DynamicListView recentAddedItemList;

  @NonNull
  public final TextView recentItemCardTitle;

  @NonNull
  public final RelativeLayout recentItemCardView;

  private RecentItemsCardBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicListView recentAddedItemList, @NonNull TextView recentItemCardTitle,
      @NonNull RelativeLayout recentItemCardView) {
    this.rootView = rootView;
    this.recentAddedItemList = recentAddedItemList;
    this.recentItemCardTitle = recentItemCardTitle;
    this.recentItemCardView = recentItemCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentItemsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentItemsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added here only when asked; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_items_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentItemsCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the missing
    // view; reaching the return means all three views were found.
    missingId: {
      id = R.id.recent_added_item_list;
      DynamicListView recentAddedItemList = ViewBindings.findChildViewById(rootView, id);
      if (recentAddedItemList == null) {
        break missingId;
      }

      id = R.id.recent_item_card_title;
      TextView recentItemCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentItemCardTitle == null) {
        break missingId;
      }

      id = R.id.recent_item_card_view;
      RelativeLayout recentItemCardView = ViewBindings.findChildViewById(rootView, id);
      if (recentItemCardView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type fails with
      // ClassCastException.
      return new RecentItemsCardBinding((RelativeLayout) rootView, recentAddedItemList,
          recentItemCardTitle, recentItemCardView);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
