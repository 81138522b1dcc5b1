/*
 * Binds the grid_item_store layout by finding its image, company, name and price views under a
 * GridItemStoreView root and keeping them as final fields. inflate always routes through bind,
 * which checks each view in turn and throws a NullPointerException naming the first missing id.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.GridItemStoreView;
import com.ixlevex.android.ui.PriceTextView;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;

public final class GridItemStoreBinding implements ViewBinding {
  @NonNull
  private final GridItemStoreView rootView;

  @NonNull
  public final SquareRecipeDraweeView itemImage;

  @NonNull
  public final TextView productCompany;

  @NonNull
  public final TextView productName;

  @NonNull
  public final PriceTextView productPrice;

  /**
   * Private so instances only come from bind, after every view has been found.
   */
  private GridItemStoreBinding(@NonNull GridItemStoreView rootView,
      @NonNull SquareRecipeDraweeView itemImage, @NonNull TextView productCompany,
      @NonNull TextView productName, @NonNull PriceTextView productPrice) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.productCompany = productCompany;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public GridItemStoreView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, and requesting it
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.grid_item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemStoreBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets a break report exactly which view was absent.
    missingId: {
      id = R.id.item_image;
      SquareRecipeDraweeView itemImage = rootView.findViewById(R.id.item_image);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.product_company;
      TextView productCompany = rootView.findViewById(R.id.product_company);
      if (productCompany == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(R.id.product_name);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      PriceTextView productPrice = rootView.findViewById(R.id.product_price);
      if (productPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a GridItemStoreView.
      return new GridItemStoreBinding((GridItemStoreView) rootView, itemImage, productCompany,
          productName, productPrice);
    }
    // The message uses the resource name rather than the raw integer so the missing view can be
    // identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
