/*
 * Wraps the activity_ingredient_recogntion layout, whose root FrameLayout is also exposed as
 * ingredientRecognitionFragmentLayout. No child views are looked up, so bind cannot fail on a
 * missing view, only on a null or wrongly typed root.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class ActivityIngredientRecogntionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ingredientRecognitionFragmentLayout;

  private ActivityIngredientRecogntionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ingredientRecognitionFragmentLayout) {
    this.rootView = rootView;
    this.ingredientRecognitionFragmentLayout = ingredientRecognitionFragmentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientRecogntionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientRecogntionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind gets the inflated root instead of the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ingredient_recogntion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientRecogntionBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message names the parameter, rather
    // than failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout ingredientRecognitionFragmentLayout = (FrameLayout) rootView;

    return new ActivityIngredientRecogntionBinding((FrameLayout) rootView,
        ingredientRecognitionFragmentLayout);
  }
}
