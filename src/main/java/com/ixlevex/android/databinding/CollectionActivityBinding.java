/*
 * Gives typed access to the collection activity layout, which declares no views or variables for
 * callers to reach. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component. The overloads with a component pass R.layout.collection_activity to
 * ViewDataBinding, which builds the binding.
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

@SuppressWarnings("unchecked")
public abstract class CollectionActivityBinding extends ViewDataBinding {
  /**
   * No view fields are passed; only the count of observable slots goes to ViewDataBinding.
   */
  protected CollectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<CollectionActivityBinding>inflateInternal(inflater, R.layout.collection_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached because the parent is null and attach is false.
    return ViewDataBinding.<CollectionActivityBinding>inflateInternal(inflater, R.layout.collection_activity, null, false, component);
  }

  @NonNull
  public static CollectionActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of the collection activity layout.
    return (CollectionActivityBinding)bind(component, view, R.layout.collection_activity);
  }
}
