/*
 * Wraps the email-auth activity layout, whose root FrameLayout is also its only exposed view,
 * contentFrame. Both inflate overloads end in bind, which uses that single view for both fields.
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

/**
 * A view binding for the {@link EmailAuthActivityBinding}.
 * <p>
 * The corresponding xml filenames are:
 * <li>{@code email_auth_activity.xml}</li>
 */
public final class EmailAuthActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  private EmailAuthActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand, so parent only supplies layout
    // params; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.email_auth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAuthActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root itself must be a FrameLayout, or the cast throws
    // ClassCastException.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new EmailAuthActivityBinding((FrameLayout) rootView, contentFrame);
  }
}
