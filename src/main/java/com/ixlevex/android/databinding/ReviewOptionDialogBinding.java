/*
 * Wraps a layout that is a single TextView, so the root and dialogRootView are the same view and
 * bind has no children to find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class ReviewOptionDialogBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogRootView;

  private ReviewOptionDialogBinding(@NonNull TextView rootView, @NonNull TextView dialogRootView) {
    this.rootView = rootView;
    this.dialogRootView = dialogRootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewOptionDialogBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView instead of producing a binding that holds
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView raises ClassCastException here.
    TextView dialogRootView = (TextView) rootView;

    return new ReviewOptionDialogBinding((TextView) rootView, dialogRootView);
  }
}
