/*
 * Wraps one tool row's root layout, checkbox and name text so callers reach them without repeated
 * lookups. Instances come only from bind, which both inflate overloads also end in.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class MakeItStepToolBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final CheckBox checkbox;
  @NonNull
  public final TextView nameTextView;

  private MakeItStepToolBinding(LinearLayout rootView, CheckBox checkbox, TextView nameTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.nameTextView = nameTextView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeItStepToolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeItStepToolBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, then added by hand only when asked. A null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.make_it_step_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeItStepToolBinding bind(View rootView) {
    @SuppressWarnings("ConstantConditions")
    int id;
    // id holds the ID currently searched, so the exception below names the child that was not
    // found. The checkbox is checked before the name text.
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
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MakeItStepToolBinding((LinearLayout) rootView, checkbox, nameTextView);
    }
    throw new NullPointerException("Missing required view with ID: "
    .concat(rootView.getResources().getResourceName(id)));
  }

}
