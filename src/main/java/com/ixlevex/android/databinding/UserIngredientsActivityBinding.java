/*
 * Declares the data-binding base for the user-ingredients activity layout, which exposes one view,
 * contentFrame, and declares no bindable variables. The static inflate overloads inflate
 * R.layout.user_ingredients_activity through ViewDataBinding.inflateInternal, and bind wraps an
 * existing view. Overloads without a component pass DataBindingUtil's default component.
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

public abstract class UserIngredientsActivityBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers that need a ViewGroup must cast it.
   */
  @NonNull
  public final View contentFrame;

  protected UserIngredientsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static UserIngredientsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIngredientsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserIngredientsActivityBinding>inflateInternal(inflater, R.layout.user_ingredients_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserIngredientsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIngredientsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<UserIngredientsActivityBinding>inflateInternal(inflater, R.layout.user_ingredients_activity, null, false, component);
  }

  public static UserIngredientsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserIngredientsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view.
    return (UserIngredientsActivityBinding)bind(component, view, R.layout.user_ingredients_activity);
  }
}
