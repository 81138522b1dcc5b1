/*
 * Wraps the loading layout, a FrameLayout root holding one ImageView, so callers get the root and
 * that image without looking them up. inflate inflates the layout unattached, adds it to the
 * parent itself when asked, and passes the root to bind, which throws if the image is absent.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView potAnimation;

  private LoadingViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView potAnimation) {
    this.rootView = rootView;
    this.potAnimation = potAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attaching happens only through addView
    // below.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView potAnimation = ViewBindings.findChildViewById(rootView, R.id.pot_animation);
      if (potAnimation == null) {
        id = R.id.pot_animation;
        break missingId;
      }
      return new LoadingViewBinding((FrameLayout) rootView, potAnimation);
    }
    // The numeric id is turned into its resource name for the message, and a NullPointerException
    // is thrown rather than a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
