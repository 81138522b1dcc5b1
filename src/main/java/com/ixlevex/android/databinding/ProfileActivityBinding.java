/*
 * Exposes the overlay and yumsContainer views of the profile_activity layout, together with the
 * static factories that create this binding. inflate builds the view tree from profile_activity,
 * and bind wraps an already inflated root. The forms without a component forward to the deprecated
 * ones with DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class ProfileActivityBinding extends ViewDataBinding {
  /**
   * ProfileActivityBindingImpl writes nothing to this view; it is exposed for callers to use
   * directly.
   */
  @NonNull
  public final OverlayRelativeLayout overlay;

  /**
   * Also only located by id, never written by ProfileActivityBindingImpl.
   */
  @NonNull
  public final FrameLayout yumsContainer;

  /**
   * ProfileActivityBindingImpl passes 0 for _localFieldCount because it observes no fields.
   */
  protected ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OverlayRelativeLayout overlay, FrameLayout yumsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.yumsContainer = yumsContainer;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, null, false, component);
  }

  public static ProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from profile_activity, and the result is cast to this type.
    return (ProfileActivityBinding)bind(component, view, R.layout.profile_activity);
  }
}
