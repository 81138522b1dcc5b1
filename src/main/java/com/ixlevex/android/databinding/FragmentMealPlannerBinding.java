/*
 * Holds the views of the meal planner layout as final fields, including two nested bindings for
 * included layouts, along with the bindable MealPlannerViewModel. Instances come from the static
 * inflate and bind factories, which hand the layout resource to ViewDataBinding. The object
 * returned is a subclass that supplies setViewModel. The overloads without a component use
 * DataBindingUtil's default component, and the ones taking a component are deprecated.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.MealPlannerViewModel;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class FragmentMealPlannerBinding extends ViewDataBinding {
  @NonNull
  public final MealPlannerEmptyViewBinding emptyView;

  @NonNull
  public final TextView feedbackBar;

  @NonNull
  public final ConstraintLayout feedbackSyncContainer;

  @NonNull
  public final OverlayRelativeLayout overlayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SyncBarLayoutBinding syncBar;

  /**
   * Returned by getViewModel; it stays null until a model is assigned.
   */
  @Bindable
  protected MealPlannerViewModel mViewModel;

  /**
   * Receives the views found in the inflated layout; _localFieldCount is how many observable slots
   * the subclass tracks.
   */
  protected FragmentMealPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MealPlannerEmptyViewBinding emptyView, TextView feedbackBar,
      ConstraintLayout feedbackSyncContainer, OverlayRelativeLayout overlayLayout,
      RecyclerView recyclerView, TextView startButton, SwipeRefreshLayout swipeRefreshLayout,
      SyncBarLayoutBinding syncBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.feedbackBar = feedbackBar;
    this.feedbackSyncContainer = feedbackSyncContainer;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
    this.startButton = startButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.syncBar = syncBar;
  }

  public abstract void setViewModel(@Nullable MealPlannerViewModel viewModel);

  @Nullable
  public MealPlannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params; with true, the inflated view is
   * added to it.
   */
  @NonNull
  public static FragmentMealPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMealPlannerBinding>inflateInternal(inflater, R.layout.fragment_meal_planner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMealPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentMealPlannerBinding>inflateInternal(inflater, R.layout.fragment_meal_planner, null, false, component);
  }

  @NonNull
  public static FragmentMealPlannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMealPlannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_meal_planner and casts the result of the base bind call to
    // this type.
    return (FragmentMealPlannerBinding)bind(component, view, R.layout.fragment_meal_planner);
  }
}
