/*
 * Declares the binding type for the standalone-tab layout, which exposes one fragment container
 * and no variables. Every factory delegates to ViewDataBinding: overloads without a component fill
 * in DataBindingUtil's default one, the two-argument inflate inflates with no parent and without
 * attaching, and bind wraps a view already inflated from the same layout and casts the result.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevex.android.R;

/**
 * Abstract; callers get instances from the inflate and bind factories below and reach the
 * container through navHostContainer.
 */
public abstract class ActivityStandaloneTabBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the container reference is set once here
   * and cannot change afterwards.
   */
  protected ActivityStandaloneTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostContainer = navHostContainer;
  }

  @NonNull
  public static ActivityStandaloneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStandaloneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout resource id and returns that layout's binding; the type
    // argument only fixes the return type.
    return ViewDataBinding.<ActivityStandaloneTabBinding>inflateInternal(inflater, R.layout.activity_standalone_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStandaloneTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityStandaloneTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ActivityStandaloneTabBinding>inflateInternal(inflater, R.layout.activity_standalone_tab, null, false, component);
  }

  @NonNull
  public static ActivityStandaloneTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityStandaloneTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for view, so view should be the root of an
    // activity_standalone_tab layout for the cast to hold.
    return (ActivityStandaloneTabBinding)bind(component, view, R.layout.activity_standalone_tab);
  }
}
