/*
 * Binds the pager-indicator layout, whose only bound view is its LinearLayout root. bind makes no
 * child lookups: it rejects null, casts the root and stores it twice. Callers use
 * pagerIndicatorContainer to reach the container that the layout provides.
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

public final class ViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pagerIndicatorContainer;

  private ViewPagerIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pagerIndicatorContainer) {
    this.rootView = rootView;
    this.pagerIndicatorContainer = pagerIndicatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewPagerIndicatorBinding bind(@NonNull View rootView) {
    // Checked at runtime because @NonNull is not enforced, and a null would pass through the casts
    // below and give a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields refer to the same view object.
    LinearLayout pagerIndicatorContainer = (LinearLayout) rootView;

    return new ViewPagerIndicatorBinding((LinearLayout) rootView, pagerIndicatorContainer);
  }
}
