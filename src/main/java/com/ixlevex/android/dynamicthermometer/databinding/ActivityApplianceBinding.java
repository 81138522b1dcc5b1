/*
 * View binding for the appliance activity layout that exposes no child views, only the root. Every
 * inflate overload ends in bind, so inflated and existing views are wrapped the same way.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * A view binding class for the layout resource {@code R.layout.activity_appliance}.
 *
 * <p>A new instance can be obtained with the {@link #inflate inflate} family of methods.
 */
@SuppressWarnings("unused")
public final class ActivityApplianceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityApplianceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the inflated
    // layout itself; if attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_appliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplianceBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null view is rejected here with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityApplianceBinding(rootView);
  }
}
