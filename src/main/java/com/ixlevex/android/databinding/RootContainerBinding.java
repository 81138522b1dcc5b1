/*
 * Binds the root container layout: a LinearLayout that holds a cooking bar and a FrameLayout
 * container. bind finds the cooking bar view and wraps it in its own CookingBarBinding, then finds
 * the container. The first id not found is reported by its resource name in a
 * NullPointerException.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class RootContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so callers reach the cooking bar's own child views through it.
   */
  @NonNull
  public final CookingBarBinding cookingBar;

  /**
   * Same LinearLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout rootContainer;

  private RootContainerBinding(@NonNull LinearLayout rootView, @NonNull CookingBarBinding cookingBar,
      @NonNull LinearLayout root, @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.cookingBar = cookingBar;
    this.root = root;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootContainerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      View cookingBar;
      id = R.id.cooking_bar;
      cookingBar = ViewBindings.findChildViewById(rootView, id);
      if (cookingBar == null) {
        break missingId;
      }
      // The nested bind runs before root_container is checked, so a cooking bar missing its own
      // children fails inside CookingBarBinding first.
      CookingBarBinding binding_cookingBar = CookingBarBinding.bind(cookingBar);

      // The root is the LinearLayout itself and needs no lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.root_container;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      return new RootContainerBinding((LinearLayout) rootView, binding_cookingBar, root,
          rootContainer);
    }
    // Reached only by a break, with id still holding the cooking_bar or root_container id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
