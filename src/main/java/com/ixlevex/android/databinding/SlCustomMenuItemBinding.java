/*
 * Wraps a menu-item layout whose root LinearLayout holds a badge view and an image, and gives
 * typed access to all three. inflate builds the view tree from the layout resource and hands it to
 * bind. bind looks up the two children by id and fails with a NullPointerException that names the
 * first id it cannot find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class SlCustomMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionbarShoppinglist;

  @NonNull
  public final View actionbarShoppinglistBadge;

  @NonNull
  public final ImageView actionbarShoppinglistImage;

  private SlCustomMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionbarShoppinglist, @NonNull View actionbarShoppinglistBadge,
      @NonNull ImageView actionbarShoppinglistImage) {
    this.rootView = rootView;
    this.actionbarShoppinglist = actionbarShoppinglist;
    this.actionbarShoppinglistBadge = actionbarShoppinglistBadge;
    this.actionbarShoppinglistImage = actionbarShoppinglistImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlCustomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlCustomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The view is
    // attached explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sl_custom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlCustomMenuItemBinding bind(@NonNull View rootView) {
    // The root view itself fills the actionbarShoppinglist field, so only the two children need
    // lookups.
    LinearLayout actionbarShoppinglist = (LinearLayout) rootView;

    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing id,
    // so the error message names the first absent view.
    missingId: {
      id = R.id.actionbar_shoppinglist_badge;
      View actionbarShoppinglistBadge = rootView.findViewById(id);
      if (actionbarShoppinglistBadge == null) {
        break missingId;
      }

      id = R.id.actionbar_shoppinglist_image;
      ImageView actionbarShoppinglistImage = rootView.findViewById(id);
      if (actionbarShoppinglistImage == null) {
        break missingId;
      }

      return new SlCustomMenuItemBinding((LinearLayout) rootView, actionbarShoppinglist,
          actionbarShoppinglistBadge, actionbarShoppinglistImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
