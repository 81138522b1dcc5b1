/*
 * Declares the view fields of the actionbar_custom_cooking layout for the data binding library and
 * leaves the wiring to a concrete subclass. Every inflate overload ends in inflateInternal with
 * this layout id. Both bind overloads go through ViewDataBinding.bind, which resolves the binding
 * for a view of this layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent, so the deprecated variants are only needed to pass a
 * different component. No bindable variable is declared, so the binding only exposes views.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.R;

public abstract class ActionbarCustomCookingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout actionbarContainer;

  @NonNull
  public final LinearLayout actionbarCookingLayout;

  @NonNull
  public final RecyclerView actionbarMakeItModeGallery;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView baseActivityStatusBarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass constructor fills these fields once, and they are never reassigned.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ActionbarCustomCookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionbarContainer, LinearLayout actionbarCookingLayout,
      RecyclerView actionbarMakeItModeGallery, AppBarLayout appBarLayout,
      TextView baseActivityStatusBarTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarContainer = actionbarContainer;
    this.actionbarCookingLayout = actionbarCookingLayout;
    this.actionbarMakeItModeGallery = actionbarMakeItModeGallery;
    this.appBarLayout = appBarLayout;
    this.baseActivityStatusBarTitle = baseActivityStatusBarTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActionbarCustomCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarCustomCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the parent and the attach flag straight to the library's inflation for this layout
    // id.
    return ViewDataBinding.<ActionbarCustomCookingBinding>inflateInternal(inflater, R.layout.actionbar_custom_cooking, parent, attachToParent, component);
  }

  @NonNull
  public static ActionbarCustomCookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarCustomCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, which matches the one-argument inflate.
    return ViewDataBinding.<ActionbarCustomCookingBinding>inflateInternal(inflater, R.layout.actionbar_custom_cooking, null, false, component);
  }

  public static ActionbarCustomCookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomCookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce for the view, and the result is
    // cast to this type.
    return (ActionbarCustomCookingBinding)bind(component, view, R.layout.actionbar_custom_cooking);
  }
}
