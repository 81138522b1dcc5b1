/*
 * Wraps the network-operation layout, a FrameLayout holding the pot animation image, as a
 * ViewBinding. inflate creates the view tree, and bind looks up the required child and builds the
 * holder.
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

public final class NetworkOperationRunningFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageView potAnimation;

  /**
   * The same FrameLayout as rootView_, which getRoot returns; both are the view passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  private NetworkOperationRunningFragmentBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageView potAnimation, @NonNull FrameLayout rootView) {
    this.rootView_ = rootView_;
    this.potAnimation = potAnimation;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NetworkOperationRunningFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkOperationRunningFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true the view is added here, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.network_operation_running_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkOperationRunningFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block means the lookup for id failed; the resource name of that id
    // goes into the exception message.
    missingId: {
      id = R.id.pot_animation;
      ImageView potAnimation = ViewBindings.findChildViewById(rootView, id);
      if (potAnimation == null) {
        break missingId;
      }

      FrameLayout rootView_0 = (FrameLayout) rootView;

      return new NetworkOperationRunningFragmentBinding((FrameLayout) rootView, potAnimation,
          rootView_0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
