/*
 * Binds dummy_activity_pager, whose root is a plain View that is also exposed as visualViewPager,
 * so both fields hold the same object. inflate inflates detached and adds the view to the parent
 * only when attachToParent is true, and bind does no child lookup.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class DummyActivityPagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View visualViewPager;

  private DummyActivityPagerBinding(@NonNull View rootView, @NonNull View visualViewPager) {
    this.rootView = rootView;
    this.visualViewPager = visualViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyActivityPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyActivityPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dummy_activity_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyActivityPagerBinding bind(@NonNull View rootView) {
    // A null root fails here, with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast or id lookup is needed because the field's type is View, so any root view is
    // accepted.
    View visualViewPager = rootView;

    return new DummyActivityPagerBinding(rootView, visualViewPager);
  }
}
