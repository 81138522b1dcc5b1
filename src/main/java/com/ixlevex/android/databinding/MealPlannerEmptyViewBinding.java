/*
 * Declares the data-binding class for the meal_planner_empty_view layout. It exposes the layout's
 * views as typed fields and holds a bindable MealPlannerViewModel whose setter a subclass
 * supplies. Every static inflate and bind overload resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. They use DataBindingUtil's default component unless a
 * deprecated overload passes one in.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.MealPlannerViewModel;

public abstract class MealPlannerEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final Space indicatorSpace;

  @NonNull
  public final TextView labelHowItWorks;

  @NonNull
  public final TextView moreLabel;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Read by getViewModel and assigned by setViewModel, which a subclass implements.
   */
  @Bindable
  protected MealPlannerViewModel mViewModel;

  /**
   * The subclass finds the views and passes them in; _localFieldCount is the number of observables
   * it will track.
   */
  protected MealPlannerEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyLayout, Space indicatorSpace, TextView labelHowItWorks, TextView moreLabel,
      TextView startButton, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.indicatorSpace = indicatorSpace;
    this.labelHowItWorks = labelHowItWorks;
    this.moreLabel = moreLabel;
    this.startButton = startButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MealPlannerViewModel viewModel);

  @Nullable
  public MealPlannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MealPlannerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths end in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealPlannerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MealPlannerEmptyViewBinding>inflateInternal(inflater, R.layout.meal_planner_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static MealPlannerEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealPlannerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MealPlannerEmptyViewBinding>inflateInternal(inflater, R.layout.meal_planner_empty_view, null, false, component);
  }

  public static MealPlannerEmptyViewBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast in the overload below holds only for a view
    // inflated from meal_planner_empty_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MealPlannerEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MealPlannerEmptyViewBinding)bind(component, view, R.layout.meal_planner_empty_view);
  }
}
