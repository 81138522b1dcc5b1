/*
 * Wraps a layout whose root is a single TextView, so the binding exposes only that root. The
 * inflate overloads create the layout and hand its root to bind, which checks for null and casts;
 * there are no child IDs to look up.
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

public final class IngredientRecognitionIncludesTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private IngredientRecognitionIncludesTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientRecognitionIncludesTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientRecognitionIncludesTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ingredient_recognition_includes_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientRecognitionIncludesTextBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView, while a root that is not a TextView
    // fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new IngredientRecognitionIncludesTextBinding((TextView) rootView);
  }
}
