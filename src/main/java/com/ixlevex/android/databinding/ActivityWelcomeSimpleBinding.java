/*
 * Declares the binding type for the simple welcome layout: ten view references fixed at
 * construction and one bindable WelcomeScreenViewModel variable, the same model type the
 * welcome-pro binding uses. setViewModel is left abstract for the subclass, and getViewModel
 * returns the stored field, which is null until a model is set. The static inflate and bind
 * overloads hand the activity_welcome_simple layout id to ViewDataBinding, using DataBindingUtil's
 * default component when the caller gives none.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.welcome.WelcomeScreenViewModel;

public abstract class ActivityWelcomeSimpleBinding extends ViewDataBinding {
  /**
   * Here the connect and new-user controls are TextViews, unlike the CardViews of the pro layout,
   * so code shared between the two bindings cannot rely on the field types matching.
   */
  @NonNull
  public final TextView connectSmartThermo;

  @NonNull
  public final TextView existingUserBtn;

  @NonNull
  public final ImageView ivIxlevex;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final TextView newUserBtn;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final ImageView strawberry;

  @NonNull
  public final ImageView topImage1;

  @NonNull
  public final ImageView topImage2;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Written by the subclass's setViewModel; read here only by getViewModel.
   */
  @Bindable
  protected WelcomeScreenViewModel mViewModel;

  /**
   * Parameter order must match the order in which the subclass passes views from its binding
   * array; all ten are kept exactly as given.
   */
  protected ActivityWelcomeSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectSmartThermo, TextView existingUserBtn, ImageView ivIxlevex,
      MotionLayout motionLayout, TextView newUserBtn, TextView skipView, ImageView strawberry,
      ImageView topImage1, ImageView topImage2, TextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectSmartThermo = connectSmartThermo;
    this.existingUserBtn = existingUserBtn;
    this.ivIxlevex = ivIxlevex;
    this.motionLayout = motionLayout;
    this.newUserBtn = newUserBtn;
    this.skipView = skipView;
    this.strawberry = strawberry;
    this.topImage1 = topImage1;
    this.topImage2 = topImage2;
    this.welcomeTitle = welcomeTitle;
  }

  /**
   * None of the factories here call it, so a new binding has no model until the caller sets one.
   */
  public abstract void setViewModel(@Nullable WelcomeScreenViewModel viewModel);

  @Nullable
  public WelcomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and leaves the inflation to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeSimpleBinding>inflateInternal(inflater, R.layout.activity_welcome_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeSimpleBinding>inflateInternal(inflater, R.layout.activity_welcome_simple, null, false, component);
  }

  @NonNull
  public static ActivityWelcomeSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWelcomeSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, so view should come
    // from activity_welcome_simple for the cast to hold.
    return (ActivityWelcomeSimpleBinding)bind(component, view, R.layout.activity_welcome_simple);
  }
}
