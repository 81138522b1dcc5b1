/*
 * Declares the binding type for the welcome-pro layout: eight view references fixed at
 * construction and one bindable WelcomeScreenViewModel variable. setViewModel is abstract, so the
 * subclass decides how a new model is stored and how views are refreshed, while getViewModel
 * returns whatever that setter last stored, or null before any model is set. The static inflate
 * and bind overloads all end in ViewDataBinding's inflateInternal or bind with the
 * activity_welcome_pro layout id, using DataBindingUtil's default component when the caller gives
 * none.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.welcome.WelcomeScreenViewModel;

public abstract class ActivityWelcomeProBinding extends ViewDataBinding {
  @NonNull
  public final CardView connectSmartThermo;

  @NonNull
  public final ImageView ivIxlevex;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final CardView newUserBtn;

  @NonNull
  public final LinearLayout orLayout;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final ImageView topImage1;

  @NonNull
  public final ImageView topImage2;

  @Bindable
  protected WelcomeScreenViewModel mViewModel;

  /**
   * Views arrive already resolved, so this parameter order must match the order in which the
   * subclass passes its binding-array entries; a mismatch would store the wrong view in a field or
   * fail the cast.
   */
  protected ActivityWelcomeProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView connectSmartThermo, ImageView ivIxlevex, MotionLayout motionLayout,
      CardView newUserBtn, LinearLayout orLayout, TextView skipView, ImageView topImage1,
      ImageView topImage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectSmartThermo = connectSmartThermo;
    this.ivIxlevex = ivIxlevex;
    this.motionLayout = motionLayout;
    this.newUserBtn = newUserBtn;
    this.orLayout = orLayout;
    this.skipView = skipView;
    this.topImage1 = topImage1;
    this.topImage2 = topImage2;
  }

  /**
   * None of the factories here call it, so a freshly made binding has no model until the caller
   * sets one.
   */
  public abstract void setViewModel(@Nullable WelcomeScreenViewModel viewModel);

  @Nullable
  public WelcomeScreenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lets the four-argument overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeProBinding>inflateInternal(inflater, R.layout.activity_welcome_pro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeProBinding>inflateInternal(inflater, R.layout.activity_welcome_pro, null, false, component);
  }

  @NonNull
  public static ActivityWelcomeProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWelcomeProBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for view, so view should come from
    // activity_welcome_pro for the cast to hold.
    return (ActivityWelcomeProBinding)bind(component, view, R.layout.activity_welcome_pro);
  }
}
