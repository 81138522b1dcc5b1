/*
 * Holds typed references to a row layout with an add button image and a title text. inflate
 * creates the row and passes it to bind. bind finds both children by id and throws
 * NullPointerException naming the first one that is absent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class RecentShoppinglistItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addItemButton;

  @NonNull
  public final TextView suggestedItemTitle;

  private RecentShoppinglistItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addItemButton, @NonNull TextView suggestedItemTitle) {
    this.rootView = rootView;
    this.addItemButton = addItemButton;
    this.suggestedItemTitle = suggestedItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentShoppinglistItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentShoppinglistItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recent_shoppinglist_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentShoppinglistItemRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.add_item_button;
      ImageView addItemButton = ViewBindings.findChildViewById(rootView, id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.suggested_item_title;
      TextView suggestedItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RecentShoppinglistItemRowBinding((LinearLayout) rootView, addItemButton,
          suggestedItemTitle);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
