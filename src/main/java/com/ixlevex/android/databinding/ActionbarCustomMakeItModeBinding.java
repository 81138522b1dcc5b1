/*
 * Exposes the views of the actionbar_custom_make_it_mode layout as public final fields and offers
 * factories that inflate that layout or attach to an existing view of it. The layout declares no
 * bindable variables, so this class is only a typed handle to the app bar, toolbar, title, gallery
 * list and containers. A subclass looks the views up and passes them to the constructor, which
 * stores each one unchanged.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.R;

public abstract class ActionbarCustomMakeItModeBinding extends ViewDataBinding {
  public final FrameLayout actionbarContainer;

  public final RecyclerView actionbarMakeItModeGallery;

  public final LinearLayout actionbarMakeItModeLayout;

  public final TextView actionbarMakeItModeTitle;

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  /**
   * Views arrive already cast by the subclass, which looks them up from the inflated hierarchy.
   * The local field count is handed to ViewDataBinding for observable tracking.
   */
  protected ActionbarCustomMakeItModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout actionbarContainer, RecyclerView actionbarMakeItModeGallery,
      LinearLayout actionbarMakeItModeLayout, TextView actionbarMakeItModeTitle,
      AppBarLayout appBarLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarContainer = actionbarContainer;
    this.actionbarMakeItModeGallery = actionbarMakeItModeGallery;
    this.actionbarMakeItModeLayout = actionbarMakeItModeLayout;
    this.actionbarMakeItModeTitle = actionbarMakeItModeTitle;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root lends only layout
   * parameters and does not receive the view.
   */
  public static ActionbarCustomMakeItModeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomMakeItModeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActionbarCustomMakeItModeBinding>inflateInternal(inflater, R.layout.actionbar_custom_make_it_mode, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent view, so the returned root has no parent layout parameters yet.
   */
  public static ActionbarCustomMakeItModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomMakeItModeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ActionbarCustomMakeItModeBinding>inflateInternal(inflater, R.layout.actionbar_custom_make_it_mode, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from actionbar_custom_make_it_mode, using the default
   * component.
   */
  public static ActionbarCustomMakeItModeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomMakeItModeBinding bind(View view, Object bindingComponent) {
    return (ActionbarCustomMakeItModeBinding)bind(bindingComponent, view, R.layout.actionbar_custom_make_it_mode);
  }
}
