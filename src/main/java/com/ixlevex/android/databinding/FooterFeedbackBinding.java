/*
 * Declares the typed binding for the meal planner feedback footer. It holds a bindable
 * MealPlannerFooterUI in mViewModel and exposes no public view fields. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind for the footer_feedback layout, and the
 * overloads without a component fill in DataBindingUtil's default component. The concrete subclass
 * implements setViewModel.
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
import com.ixlevex.android.feature.meal.planner.MealPlannerFooterUI;

public abstract class FooterFeedbackBinding extends ViewDataBinding {
  /**
   * Only assigned through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected MealPlannerFooterUI mViewModel;

  protected FooterFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MealPlannerFooterUI viewModel);

  @Nullable
  public MealPlannerFooterUI getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FooterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the footer is added to root, so root must then be non-null.
    return ViewDataBinding.<FooterFeedbackBinding>inflateInternal(inflater, R.layout.footer_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FooterFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the footer detached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<FooterFeedbackBinding>inflateInternal(inflater, R.layout.footer_feedback, null, false, component);
  }

  @NonNull
  public static FooterFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base class which binding to build for the view; the cast assumes it
    // yields this type.
    return (FooterFeedbackBinding)bind(component, view, R.layout.footer_feedback);
  }
}
