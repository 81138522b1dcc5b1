/*
 * Binds the contracted delete panel layout, a LinearLayout root with one RelativeLayout container,
 * to typed fields. The inflate overloads inflate the layout and pass its root to bind. Both row
 * bindings call bind on their back views, so this lookup is the one that fails when such a row
 * lacks the container.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class CollectionsDeletePopupContractedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteCollectionContainer;

  private CollectionsDeletePopupContractedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteCollectionContainer) {
    this.rootView = rootView;
    this.deleteCollectionContainer = deleteCollectionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsDeletePopupContractedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsDeletePopupContractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root its layout params. Attaching
    // happens only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.collections_delete_popup_contracted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsDeletePopupContractedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_collection_container;
      // The cast throws ClassCastException if the view with this id is not a RelativeLayout. A
      // null result means the id is absent and leads to the throw below.
      RelativeLayout deleteCollectionContainer = (RelativeLayout) rootView.findViewById(id);
      if (deleteCollectionContainer == null) {
        break missingId;
      }

      return new CollectionsDeletePopupContractedBinding((LinearLayout) rootView,
          deleteCollectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
