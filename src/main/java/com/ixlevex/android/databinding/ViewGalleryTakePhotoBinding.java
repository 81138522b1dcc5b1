/*
 * Binds the take-photo layout, whose root is a LinearLayout holding one ImageView. Both inflate
 * overloads build the view tree and pass it to bind. bind finds the image view by ID and casts the
 * root, and the binding then exposes both.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class ViewGalleryTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView takePhotoImageView;

  private ViewGalleryTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView takePhotoImageView) {
    this.rootView = rootView;
    this.takePhotoImageView = takePhotoImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are made for it. Attaching is done
    // separately, so root is always the layout's own LinearLayout and never the parent. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_gallery_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryTakePhotoBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    ImageView takePhotoImageView = ViewBindings.findChildViewById(rootView, R.id.take_photo_image_view);
    // The only lookup, so the missing ID is known without tracking it the way the multi-view
    // bindings do.
    if (takePhotoImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.take_photo_image_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if bind is given a view that is not a LinearLayout.
    return new ViewGalleryTakePhotoBinding((LinearLayout) rootView, takePhotoImageView);
  }
}
