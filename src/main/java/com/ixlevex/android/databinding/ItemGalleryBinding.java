/*
 * Holds typed references to the views of the gallery item layout: a FrameLayout root with a
 * gradient, the media image, a blocked overlay, a selection border, a check mark and a video
 * duration label. inflate creates the layout and hands it to bind, which looks up each required
 * child by id and either returns a filled holder or throws naming the first id it could not find.
 * Nothing is bound from data here; callers set the views directly through the public fields.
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

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView galleryGradient;

  @NonNull
  public final ImageView galleryItem;

  @NonNull
  public final View galleryItemBlockedOverlay;

  /**
   * Same object as rootView, exposed under the layout's own id.
   */
  @NonNull
  public final FrameLayout galleryItemLayout;

  @NonNull
  public final View galleryItemSelectedBorder;

  @NonNull
  public final ImageView galleryItemSelectedCheck;

  @NonNull
  public final TextView galleryVideoDuration;

  private ItemGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView galleryGradient,
      @NonNull ImageView galleryItem, @NonNull View galleryItemBlockedOverlay,
      @NonNull FrameLayout galleryItemLayout, @NonNull View galleryItemSelectedBorder,
      @NonNull ImageView galleryItemSelectedCheck, @NonNull TextView galleryVideoDuration) {
    this.rootView = rootView;
    this.galleryGradient = galleryGradient;
    this.galleryItem = galleryItem;
    this.galleryItemBlockedOverlay = galleryItemBlockedOverlay;
    this.galleryItemLayout = galleryItemLayout;
    this.galleryItemSelectedBorder = galleryItemSelectedBorder;
    this.galleryItemSelectedCheck = galleryItemSelectedCheck;
    this.galleryVideoDuration = galleryVideoDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes the root the item itself rather than
    // the parent, while the parent still supplies layout params. If attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error after the block can name exactly which view was
    // absent.
    int id;
    // Each lookup breaks out of this labelled block on its first null, skipping the constructor
    // call at its end.
    missingId: {
      id = R.id.gallery_gradient;
      ImageView galleryGradient = ViewBindings.findChildViewById(rootView, id);
      if (galleryGradient == null) {
        break missingId;
      }

      id = R.id.gallery_item;
      ImageView galleryItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryItem == null) {
        break missingId;
      }

      id = R.id.gallery_item_blocked_overlay;
      View galleryItemBlockedOverlay = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemBlockedOverlay == null) {
        break missingId;
      }

      // The root itself serves as galleryItemLayout, so no search is done; bind assumes the root
      // is a FrameLayout and fails on the cast otherwise.
      FrameLayout galleryItemLayout = (FrameLayout) rootView;

      id = R.id.gallery_item_selected_border;
      View galleryItemSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemSelectedBorder == null) {
        break missingId;
      }

      id = R.id.gallery_item_selected_check;
      ImageView galleryItemSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (galleryItemSelectedCheck == null) {
        break missingId;
      }

      id = R.id.gallery_video_duration;
      TextView galleryVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (galleryVideoDuration == null) {
        break missingId;
      }

      return new ItemGalleryBinding((FrameLayout) rootView, galleryGradient, galleryItem,
          galleryItemBlockedOverlay, galleryItemLayout, galleryItemSelectedBorder,
          galleryItemSelectedCheck, galleryVideoDuration);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
