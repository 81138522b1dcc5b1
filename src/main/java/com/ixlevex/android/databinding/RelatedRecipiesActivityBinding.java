/*
 * Holds typed references to the views of the related_recipies_activity layout and builds them from
 * an inflated view tree. inflate always inflates without attaching and then adds the root to the
 * parent itself, so bind always receives the layout's own root. bind casts that root to
 * OverlayRelativeLayout, which serves as both rootView and contentFrame, then looks up three child
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.view.OverlayRelativeLayout;

public final class RelatedRecipiesActivityBinding implements ViewBinding {
  @NonNull
  private final OverlayRelativeLayout rootView;

  @NonNull
  public final OverlayRelativeLayout contentFrame;

  @NonNull
  public final RelativeLayout gridviewCompleteLayout;

  @NonNull
  public final LockableGridView homeGridview;

  @NonNull
  public final ImageView potAnimation;

  private RelatedRecipiesActivityBinding(@NonNull OverlayRelativeLayout rootView,
      @NonNull OverlayRelativeLayout contentFrame,
      @NonNull RelativeLayout gridviewCompleteLayout, @NonNull LockableGridView homeGridview,
      @NonNull ImageView potAnimation) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.gridviewCompleteLayout = gridviewCompleteLayout;
    this.homeGridview = homeGridview;
    this.potAnimation = potAnimation;
  }

  @Override
  @NonNull
  public OverlayRelativeLayout getRoot() {
    // Returns the same object as contentFrame.
    return rootView;
  }

  @NonNull
  public static RelatedRecipiesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedRecipiesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.related_recipies_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedRecipiesActivityBinding bind(@NonNull View rootView) {
    // The root itself is the content frame; a root of any other type throws ClassCastException
    // here.
    OverlayRelativeLayout contentFrame = (OverlayRelativeLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves the missing
    // view's id for the message; for example, a layout without home_gridview fails after
    // gridview_complete_layout has been found.
    missingId: {
      id = R.id.gridview_complete_layout;
      RelativeLayout gridviewCompleteLayout = rootView.findViewById(id);
      if (gridviewCompleteLayout == null) {
        break missingId;
      }

      id = R.id.home_gridview;
      LockableGridView homeGridview = rootView.findViewById(id);
      if (homeGridview == null) {
        break missingId;
      }

      id = R.id.pot_animation;
      ImageView potAnimation = rootView.findViewById(id);
      if (potAnimation == null) {
        break missingId;
      }

      return new RelatedRecipiesActivityBinding((OverlayRelativeLayout) rootView, contentFrame,
          gridviewCompleteLayout, homeGridview, potAnimation);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
