/*
 * Declares the views of the activity_welcome_screen layout for the data binding library: a
 * MotionLayout, several text views and several images, plus a bindable WelcomeScreenViewModel. A
 * subclass does the concrete wiring, including how setViewModel updates the views. This class
 * holds the fields and the shared mViewModel. All inflate overloads end in inflateInternal with
 * this layout id, and both bind overloads go through ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent.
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

public abstract class ActivityWelcomeScreenBinding extends ViewDataBinding {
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
   * Set by the subclass's setViewModel and null until then. getViewModel returns it as stored.
   */
  @Bindable
  protected WelcomeScreenViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass needs. The ten view references
   * are stored once and never reassigned.
   */
  protected ActivityWelcomeScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView connectSmartThermo, TextView existingUserBtn,
      ImageView ivIxlevex, MotionLayout motionLayout, TextView newUserBtn, TextView skipView,
      ImageView strawberry, ImageView topImage1, ImageView topImage2, TextView welcomeTitle) {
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
   * Subclasses store the model in mViewModel. How the views react to it is defined there.
   */
  public abstract void setViewModel(@Nullable WelcomeScreenViewModel viewModel);

  @Nullable
  public WelcomeScreenViewModel getViewModel() {
    // Returns the last model set, or null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the parent and the attach flag straight to the library's inflation for this layout
    // id.
    return ViewDataBinding.<ActivityWelcomeScreenBinding>inflateInternal(inflater, R.layout.activity_welcome_screen, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityWelcomeScreenBinding>inflateInternal(inflater, R.layout.activity_welcome_screen, null, false, component);
  }

  public static ActivityWelcomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library return the binding for this view, and the result is cast to
    // this type.
    return (ActivityWelcomeScreenBinding)bind(component, view, R.layout.activity_welcome_screen);
  }
}
