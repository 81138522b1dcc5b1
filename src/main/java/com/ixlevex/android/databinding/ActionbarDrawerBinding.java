/*
 * Abstract data-binding holder for the actionbar_drawer layout, exposing its back button and the
 * RelativeLayout toolbar. No bindable variable is declared, so the binding only carries view
 * references. The overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * every path ends in ViewDataBinding with this layout's id.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

@SuppressWarnings("unchecked")
public abstract class ActionbarDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionbarBackButton;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * The two views arrive already found; _localFieldCount is passed up to the base class.
   */
  protected ActionbarDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionbarBackButton, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarBackButton = actionbarBackButton;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActionbarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in only the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and builds the binding that matches its id.
    return ViewDataBinding.<ActionbarDrawerBinding>inflateInternal(inflater, R.layout.actionbar_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionbarDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned unattached.
    return ViewDataBinding.<ActionbarDrawerBinding>inflateInternal(inflater, R.layout.actionbar_drawer, null, false, component);
  }

  public static ActionbarDrawerBinding bind(@NonNull View view) {
    // Binds a hierarchy that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an actionbar_drawer layout.
    return (ActionbarDrawerBinding)bind(component, view, R.layout.actionbar_drawer);
  }
}
