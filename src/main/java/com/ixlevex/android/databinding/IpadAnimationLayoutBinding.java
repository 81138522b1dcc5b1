/*
 * Base binding for ipad_animation_layout: it exposes the layout's one ImageView as a field and
 * offers static factories that inflate the layout or bind an existing view. The overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, which do the
 * inflating or binding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Data binding base for ipad_animation_layout: the animated tablet image.
 */
public abstract class IpadAnimationLayoutBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the view found in the layout; declared non-null.
   */
  @NonNull
  public final android.widget.ImageView iPadAnimation;

  protected IpadAnimationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView iPadAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iPadAnimation = iPadAnimation;
  }

  @NonNull
  public static IpadAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IpadAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates ipad_animation_layout, attaching it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<IpadAnimationLayoutBinding>inflateInternal(inflater, R.layout.ipad_animation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IpadAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IpadAnimationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IpadAnimationLayoutBinding>inflateInternal(inflater, R.layout.ipad_animation_layout, null, false, component);
  }

  /**
   * Works on a view already inflated from this layout instead of inflating a new one.
   */
  public static IpadAnimationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IpadAnimationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IpadAnimationLayoutBinding)bind(component, view, R.layout.ipad_animation_layout);
  }
}
