/*
 * Declares the typed binding for the meal_planner_item layout. It exposes a SwipeLayout as
 * parentView, holds the bound MealPlannerItemUI, and provides static inflate and bind methods
 * keyed to that layout id. Subclasses must implement setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI;
import com.ixlevex.android.view.SwipeLayout;

public abstract class MealPlannerItemBinding extends ViewDataBinding {
  @NonNull
  public final SwipeLayout parentView;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until a view model
   * is set.
   */
  @Bindable
  protected MealPlannerItemUI mViewModel;

  /**
   * The swipe layout arrives already mapped by the subclass and is stored as is.
   */
  protected MealPlannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeLayout parentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentView = parentView;
  }

  public abstract void setViewModel(@Nullable MealPlannerItemUI viewModel);

  @Nullable
  public MealPlannerItemUI getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MealPlannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealPlannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MealPlannerItemBinding>inflateInternal(inflater, R.layout.meal_planner_item, root, attachToRoot, component);
  }

  @NonNull
  public static MealPlannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealPlannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<MealPlannerItemBinding>inflateInternal(inflater, R.layout.meal_planner_item, null, false, component);
  }

  public static MealPlannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MealPlannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated. The cast assumes the view came from
    // meal_planner_item.
    return (MealPlannerItemBinding)bind(component, view, R.layout.meal_planner_item);
  }
}
