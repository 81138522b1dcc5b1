/*
 * Abstract data binding for the home_tabs_layout layout. It exposes the logo image and the styled
 * tab layout as final fields and keeps a bindable HomeViewModel. The static inflate and bind
 * factories hand the layout id to ViewDataBinding, which builds the concrete subclass that
 * implements setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.home.model.HomeViewModel;
import com.ixlevex.android.ui.StyledTabLayout;

public abstract class HomeTabsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionbarIxlevexLogo;

  @NonNull
  public final StyledTabLayout homeTabLayout;

  /**
   * Written only by the subclass's setViewModel, so it is null until a model is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected HomeTabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionbarIxlevexLogo, StyledTabLayout homeTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarIxlevexLogo = actionbarIxlevexLogo;
    this.homeTabLayout = homeTabLayout;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabsLayoutBinding>inflateInternal(inflater, R.layout.home_tabs_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTabsLayoutBinding>inflateInternal(inflater, R.layout.home_tabs_layout, null, false, component);
  }

  public static HomeTabsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from home_tabs_layout, or the cast to this type fails.
    return (HomeTabsLayoutBinding)bind(component, view, R.layout.home_tabs_layout);
  }
}
