/*
 * Wraps the fade_popup layout, whose root LinearLayout is the only view it exposes; inflate
 * creates the tree and bind wraps it.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class FadePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FadePopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FadePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FadePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request, so bind always gets the popup's own
    // root.
    View root = inflater.inflate(R.layout.fade_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FadePopupBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a named NullPointerException instead of failing later in
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws.
    return new FadePopupBinding((LinearLayout) rootView);
  }
}
