/*
 * Declares the bindable parts of the plan item menu bottom sheet layout: the delete, reminder and
 * shopping rows and a MealPlannerItemUI view model, plus static factories that inflate or bind
 * that layout. Each factory without a component argument passes DataBindingUtil's default
 * component to its deprecated sibling, which hands the layout id to ViewDataBinding.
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
import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI;

public abstract class PlanItemMenuBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionReminder;

  @NonNull
  public final LinearLayout actionShopping;

  /**
   * Returned as is by getViewModel; it stays null until something assigns it.
   */
  @Bindable
  protected MealPlannerItemUI mViewModel;

  /**
   * _localFieldCount tells the superclass how many observable fields the concrete binding will
   * register.
   */
  protected PlanItemMenuBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionDelete, LinearLayout actionReminder, LinearLayout actionShopping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDelete = actionDelete;
    this.actionReminder = actionReminder;
    this.actionShopping = actionShopping;
  }

  public abstract void setViewModel(@Nullable MealPlannerItemUI viewModel);

  @Nullable
  public MealPlannerItemUI getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; root may be null.
   */
  @NonNull
  public static PlanItemMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanItemMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanItemMenuBottomSheetBinding>inflateInternal(inflater, R.layout.plan_item_menu_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PlanItemMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanItemMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view itself.
    return ViewDataBinding.<PlanItemMenuBottomSheetBinding>inflateInternal(inflater, R.layout.plan_item_menu_bottom_sheet, null, false, component);
  }

  @NonNull
  public static PlanItemMenuBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanItemMenuBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from plan_item_menu_bottom_sheet.
    return (PlanItemMenuBottomSheetBinding)bind(component, view, R.layout.plan_item_menu_bottom_sheet);
  }
}
