/*
 * Holds typed references to the views of the actionbar_custom layout, so callers need no repeated
 * findViewById lookups. Both inflate overloads end in bind, which checks that each required child
 * exists before it builds the object. The root RelativeLayout is also stored as actionbarLayout,
 * so those two fields refer to the same view. Every field is final, so an instance never changes
 * after construction.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

public final class ActionbarCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarMainButton;

  @NonNull
  public final TextView actionbarSearchText;

  @NonNull
  public final ImageView actionbarIxlevexLogo;

  private ActionbarCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionbarLayout, @NonNull ImageView actionbarMainButton,
      @NonNull TextView actionbarSearchText, @NonNull ImageView actionbarIxlevexLogo) {
    this.rootView = rootView;
    this.actionbarLayout = actionbarLayout;
    this.actionbarMainButton = actionbarMainButton;
    this.actionbarSearchText = actionbarSearchText;
    this.actionbarIxlevexLogo = actionbarIxlevexLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is attached by hand below. Inflating with
    // attach set returns the parent instead of the new root, and bind needs the root. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so when a break leaves the block it still names the view that
    // was not found. getResourceName turns it into a readable name such as
    // package:id/actionbar_search_text.
    missingId: {
      // The root itself serves as the layout field. A root that is not a RelativeLayout throws
      // ClassCastException here, before any child lookup.
      RelativeLayout actionbarLayout = (RelativeLayout) rootView;

      id = R.id.actionbar_main_button;
      ImageView actionbarMainButton = rootView.findViewById(id);
      if (actionbarMainButton == null) {
        break missingId;
      }

      id = R.id.actionbar_search_text;
      TextView actionbarSearchText = rootView.findViewById(id);
      if (actionbarSearchText == null) {
        break missingId;
      }

      id = R.id.actionbar_ixlevex_logo;
      ImageView actionbarIxlevexLogo = rootView.findViewById(id);
      if (actionbarIxlevexLogo == null) {
        break missingId;
      }

      return new ActionbarCustomBinding((RelativeLayout) rootView, actionbarLayout,
          actionbarMainButton, actionbarSearchText, actionbarIxlevexLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
