/*
 * Holds typed references to a contracted collection row: its ConstraintLayout root, count and
 * title text views, and a start guideline. bind resolves the count, then the title, then the
 * guideline by id; the first one missing makes it throw a NullPointerException naming that
 * resource. inflate inflates detached and adds the root to the parent only when attachToParent is
 * true.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class CollectionItemRowContractedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final Guideline startGuideline;

  private CollectionItemRowContractedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCount, @NonNull TextView itemTitle, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemTitle = itemTitle;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionItemRowContractedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionItemRowContractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the row for bind's ConstraintLayout cast; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.collection_item_row_contracted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionItemRowContractedBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id holding the failed lookup, and the code after the block
    // turns that id into its resource name.
    missingId: {
      id = R.id.item_count;
      TextView itemCount = rootView.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = rootView.findViewById(id);
      if (startGuideline == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout, or the cast throws.
      return new CollectionItemRowContractedBinding((ConstraintLayout) rootView, itemCount,
          itemTitle, startGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
