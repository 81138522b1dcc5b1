/*
 * Binds the phone collection row layout: a FrameLayout root with a delete panel as backView and a
 * full row as frontView. It follows the same steps as the tablet row, except that the front view
 * is wrapped by CollectionItemRowBinding. inflate always inflates without attaching, adds the root
 * to parent itself when asked, and then passes the root to bind, which checks both children in
 * order.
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

public final class CollectionsItemRowWithDeletePhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CollectionsDeletePopupContractedBinding backView;

  @NonNull
  public final CollectionItemRowBinding frontView;

  private CollectionsItemRowWithDeletePhoneBinding(@NonNull FrameLayout rootView,
      @NonNull CollectionsDeletePopupContractedBinding backView,
      @NonNull CollectionItemRowBinding frontView) {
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
  public static CollectionsItemRowWithDeletePhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsItemRowWithDeletePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collections_item_row_with_delete_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsItemRowWithDeletePhoneBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that was not found, and it is turned into its resource
    // name for the exception message.
    missingId: {
      id = R.id.backView;
      View backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }
      // The back view is bound before frontView is looked up, so a back view lacking its container
      // fails first even if frontView is also absent.
      CollectionsDeletePopupContractedBinding binding_backView = CollectionsDeletePopupContractedBinding.bind(backView);
      id = R.id.frontView;
      View frontView = rootView.findViewById(id);
      if (frontView == null) {
        break missingId;
      }
      CollectionItemRowBinding binding_frontView = CollectionItemRowBinding.bind(frontView);

      // The root must be a FrameLayout or the cast throws.
      return new CollectionsItemRowWithDeletePhoneBinding((FrameLayout) rootView, binding_backView,
          binding_frontView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
