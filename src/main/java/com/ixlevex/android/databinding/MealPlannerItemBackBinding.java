/*
 * Declares the typed binding for the meal_planner_item_back layout. It exposes three LinearLayout
 * actions, the reminder icon and the reminder label as final fields, and holds the bound
 * MealPlannerItemUI. Its static inflate and bind methods all end in
 * ViewDataBinding.inflateInternal or bind, using that layout id. Subclasses supply setViewModel
 * and the binding logic.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI;

public abstract class MealPlannerItemBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deleteAction;

  @NonNull
  public final LinearLayout reminderAction;

  @NonNull
  public final ImageView reminderIcon;

  @NonNull
  public final TextView reminderLabel;

  @NonNull
  public final LinearLayout shoppingAction;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected MealPlannerItemUI mViewModel;

  /**
   * The views arrive already mapped by the subclass and are stored unchanged.
   */
  protected MealPlannerItemBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deleteAction, LinearLayout reminderAction, ImageView reminderIcon,
      TextView reminderLabel, LinearLayout shoppingAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAction = deleteAction;
    this.reminderAction = reminderAction;
    this.reminderIcon = reminderIcon;
    this.reminderLabel = reminderLabel;
    this.shoppingAction = shoppingAction;
  }

  public abstract void setViewModel(@Nullable MealPlannerItemUI viewModel);

  @Nullable
  public MealPlannerItemUI getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MealPlannerItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealPlannerItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MealPlannerItemBackBinding>inflateInternal(inflater, R.layout.meal_planner_item_back, root, attachToRoot, component);
  }

  @NonNull
  public static MealPlannerItemBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MealPlannerItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<MealPlannerItemBackBinding>inflateInternal(inflater, R.layout.meal_planner_item_back, null, false, component);
  }

  public static MealPlannerItemBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MealPlannerItemBackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated. The cast assumes the view came from
    // meal_planner_item_back.
    return (MealPlannerItemBackBinding)bind(component, view, R.layout.meal_planner_item_back);
  }
}
