/*
 * Holds references to the title text and check icon of a row inflated from servings_item_row,
 * whose root must be a RelativeLayout. inflate builds the layout and hands its root to bind. bind
 * finds both children by id and throws a NullPointerException naming the first id that is missing.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class ServingsItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView servingCheckIcon;

  private ServingsItemRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTitle,
      @NonNull ImageView servingCheckIcon) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.servingCheckIcon = servingCheckIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServingsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServingsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent can still supply layout params; addView attaches
    // the row afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.servings_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServingsItemRowBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout ids are snake_case while the fields are camelCase, so any rename has to touch
      // both spellings.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.serving_check_icon;
      ImageView servingCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (servingCheckIcon == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ServingsItemRowBinding((RelativeLayout) rootView, itemTitle, servingCheckIcon);
    }
    // id holds the id whose lookup returned null, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
