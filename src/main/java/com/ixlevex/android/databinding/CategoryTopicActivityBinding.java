/*
 * Holds typed references to the category topic screen: the OverlayRelativeLayout root, an overlay
 * view, two drawee views, a lockable grid, a header, an animation image and a title. bind resolves
 * each view by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException with that id's resource name. contentFrame is not looked up: it is the root
 * itself, so contentFrame and getRoot() are the same object. inflate inflates detached and adds
 * the root to the parent only when attachToParent is true.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;
import com.ixlevex.android.view.OverlayRelativeLayout;

public final class CategoryTopicActivityBinding implements ViewBinding {
  @NonNull
  private final OverlayRelativeLayout rootView;

  @NonNull
  public final View actionbarOverlay;

  @NonNull
  public final BaseSimpleDraweeView backActionButton;

  @NonNull
  public final BaseSimpleDraweeView categoryHeaderImage;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final OverlayRelativeLayout contentFrame;

  @NonNull
  public final LockableGridView gridView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView potAnimation;

  @NonNull
  public final TextView titleText;

  private CategoryTopicActivityBinding(@NonNull OverlayRelativeLayout rootView,
      @NonNull View actionbarOverlay, @NonNull BaseSimpleDraweeView backActionButton,
      @NonNull BaseSimpleDraweeView categoryHeaderImage,
      @NonNull OverlayRelativeLayout contentFrame, @NonNull LockableGridView gridView,
      @NonNull RelativeLayout header, @NonNull ImageView potAnimation,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionbarOverlay = actionbarOverlay;
    this.backActionButton = backActionButton;
    this.categoryHeaderImage = categoryHeaderImage;
    this.contentFrame = contentFrame;
    this.gridView = gridView;
    this.header = header;
    this.potAnimation = potAnimation;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public OverlayRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes root the layout's own root, which bind casts to
    // OverlayRelativeLayout; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.category_topic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTopicActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and the first null one breaks out with id still naming it;
    // for example, a missing grid view is reported even if the header is also missing.
    missingId: {
      id = R.id.actionbar_overlay;
      View actionbarOverlay = rootView.findViewById(id);
      if (actionbarOverlay == null) {
        break missingId;
      }

      id = R.id.back_action_button;
      BaseSimpleDraweeView backActionButton = rootView.findViewById(id);
      if (backActionButton == null) {
        break missingId;
      }

      id = R.id.category_header_image;
      BaseSimpleDraweeView categoryHeaderImage = rootView.findViewById(id);
      if (categoryHeaderImage == null) {
        break missingId;
      }

      // The root is used directly, with no id lookup, so this step cannot fail the missing-id
      // check but can throw if the root is another type.
      OverlayRelativeLayout contentFrame = (OverlayRelativeLayout) rootView;

      id = R.id.grid_view;
      LockableGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pot_animation;
      ImageView potAnimation = rootView.findViewById(id);
      if (potAnimation == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root and contentFrame are passed as the same reference.
      return new CategoryTopicActivityBinding((OverlayRelativeLayout) rootView, actionbarOverlay,
          backActionButton, categoryHeaderImage, contentFrame, gridView, header, potAnimation,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
