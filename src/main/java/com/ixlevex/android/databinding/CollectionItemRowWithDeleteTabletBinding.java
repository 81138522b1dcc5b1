/*
 * Binds the tablet collection row layout, whose FrameLayout root holds a delete panel and a
 * contracted row, to typed fields that are resolved once. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each child by id and wraps it in its own binding
 * class, so a child that lacks its own required views also fails here. An instance is built only
 * after every lookup succeeds; otherwise bind throws a NullPointerException that names the id it
 * could not find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class CollectionItemRowWithDeleteTabletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollectionsDeletePopupContractedBinding backView;

  @NonNull
  public final CollectionItemRowContractedBinding frontView;

  private CollectionItemRowWithDeleteTabletBinding(@NonNull FrameLayout rootView,
      @NonNull CollectionsDeletePopupContractedBinding backView,
      @NonNull CollectionItemRowContractedBinding frontView) {
    this.rootView = rootView;
    this.backView = backView;
    this.frontView = frontView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemRowWithDeleteTabletBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemRowWithDeleteTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below and only on request, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.collection_item_row_with_delete_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemRowWithDeleteTabletBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the absent view; for example, it is
    // R.id.frontView when only the front view is missing.
    missingId: {
      id = R.id.backView;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }
      // This throws its own exception if the back view lacks delete_collection_container, before
      // frontView is looked up.
      CollectionsDeletePopupContractedBinding binding_backView = CollectionsDeletePopupContractedBinding.bind(backView);
      id = R.id.frontView;
      View frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }
      CollectionItemRowContractedBinding binding_frontView = CollectionItemRowContractedBinding.bind(frontView);

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CollectionItemRowWithDeleteTabletBinding((FrameLayout) rootView, binding_backView,
          binding_frontView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
