/*
 * Declares the typed view fields and the view model slot for the home activity layout, leaving
 * change tracking and value binding to a concrete subclass. Every inflate and bind overload ends
 * in ViewDataBinding, which produces the binding instance for R.layout.home_activity. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.home.model.HomeViewModel;
import com.ixlevex.android.ui.CustomViewPager;
import com.ixlevex.android.ui.StyledTabLayout;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class HomeActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bannersContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final OverlayRelativeLayout contentFrame;

  /**
   * The binding object for an included layout rather than a view, so the included root and its
   * children are reached through it.
   */
  @NonNull
  public final HfPantryReadyPromptLayoutBinding hfPantryReadyPrompt;

  @NonNull
  public final StyledTabLayout homeTabLayout;

  @NonNull
  public final CustomViewPager homeViewPager;

  @NonNull
  public final LinearLayout slReminderBanner;

  @NonNull
  public final TextView slReminderCta;

  /**
   * Marked Bindable so a change to it can be announced by property id. The shown subclass writes
   * it in setViewModel, and getViewModel returns whatever was last set, which may be null.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners; the subclass passes a count that matches the local field ids its onFieldChange
   * handles.
   */
  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, FrameLayout bannersContainer, ImageView closeButton,
      OverlayRelativeLayout contentFrame, HfPantryReadyPromptLayoutBinding hfPantryReadyPrompt,
      StyledTabLayout homeTabLayout, CustomViewPager homeViewPager, LinearLayout slReminderBanner,
      TextView slReminderCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bannersContainer = bannersContainer;
    this.closeButton = closeButton;
    this.contentFrame = contentFrame;
    this.hfPantryReadyPrompt = hfPantryReadyPrompt;
    this.homeTabLayout = homeTabLayout;
    this.homeViewPager = homeViewPager;
    this.slReminderBanner = slReminderBanner;
    this.slReminderCta = slReminderCta;
  }

  /**
   * Abstract because storing the model must also mark bindings dirty and schedule a rebind, which
   * the subclass does.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated path for callers that pass their own component; the explicit type argument sets
    // the returned binding's type.
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, parent, attachToParent, component);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, component);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from home_activity and returns the result cast to this
    // type.
    return (HomeActivityBinding)bind(component, view, R.layout.home_activity);
  }
}
