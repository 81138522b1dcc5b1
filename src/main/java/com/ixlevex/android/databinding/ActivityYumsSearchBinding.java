/*
 * Declares the data binding class for the yums search layout, which exposes one ConstraintLayout
 * container and has no bindable variables. The inflate and bind overloads pass the default
 * DataBindingUtil component down to ViewDataBinding, which creates the generated implementation
 * for this layout.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public abstract class ActivityYumsSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * The binding library's generated implementation calls this constructor, passing the container
   * it found together with the count of observed fields.
   */
  protected ActivityYumsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityYumsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass on DataBindingUtil's default component, so callers
    // seldom need the deprecated variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYumsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout and returns the binding registered for it, cast to
    // this type.
    return ViewDataBinding.<ActivityYumsSearchBinding>inflateInternal(inflater, R.layout.activity_yums_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYumsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYumsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYumsSearchBinding>inflateInternal(inflater, R.layout.activity_yums_search, null, false, component);
  }

  public static ActivityYumsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYumsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing view looks up the binding by this layout resource, so the view must come
    // from activity_yums_search.
    return (ActivityYumsSearchBinding)bind(component, view, R.layout.activity_yums_search);
  }
}
