/*
 * Holds typed references to the views of one item inflated from select_appliance_dialog_item: an
 * image, a RoundedButton status, a title text and an overlay frame, all inside a FrameLayout root.
 * inflate builds the layout and passes its root to bind. bind looks each child up by id and throws
 * a NullPointerException naming the first id it cannot find. The root is kept twice, as rootView
 * and as itemView.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.RoundedButton;

public final class SelectApplianceDialogItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView applianceImageView;

  @NonNull
  public final RoundedButton applianceStatus;

  @NonNull
  public final TextView applianceTitleTextView;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child
   * view.
   */
  @NonNull
  public final FrameLayout itemView;

  @NonNull
  public final FrameLayout overlay;

  private SelectApplianceDialogItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView applianceImageView, @NonNull RoundedButton applianceStatus,
      @NonNull TextView applianceTitleTextView, @NonNull FrameLayout itemView,
      @NonNull FrameLayout overlay) {
    this.rootView = rootView;
    this.applianceImageView = applianceImageView;
    this.applianceStatus = applianceStatus;
    this.applianceTitleTextView = applianceTitleTextView;
    this.itemView = itemView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectApplianceDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectApplianceDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params and addView runs separately afterwards; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.select_appliance_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectApplianceDialogItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.applianceImageView;
      ImageView applianceImageView = ViewBindings.findChildViewById(rootView, id);
      if (applianceImageView == null) {
        break missingId;
      }

      id = R.id.applianceStatus;
      RoundedButton applianceStatus = ViewBindings.findChildViewById(rootView, id);
      if (applianceStatus == null) {
        break missingId;
      }

      id = R.id.applianceTitleTextView;
      TextView applianceTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (applianceTitleTextView == null) {
        break missingId;
      }

      // The root itself is the item view, so a root that is not a FrameLayout fails here with a
      // ClassCastException rather than the missing-view error.
      FrameLayout itemView = (FrameLayout) rootView;

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Passes the root cast to FrameLayout as both rootView and itemView.
      return new SelectApplianceDialogItemBinding((FrameLayout) rootView, applianceImageView,
          applianceStatus, applianceTitleTextView, itemView, overlay);
    }
    // id still holds the last id tried, which is the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
