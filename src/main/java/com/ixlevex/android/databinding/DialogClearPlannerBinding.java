/*
 * Declares the binding for dialog_clear_planner: six view fields filled by the constructor and a
 * bindable ClearPlannerViewModel whose setter is left to DialogClearPlannerBindingImpl. Every
 * static inflate and bind overload routes to ViewDataBinding with this layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), and the inflate
 * overload without a parent inflates the layout detached.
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
import com.ixlevex.android.feature.meal.planner.actions.ClearPlannerViewModel;

public abstract class DialogClearPlannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final TextView clearMadeButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Holds the current view model; only the subclass's setViewModel writes it, and getViewModel
   * returns null until that has run.
   */
  @Bindable
  protected ClearPlannerViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the binding can watch; DialogClearPlannerBindingImpl
   * passes 1, for the view model's recipeMade flag.
   */
  protected DialogClearPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView clearAllButton, TextView clearMadeButton, ImageView close,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clearAllButton = clearAllButton;
    this.clearMadeButton = clearMadeButton;
    this.close = close;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ClearPlannerViewModel viewModel);

  @Nullable
  public ClearPlannerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogClearPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClearPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_clear_planner and returns its binding; attachToRoot
    // decides whether root receives the new view or only supplies layout parameters.
    return ViewDataBinding.<DialogClearPlannerBinding>inflateInternal(inflater, R.layout.dialog_clear_planner, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClearPlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogClearPlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogClearPlannerBinding>inflateInternal(inflater, R.layout.dialog_clear_planner, null, false, component);
  }

  public static DialogClearPlannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClearPlannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from dialog_clear_planner, the layout id bind is given to choose
    // the binding.
    return (DialogClearPlannerBinding)bind(component, view, R.layout.dialog_clear_planner);
  }
}
