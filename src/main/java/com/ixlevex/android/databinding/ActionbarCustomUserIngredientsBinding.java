/*
 * Abstract data-binding holder for the actionbar_custom_user_ingredients layout, giving access to
 * the main button and the overflow menu image. It declares no bindable variable, so the binding
 * only holds view references. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). All of them then pass this layout's id to
 * ViewDataBinding, which creates the concrete binding.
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

@SuppressWarnings("unchecked")
public abstract class ActionbarCustomUserIngredientsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionbarMainButton;

  @NonNull
  public final ImageView menuOverflow;

  /**
   * Receives the two views already found in the inflated hierarchy; _localFieldCount goes to the
   * base class unchanged.
   */
  protected ActionbarCustomUserIngredientsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView actionbarMainButton, ImageView menuOverflow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarMainButton = actionbarMainButton;
    this.menuOverflow = menuOverflow;
  }

  @NonNull
  public static ActionbarCustomUserIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the binding component is filled in; root and attachToRoot are passed through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarCustomUserIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates this layout id and returns the matching binding.
    return ViewDataBinding.<ActionbarCustomUserIngredientsBinding>inflateInternal(inflater, R.layout.actionbar_custom_user_ingredients, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarCustomUserIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarCustomUserIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays unattached.
    return ViewDataBinding.<ActionbarCustomUserIngredientsBinding>inflateInternal(inflater, R.layout.actionbar_custom_user_ingredients, null, false, component);
  }

  public static ActionbarCustomUserIngredientsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomUserIngredientsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to be the root of an actionbar_custom_user_ingredients layout.
    return (ActionbarCustomUserIngredientsBinding)bind(component, view, R.layout.actionbar_custom_user_ingredients);
  }
}
