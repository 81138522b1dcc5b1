/*
 * Binds the single-text tag layout: a FrameLayout root holding one TextView, reachable as
 * tagTextView. Inflation always goes through bind, which throws a NullPointerException naming
 * tag_text_view if that child is missing.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class ViewTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagTextView;

  private ViewTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView afterwards keeps root as the layout root for
    // bind. If attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that, if it fails, the exception below can name the missing view.
      id = R.id.tag_text_view;
      TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      // A layout root other than a FrameLayout makes this cast throw ClassCastException.
      return new ViewTagBinding((FrameLayout) rootView, tagTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
