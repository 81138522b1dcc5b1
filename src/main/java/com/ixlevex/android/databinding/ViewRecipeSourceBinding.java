/*
 * Holds the views of the recipe source row layout, whose root is a LinearLayout: an image view and
 * two text views. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up the three children in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

public final class ViewRecipeSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseSimpleDraweeView sourceImageView;

  @NonNull
  public final TextView sourceNameTextView;

  @NonNull
  public final TextView sourceTimeTextView;

  private ViewRecipeSourceBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSimpleDraweeView sourceImageView, @NonNull TextView sourceNameTextView,
      @NonNull TextView sourceTimeTextView) {
    this.rootView = rootView;
    this.sourceImageView = sourceImageView;
    this.sourceNameTextView = sourceNameTextView;
    this.sourceTimeTextView = sourceTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given.
    // Attaching happens afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_recipe_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeSourceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id of the missing child and
    // the message below can name it.
    missingId: {
      id = R.id.source_image_view;
      BaseSimpleDraweeView sourceImageView = ViewBindings.findChildViewById(rootView, id);
      if (sourceImageView == null) {
        break missingId;
      }

      id = R.id.source_name_text_view;
      TextView sourceNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (sourceNameTextView == null) {
        break missingId;
      }

      id = R.id.source_time_text_view;
      TextView sourceTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sourceTimeTextView == null) {
        break missingId;
      }

      // Reached only when all three children were found; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ViewRecipeSourceBinding((LinearLayout) rootView, sourceImageView, sourceNameTextView,
          sourceTimeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
