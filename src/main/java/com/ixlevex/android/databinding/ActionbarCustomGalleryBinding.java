/*
 * View binding for the actionbar_custom_gallery layout: a LinearLayout root holding a cancel
 * image, a done text and a title text. inflate builds the view hierarchy and hands it to bind.
 * bind looks up each child by id and throws with the resource name of the first one it cannot
 * find. Callers then use the public fields directly instead of searching the hierarchy again.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

/**
 * Represents an actionbar with a cancel and done button.
 */
public final class ActionbarCustomGalleryBinding implements ViewBinding {
  /**
   * This is the same object as mainLayout, returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionbarCancel;

  @NonNull
  public final TextView actionbarDone;

  @NonNull
  public final TextView actionbarTitleTextView;

  @NonNull
  public final LinearLayout mainLayout;

  private ActionbarCustomGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionbarCancel, @NonNull TextView actionbarDone,
      @NonNull TextView actionbarTitleTextView, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.actionbarCancel = actionbarCancel;
    this.actionbarDone = actionbarDone;
    this.actionbarTitleTextView = actionbarTitleTextView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and then added by hand, so the parent still
    // supplies layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.actionbar_custom_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomGalleryBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the labelled block can
    // name it.
    int id;
    // Each break missingId skips the return and falls through to the throw. Reaching the end of
    // the block means all three children were found.
    missingId: {
      id = R.id.actionbar_cancel;
      ImageView actionbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionbarCancel == null) {
        break missingId;
      }

      id = R.id.actionbar_done;
      TextView actionbarDone = ViewBindings.findChildViewById(rootView, id);
      if (actionbarDone == null) {
        break missingId;
      }

      id = R.id.actionbar_title_text_view;
      TextView actionbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitleTextView == null) {
        break missingId;
      }

      // The root doubles as mainLayout, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new ActionbarCustomGalleryBinding((LinearLayout) rootView, actionbarCancel,
          actionbarDone, actionbarTitleTextView, mainLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
