/*
 * Gives typed access to the three flag choices of the review flag dialog layout, whose root is a
 * LinearLayout. inflate creates the layout and hands its root to bind. bind looks up each choice
 * by id and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id's resource.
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

public final class ReviewFlagDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView reviewFlagInappropriate;

  @NonNull
  public final TextView reviewFlagIrrelevant;

  @NonNull
  public final TextView reviewFlagSpam;

  private ReviewFlagDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogRootView, @NonNull TextView reviewFlagInappropriate,
      @NonNull TextView reviewFlagIrrelevant, @NonNull TextView reviewFlagSpam) {
    this.rootView = rootView;
    this.dialogRootView = dialogRootView;
    this.reviewFlagInappropriate = reviewFlagInappropriate;
    this.reviewFlagIrrelevant = reviewFlagIrrelevant;
    this.reviewFlagSpam = reviewFlagSpam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFlagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFlagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately so that bind gets
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.review_flag_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFlagDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each step sets id before the lookup, so a break leaves id naming the view that was not
    // found. Checks run inappropriate, irrelevant, spam, and only the first missing one is
    // reported.
    missingId: {
      // The root itself is the dialog root, so it needs no lookup and cannot be missing; a root of
      // another type fails this cast with ClassCastException.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.review_flag_inappropriate;
      TextView reviewFlagInappropriate = ViewBindings.findChildViewById(rootView, id);
      if (reviewFlagInappropriate == null) {
        break missingId;
      }

      id = R.id.review_flag_irrelevant;
      TextView reviewFlagIrrelevant = ViewBindings.findChildViewById(rootView, id);
      if (reviewFlagIrrelevant == null) {
        break missingId;
      }

      id = R.id.review_flag_spam;
      TextView reviewFlagSpam = ViewBindings.findChildViewById(rootView, id);
      if (reviewFlagSpam == null) {
        break missingId;
      }

      return new ReviewFlagDialogBinding((LinearLayout) rootView, dialogRootView,
          reviewFlagInappropriate, reviewFlagIrrelevant, reviewFlagSpam);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
