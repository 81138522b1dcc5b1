/*
 * Binds the yums search screen layout, whose root is an OverlayRelativeLayout that also serves as
 * contentFrame. Nothing is looked up by id, so bind only checks for null and casts.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.OverlayRelativeLayout;

public final class YumsSearchActivityBinding implements ViewBinding {
  @NonNull
  private final OverlayRelativeLayout rootView;

  @NonNull
  public final OverlayRelativeLayout contentFrame;

  private YumsSearchActivityBinding(@NonNull OverlayRelativeLayout rootView,
      @NonNull OverlayRelativeLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public OverlayRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YumsSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YumsSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yums_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YumsSearchActivityBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentFrame is the root view itself, so contentFrame and getRoot() return the same object.
    // A root of any other class throws ClassCastException on this cast.
    OverlayRelativeLayout contentFrame = (OverlayRelativeLayout) rootView;

    return new YumsSearchActivityBinding((OverlayRelativeLayout) rootView, contentFrame);
  }
}
