/*
 * Holds typed references to the views of the onboarding upsell layout. Each public final field is
 * assigned once in the constructor: annualPlan and monthlyPlan are nested
 * SubscriptionPlanLayoutBinding objects for included plan layouts, and the rest are plain views
 * and guidelines. The static inflate and bind factories create instances from
 * R.layout.fragment_onboarding_upsell through ViewDataBinding. A concrete subclass supplies
 * setViewModel to attach a ProOnboardingUpsellViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProOnboardingUpsellViewModel;

public abstract class FragmentOnboardingUpsellBinding extends ViewDataBinding {
  @NonNull
  public final SubscriptionPlanLayoutBinding annualPlan;

  @NonNull
  public final AppCompatImageView drawableStartReason1;

  @NonNull
  public final AppCompatImageView drawableStartReason2;

  @NonNull
  public final AppCompatImageView drawableStartReason3;

  @NonNull
  public final AppCompatImageView drawableStartReason4;

  @NonNull
  public final Guideline guidelineBulletsEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final SubscriptionPlanLayoutBinding monthlyPlan;

  @NonNull
  public final AppCompatTextView planTitle;

  @NonNull
  public final TextView reason1;

  @NonNull
  public final TextView reason2;

  @NonNull
  public final TextView reason3;

  @NonNull
  public final TextView reason4;

  @NonNull
  public final TextView subscribeButton2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  @Bindable
  protected ProOnboardingUpsellViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observables the
   * subclass can watch.
   */
  protected FragmentOnboardingUpsellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SubscriptionPlanLayoutBinding annualPlan,
      AppCompatImageView drawableStartReason1, AppCompatImageView drawableStartReason2,
      AppCompatImageView drawableStartReason3, AppCompatImageView drawableStartReason4,
      Guideline guidelineBulletsEnd, Guideline guidelineStart,
      SubscriptionPlanLayoutBinding monthlyPlan, AppCompatTextView planTitle, TextView reason1,
      TextView reason2, TextView reason3, TextView reason4, TextView subscribeButton2,
      TextView subtitle, TextView terms, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annualPlan = annualPlan;
    this.drawableStartReason1 = drawableStartReason1;
    this.drawableStartReason2 = drawableStartReason2;
    this.drawableStartReason3 = drawableStartReason3;
    this.drawableStartReason4 = drawableStartReason4;
    this.guidelineBulletsEnd = guidelineBulletsEnd;
    this.guidelineStart = guidelineStart;
    this.monthlyPlan = monthlyPlan;
    this.planTitle = planTitle;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
    this.reason4 = reason4;
    this.subscribeButton2 = subscribeButton2;
    this.subtitle = subtitle;
    this.terms = terms;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which decides how a new view model leads to a rebind.
   */
  public abstract void setViewModel(@Nullable ProOnboardingUpsellViewModel viewModel);

  @Nullable
  public ProOnboardingUpsellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOnboardingUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree is inflated without layout params
    // from a parent.
    return ViewDataBinding.<FragmentOnboardingUpsellBinding>inflateInternal(inflater, R.layout.fragment_onboarding_upsell, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentOnboardingUpsellBinding>inflateInternal(inflater, R.layout.fragment_onboarding_upsell, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingUpsellBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingUpsellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (FragmentOnboardingUpsellBinding)bind(component, view, R.layout.fragment_onboarding_upsell);
  }
}
