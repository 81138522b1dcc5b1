/*
 * Wraps the more_menu_item layout, whose root is a single TextView, so there are no child views to
 * look up.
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

import java.util.Objects;

public final class MoreMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private MoreMenuItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuItemBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView; a view that is not a TextView fails at the
    // cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new MoreMenuItemBinding((TextView) rootView);
  }
}
