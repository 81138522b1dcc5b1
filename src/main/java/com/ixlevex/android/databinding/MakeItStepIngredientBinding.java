/*
 * Holds direct references to the checkbox and name text of one ingredient row. The object is built
 * either by inflating the row layout or by binding to an existing row view, and bind checks that
 * both children exist before it is made.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class MakeItStepIngredientBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final CheckBox checkbox;
  @NonNull
  public final TextView nameTextView;

  private MakeItStepIngredientBinding(ConstraintLayout rootView, CheckBox checkbox,
      TextView nameTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.nameTextView = nameTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeItStepIngredientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeItStepIngredientBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and adds the view afterwards. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.make_it_step_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeItStepIngredientBinding bind(View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    // Each lookup stores its ID first, so breaking out of this block reports the first missing
    // child by its resource name.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MakeItStepIngredientBinding((ConstraintLayout) rootView, checkbox, nameTextView);
    }
    throw new NullPointerException("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
  }

}
