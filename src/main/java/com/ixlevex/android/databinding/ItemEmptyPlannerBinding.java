/*
 * Holds the typed binding for the item_empty_planner layout; it exposes no view references and
 * carries only a bindable EmptyPlannerViewModel slot. The inflate and bind factories without a
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated overloads, which hand
 * R.layout.item_empty_planner to ViewDataBinding. Because setViewModel is abstract, the instances
 * returned are concrete subclasses.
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
import com.ixlevex.android.feature.meal.planner.empty.EmptyPlannerViewModel;

public abstract class ItemEmptyPlannerBinding extends ViewDataBinding {
  @Bindable
  protected EmptyPlannerViewModel mViewModel;

  /**
   * No view references are passed, so only the base class state is set up here.
   */
  protected ItemEmptyPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EmptyPlannerViewModel viewModel);

  @Nullable
  public EmptyPlannerViewModel getViewModel() {
    // Null until setViewModel has been called on the concrete binding.
    return mViewModel;
  }

  @NonNull
  public static ItemEmptyPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEmptyPlannerBinding>inflateInternal(inflater, R.layout.item_empty_planner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEmptyPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ItemEmptyPlannerBinding>inflateInternal(inflater, R.layout.item_empty_planner, null, false, component);
  }

  public static ItemEmptyPlannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyPlannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id; the cast assumes view is the root of an
    // item_empty_planner inflation.
    return (ItemEmptyPlannerBinding)bind(component, view, R.layout.item_empty_planner);
  }
}
