/*
 * Declares typed handles for the two views of the grid_item_schedule_overlay_finish layout, plus
 * the bindable RecipeItemUI, and sends every way of creating a binding through ViewDataBinding.
 * The inflate and bind overloads without a component fill in DataBindingUtil's default component
 * and call the deprecated overloads that take one. setViewModel is left to a subclass, which
 * writes mViewModel so that getViewModel returns it.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;

public abstract class GridItemScheduleOverlayFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButtonFinish;

  @NonNull
  public final TextView scheduleFinishTime;

  /**
   * Kept here so the getter works without the subclass; the subclass assigns it in setViewModel
   * before it schedules a rebind.
   */
  @Bindable
  protected RecipeItemUI mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields; the
   * two views arrive already resolved from the inflated layout.
   */
  protected GridItemScheduleOverlayFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButtonFinish, TextView scheduleFinishTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonFinish = closeButtonFinish;
    this.scheduleFinishTime = scheduleFinishTime;
  }

  public abstract void setViewModel(@Nullable RecipeItemUI viewModel);

  @Nullable
  public RecipeItemUI getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GridItemScheduleOverlayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemScheduleOverlayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true and root is non-null, the inflated tree is
    // added to root; the binding is returned in both cases.
    return ViewDataBinding.<GridItemScheduleOverlayFinishBinding>inflateInternal(inflater, R.layout.grid_item_schedule_overlay_finish, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemScheduleOverlayFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemScheduleOverlayFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<GridItemScheduleOverlayFinishBinding>inflateInternal(inflater, R.layout.grid_item_schedule_overlay_finish, null, false, component);
  }

  public static GridItemScheduleOverlayFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemScheduleOverlayFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds if view is the root of grid_item_schedule_overlay_finish, because bind
    // looks up the binding by that layout id.
    return (GridItemScheduleOverlayFinishBinding)bind(component, view, R.layout.grid_item_schedule_overlay_finish);
  }
}
