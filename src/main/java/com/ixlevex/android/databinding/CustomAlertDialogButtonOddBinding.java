/*
 * Wraps the custom_alert_dialog_button_odd layout, whose root is a single TextView with no child
 * views to look up. inflate creates the view, and bind only checks for null and casts it.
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

public final class CustomAlertDialogButtonOddBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomAlertDialogButtonOddBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogButtonOddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogButtonOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and added by hand; the parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_alert_dialog_button_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogButtonOddBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, and a root that is not a
    // TextView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomAlertDialogButtonOddBinding((TextView) rootView);
  }
}
