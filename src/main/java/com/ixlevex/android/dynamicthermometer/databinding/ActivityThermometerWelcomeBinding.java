/*
 * Gives typed access to the eleven views of the welcome screen layout, including its toolbar, two
 * buttons, guideline and several image and text views, and keeps a WelcomeViewModel as a bindable
 * variable. Instances come from the static inflate and bind methods, which resolve
 * R.layout.activity_thermometer_welcome through ViewDataBinding. A concrete subclass implements
 * setViewModel, and getViewModel returns whatever it stored.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel;

public abstract class ActivityThermometerWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundGradient;

  @NonNull
  public final Button buyNow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button letsGo;

  @NonNull
  public final ImageView steak;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ImageView thermo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final TextView welcomeDescription;

  @NonNull
  public final TextView welcomeTitle;

  /**
   * Null until a subclass's setViewModel stores a view model; getViewModel returns it unchanged.
   */
  @Bindable
  protected WelcomeViewModel mViewModel;

  /**
   * All eleven views arrive already located by the subclass, so none is looked up here;
   * _localFieldCount sizes the base class's table of observed fields.
   */
  protected ActivityThermometerWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundGradient, Button buyNow, ConstraintLayout container,
      Button letsGo, ImageView steak, TextView textView12, ImageView thermo, Toolbar toolbar,
      Guideline verticalGuideline, TextView welcomeDescription, TextView welcomeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGradient = backgroundGradient;
    this.buyNow = buyNow;
    this.container = container;
    this.letsGo = letsGo;
    this.steak = steak;
    this.textView12 = textView12;
    this.thermo = thermo;
    this.toolbar = toolbar;
    this.verticalGuideline = verticalGuideline;
    this.welcomeDescription = welcomeDescription;
    this.welcomeTitle = welcomeTitle;
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates under root, but only when attachToRoot is true is the new view added to it; otherwise
   * root just supplies layout params.
   */
  @NonNull
  public static ActivityThermometerWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThermometerWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThermometerWelcomeBinding>inflateInternal(inflater, R.layout.activity_thermometer_welcome, root, attachToRoot, component);
  }

  /**
   * Shortcut with no parent: the returned root view is unattached, so the caller must place it,
   * typically with setContentView.
   */
  @NonNull
  public static ActivityThermometerWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThermometerWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThermometerWelcomeBinding>inflateInternal(inflater, R.layout.activity_thermometer_welcome, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating one; the deprecated overload
   * below lets a caller pass its own binding component in place of the default.
   */
  public static ActivityThermometerWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThermometerWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityThermometerWelcomeBinding)bind(component, view, R.layout.activity_thermometer_welcome);
  }
}
