/*
 * Abstract binding for the onboarding layout: it exposes the back button, content frame, circular
 * progress view, two top images and a Guideline, and stores the view model given through
 * setSharedViewModel. Each inflate and bind overload without a component argument fills in
 * DataBindingUtil's default component. They then pass R.layout.activity_on_boarding to the
 * ViewDataBinding helpers, which build the concrete subclass.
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

/**
 * Data binding base for activity_on_boarding, with the shared OnBoardingViewModel variable.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.FrameLayout contentFrame;

  /**
   * A custom OnboardingCircleProgressView, so the layout must declare exactly this type for the
   * binding to build.
   */
  @NonNull
  public final com.ixlevex.android.feature.onboarding.views.OnboardingCircleProgressView progress;

  @NonNull
  public final android.widget.ImageView topImage1;

  @NonNull
  public final android.widget.ImageView topImage2;

  /**
   * A ConstraintLayout Guideline, a positioning helper that is not drawn, exposed alongside the
   * drawn views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline topImageBottom;

  /**
   * Written by the subclass's setSharedViewModel and returned unchanged by getSharedViewModel;
   * null until a model is set.
   */
  @Bindable
  protected com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel mSharedViewModel;

  /**
   * The six views arrive from the subclass in this order and are assigned once; _localFieldCount
   * tells the base how many observables may be watched.
   */
  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton backButton,
      android.widget.FrameLayout contentFrame,
      com.ixlevex.android.feature.onboarding.views.OnboardingCircleProgressView progress,
      android.widget.ImageView topImage1,
      android.widget.ImageView topImage2,
      androidx.constraintlayout.widget.Guideline topImageBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentFrame = contentFrame;
    this.progress = progress;
    this.topImage1 = topImage1;
    this.topImage2 = topImage2;
    this.topImageBottom = topImageBottom;
  }

  /**
   * Each concrete subclass decides how a new model, or null, updates the views.
   */
  public abstract void setSharedViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel sharedViewModel);

  @Nullable
  public com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_on_boarding layout, since the base bind is given
    // that layout id and the result is cast.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
