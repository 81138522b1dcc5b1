/*
 * Binds a suggested shopping list row: a LinearLayout root holding an add button image and a title
 * text, both found by id. inflate creates the row, optionally attaches it, and passes it to bind.
 * bind throws, naming the first view not found.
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

public final class SuggestedShoppingListIngredientItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addItemButton;

  @NonNull
  public final TextView suggestedItemTitle;

  private SuggestedShoppingListIngredientItemRowBinding(@NonNull LinearLayout rootView,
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
  public static SuggestedShoppingListIngredientItemRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuggestedShoppingListIngredientItemRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row itself, and it is added to parent only when
    // asked. That case requires parent to be non-null.
    View root = inflater.inflate(R.layout.suggested_shopping_list_ingredient_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuggestedShoppingListIngredientItemRowBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set, which leads to the exception below instead of a
    // binding with a null field.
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

      // rootView must be the LinearLayout row; it is cast and stored with the two children that
      // were found.
      return new SuggestedShoppingListIngredientItemRowBinding((LinearLayout) rootView,
          addItemButton, suggestedItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
