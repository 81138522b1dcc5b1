/*
 * Holds typed references to the views of the ps_custom_menu_item layout: a LinearLayout root that
 * is also the shopping-list button, an icon ImageView and a badge View. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up each required child by ID and fails
 * fast with the resource name of the first one missing.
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
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

/**
 * A view binding class for the layout file {@code ps_custom_menu_item.xml}.
 * Use the static {@code inflate} functions to get the binding instance for that layout file.
 */
public final class PsCustomMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** The actionbar icon image view */
  @NonNull
  public final ImageView actionbarPlanShopImage;

  /** The actionbar icon button for shoplist */
  @NonNull
  public final LinearLayout actionbarShoppinglist;

  @NonNull
  public final View actionbarShoppinglistBadge;

  private PsCustomMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarPlanShopImage, @NonNull LinearLayout actionbarShoppinglist,
      @NonNull View actionbarShoppinglistBadge) {
    this.rootView = rootView;
    this.actionbarPlanShopImage = actionbarPlanShopImage;
    this.actionbarShoppinglist = actionbarShoppinglist;
    this.actionbarShoppinglistBadge = actionbarShoppinglistBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsCustomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the view handed to bind is
    // the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.ps_custom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the ID that
    // failed, and the code after the block turns that ID into a resource name.
    missingId: {
      id = R.id.actionbar_plan_shop_image;
      ImageView actionbarPlanShopImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarPlanShopImage == null) {
        break missingId;
      }

      // The shopping-list button is the root view itself, so it needs no lookup and cannot be
      // missing.
      LinearLayout actionbarShoppinglist = (LinearLayout) rootView;

      id = R.id.actionbar_shoppinglist_badge;
      View actionbarShoppinglistBadge = ViewBindings.findChildViewById(rootView, id);
      if (actionbarShoppinglistBadge == null) {
        break missingId;
      }

      return new PsCustomMenuItemBinding((LinearLayout) rootView, actionbarPlanShopImage,
          actionbarShoppinglist, actionbarShoppinglistBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
