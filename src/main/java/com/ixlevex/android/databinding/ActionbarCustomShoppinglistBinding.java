/*
 * Declares the single view field of the actionbar_custom_shoppinglist layout, the main button, for
 * the data binding library. A concrete subclass supplies the view from its bindings array. Every
 * inflate overload ends in inflateInternal with this layout id. The overloads without a component
 * substitute DataBindingUtil.getDefaultComponent, and bind resolves an existing view through
 * ViewDataBinding.bind. No bindable variable is declared.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public abstract class ActionbarCustomShoppinglistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionbarMainButton;

  /**
   * The button reference is set once here and never reassigned.
   */
  protected ActionbarCustomShoppinglistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionbarMainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarMainButton = actionbarMainButton;
  }

  @NonNull
  public static ActionbarCustomShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarCustomShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the parent and the attach flag straight to the library's inflation for this layout
    // id.
    return ViewDataBinding.<ActionbarCustomShoppinglistBinding>inflateInternal(inflater, R.layout.actionbar_custom_shoppinglist, parent, attachToParent, component);
  }

  @NonNull
  public static ActionbarCustomShoppinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarCustomShoppinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent.
    return ViewDataBinding.<ActionbarCustomShoppinglistBinding>inflateInternal(inflater, R.layout.actionbar_custom_shoppinglist, null, false, component);
  }

  public static ActionbarCustomShoppinglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomShoppinglistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library produce the matching binding for the view before the cast.
    return (ActionbarCustomShoppinglistBinding)bind(component, view, R.layout.actionbar_custom_shoppinglist);
  }
}
