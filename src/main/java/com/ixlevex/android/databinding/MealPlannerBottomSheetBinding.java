/*
 * Declares the data-binding class for the meal_planner_bottom_sheet layout, with four LinearLayout
 * fields for the menu rows and a bindable MealPlanMenuDelegate view model whose setter a subclass
 * supplies. Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads differ only in the parent, the attach
 * flag and the binding component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate;

public abstract class MealPlannerBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clearPlanner;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout shoppingList;

  /**
   * Read by getViewModel and assigned by setViewModel, which the subclass implements.
   */
  @Bindable
  protected MealPlanMenuDelegate mViewModel;

  /**
   * The subclass finds the four views and passes them in; _localFieldCount tells the base class
   * how many observables the subclass will register.
   */
  protected MealPlannerBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clearPlanner, LinearLayout feedback, LinearLayout help,
      LinearLayout shoppingList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearPlanner = clearPlanner;
    this.feedback = feedback;
    this.help = help;
    this.shoppingList = shoppingList;
  }

  public abstract void setViewModel(@Nullable MealPlanMenuDelegate viewModel);

  @Nullable
  public MealPlanMenuDelegate getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MealPlannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the deprecated overload below accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealPlannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the binding, so the returned object
    // already holds its views.
    return ViewDataBinding.<MealPlannerBottomSheetBinding>inflateInternal(inflater, R.layout.meal_planner_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static MealPlannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealPlannerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MealPlannerBottomSheetBinding>inflateInternal(inflater, R.layout.meal_planner_bottom_sheet, null, false, component);
  }

  public static MealPlannerBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MealPlannerBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from meal_planner_bottom_sheet, because the layout
    // id decides which binding class is built.
    return (MealPlannerBottomSheetBinding)bind(component, view, R.layout.meal_planner_bottom_sheet);
  }
}
