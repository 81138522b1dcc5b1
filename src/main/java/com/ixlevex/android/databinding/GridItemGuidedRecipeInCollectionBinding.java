/*
 * Binds the grid_item_guided_recipe_in_collection layout by locating its five required child views
 * under a GridItemGuidedView root and keeping them in final fields. Both inflate overloads end in
 * bind, which looks up each view by id and fails fast with a NullPointerException naming the first
 * id it can't find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.GridItemGuidedView;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;

/**
 * View binding for the grid_item_guided_recipe_in_collection layout.
 */
public final class GridItemGuidedRecipeInCollectionBinding implements ViewBinding {
  @NonNull
  private final GridItemGuidedView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView itemConnectedIndicator;

  @NonNull
  public final SquareRecipeDraweeView itemImage;

  @NonNull
  public final ReviewRatingBar itemRating;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private so instances only come from bind, which has already checked every view for null.
   */
  private GridItemGuidedRecipeInCollectionBinding(@NonNull GridItemGuidedView rootView,
      @NonNull CardView cardView, @NonNull ImageView itemConnectedIndicator,
      @NonNull SquareRecipeDraweeView itemImage, @NonNull ReviewRatingBar itemRating,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemConnectedIndicator = itemConnectedIndicator;
    this.itemImage = itemImage;
    this.itemRating = itemRating;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public GridItemGuidedView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemGuidedRecipeInCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemGuidedRecipeInCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is done separately, and
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.grid_item_guided_recipe_in_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemGuidedRecipeInCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the labeled block leaves id
    // pointing at the first missing view.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(R.id.card_view);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_connected_indicator;
      ImageView itemConnectedIndicator = rootView.findViewById(R.id.item_connected_indicator);
      if (itemConnectedIndicator == null) {
        break missingId;
      }

      id = R.id.item_image;
      SquareRecipeDraweeView itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_rating;
      ReviewRatingBar itemRating = rootView.findViewById(R.id.item_rating);
      if (itemRating == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(R.id.item_title);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a GridItemGuidedView.
      return new GridItemGuidedRecipeInCollectionBinding((GridItemGuidedView) rootView, cardView,
          itemConnectedIndicator, itemImage, itemRating, itemTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
