/*
 * Wraps the single TextView that forms the whole bubble-button layout, so callers get it typed
 * through getRoot(). Both inflate overloads funnel into bind, which only checks for null and
 * casts; no child lookups happen because the root is the only view held.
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

public final class ApplianceDetailBubbleButtonViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ApplianceDetailBubbleButtonViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplianceDetailBubbleButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplianceDetailBubbleButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params from the parent; if
    // attachToParent is true, parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.appliance_detail_bubble_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplianceDetailBubbleButtonViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    return new ApplianceDetailBubbleButtonViewBinding((TextView) rootView);
  }
}
