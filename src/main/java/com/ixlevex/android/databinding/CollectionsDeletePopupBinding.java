/*
 * Finds the delete popup's views by id under a RelativeLayout root and keeps them in final fields.
 * bind looks up each required id in turn; the first one missing leaves the labeled block, and its
 * resource name is reported in a NullPointerException. inflate always inflates without attaching,
 * adds the view to the parent itself when asked, and then binds it.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

public final class CollectionsDeletePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout counterContainer;

  @NonNull
  public final RelativeLayout deleteCollectionContainer;

  @NonNull
  public final TextView itemCount;

  /**
   * findChildViewById is generic, so a view of a different class under this id fails with
   * ClassCastException at this assignment.
   */
  @NonNull
  public final BaseSimpleDraweeView itemImage;

  @NonNull
  public final TextView itemTitle;

  private CollectionsDeletePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout counterContainer,
      @NonNull RelativeLayout deleteCollectionContainer, @NonNull TextView itemCount,
      @NonNull BaseSimpleDraweeView itemImage, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.counterContainer = counterContainer;
    this.deleteCollectionContainer = deleteCollectionContainer;
    this.itemCount = itemCount;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsDeletePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsDeletePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout parameters from that
    // parent; attaching is handled below.
    View root = inflater.inflate(R.layout.collections_delete_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsDeletePopupBinding bind(@NonNull View rootView) {
    int id;
    // Every success path returns inside this block. A break jumps to the error code with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.counter_container;
      LinearLayout counterContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterContainer == null) {
        break missingId;
      }

      id = R.id.delete_collection_container;
      RelativeLayout deleteCollectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteCollectionContainer == null) {
        break missingId;
      }

      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_image;
      BaseSimpleDraweeView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view with any other root class throws
      // ClassCastException.
      return new CollectionsDeletePopupBinding((RelativeLayout) rootView, counterContainer,
          deleteCollectionContainer, itemCount, itemImage, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
