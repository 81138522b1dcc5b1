/*
 * Wraps the continue-exploring header layout, a RelativeLayout with no children bound by ID, so
 * the binding offers only its root. Both inflate overloads end in bind, which checks and casts
 * that root.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class ViewRecipeContinueExploringHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewRecipeContinueExploringHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeContinueExploringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeContinueExploringHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the header itself, and it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recipe_continue_exploring_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static ViewRecipeContinueExploringHeaderBinding bind(@NonNull View rootView) {
    // Without this check a null would cast quietly and getRoot would return null despite its
    // @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new ViewRecipeContinueExploringHeaderBinding((RelativeLayout) rootView);
  }
}
