/*
 * Declares the abstract binding for the subscription plan layout. It holds the pricingCompose view
 * and the current SubPlanUI, and subclasses implement setPlanUi to push plan changes into the
 * views. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.subscription_plan_layout. The overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.SubPlanUI;

public abstract class SubscriptionPlanLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView pricingCompose;

  @Bindable
  protected SubPlanUI mPlanUi;

  protected SubscriptionPlanLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView pricingCompose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pricingCompose = pricingCompose;
  }

  public abstract void setPlanUi(@Nullable SubPlanUI planUi);

  @Nullable
  public SubPlanUI getPlanUi() {
    return mPlanUi;
  }

  @NonNull
  public static SubscriptionPlanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscriptionPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubscriptionPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SubscriptionPlanLayoutBinding>inflateInternal(inflater, R.layout.subscription_plan_layout, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SubscriptionPlanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscriptionPlanLayoutBinding>inflateInternal(inflater, R.layout.subscription_plan_layout, null, false, component);
  }

  public static SubscriptionPlanLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubscriptionPlanLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for this view, and the
    // result is cast to this type.
    return (SubscriptionPlanLayoutBinding)bind(component, view, R.layout.subscription_plan_layout);
  }
}
