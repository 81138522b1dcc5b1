/*
 * Binds the appliance detail header layout: a ConstraintLayout root holding an image view and
 * three text views for title, state and program. Callers either inflate the layout or pass an
 * already inflated root to bind, which resolves each child by ID and returns an object exposing
 * them as final fields. Lookups stop at the first absent child and raise an error naming its
 * resource ID, so a returned binding has every field set.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class ApplianceDetailHeaderElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applianceImageView;

  @NonNull
  public final TextView programTextView;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final TextView titleTextView;

  private ApplianceDetailHeaderElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView applianceImageView, @NonNull TextView programTextView,
      @NonNull TextView stateTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.applianceImageView = applianceImageView;
    this.programTextView = programTextView;
    this.stateTextView = stateTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplianceDetailHeaderElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplianceDetailHeaderElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it without
    // adding the view; when attachToParent is true, parent must be non-null because addView is
    // called on it right after.
    View root = inflater.inflate(R.layout.appliance_detail_header_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplianceDetailHeaderElementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor call. The
    // variable id still holds the ID that failed: for example, if stateTextView is absent, id
    // equals R.id.stateTextView and the message names that resource.
    missingId: {
      id = R.id.applianceImageView;
      ImageView applianceImageView = ViewBindings.findChildViewById(rootView, id);
      if (applianceImageView == null) {
        break missingId;
      }

      id = R.id.programTextView;
      TextView programTextView = ViewBindings.findChildViewById(rootView, id);
      if (programTextView == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ApplianceDetailHeaderElementBinding((ConstraintLayout) rootView,
          applianceImageView, programTextView, stateTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
