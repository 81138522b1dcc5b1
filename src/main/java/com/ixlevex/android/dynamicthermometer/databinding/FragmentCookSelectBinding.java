/*
 * Gives typed access to the cook-selection fragment layout. It exposes nine views as final fields:
 * a motion layout at the root, a recycler view of cook options, the device name, status and image,
 * two progress bars, a collapsing container and a text view. It also holds a pre-cook view model
 * and a cook-select view model. inflate and bind build the concrete binding for the
 * fragment_cook_select layout, and callers then set the view models. The setters are abstract, so
 * change tracking and rebinding happen in the subclass. The getters return only what was last set.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookSelectViewModel;
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel;

public abstract class FragmentCookSelectBinding extends ViewDataBinding {
  /**
   * Its visibility comes from the pre-cook tool bar ui model's search progress visibility.
   */
  @NonNull
  public final ProgressBar applianceSearchingProgressBar;

  /**
   * Located by id only; no expression binds to it.
   */
  @NonNull
  public final ConstraintLayout collapsingLayout;

  /**
   * Its cook options are set from the cook-select view model's option list, together with the view
   * model itself.
   */
  @NonNull
  public final RecyclerView cookOptionsRv;

  /**
   * Root view of the layout, held in binding slot 0.
   */
  @NonNull
  public final MotionLayout cookSelectMotionLayout;

  @NonNull
  public final ImageView deviceImage;

  /**
   * Its text is set from an int supplied by the cook-select view model.
   */
  @NonNull
  public final TextView deviceName;

  /**
   * Its text, start drawable and animation all come from the pre-cook tool bar ui model.
   */
  @NonNull
  public final TextView deviceStatus;

  /**
   * Shown or hidden according to the cook-select view model's loading flag.
   */
  @NonNull
  public final ProgressBar potAnimation;

  /**
   * Located by id only, like collapsingLayout.
   */
  @NonNull
  public final TextView typeOfMeatTv;

  /**
   * Stays null until setPreCookViewModel runs.
   */
  @Bindable
  protected PreCookViewModel mPreCookViewModel;

  /**
   * Stays null until setCookSelectViewModel runs; this is the source of the name, image, option
   * list and loading flag.
   */
  @Bindable
  protected CookSelectViewModel mCookSelectViewModel;

  protected FragmentCookSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar applianceSearchingProgressBar, ConstraintLayout collapsingLayout,
      RecyclerView cookOptionsRv, MotionLayout cookSelectMotionLayout, ImageView deviceImage,
      TextView deviceName, TextView deviceStatus, ProgressBar potAnimation, TextView typeOfMeatTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applianceSearchingProgressBar = applianceSearchingProgressBar;
    this.collapsingLayout = collapsingLayout;
    this.cookOptionsRv = cookOptionsRv;
    this.cookSelectMotionLayout = cookSelectMotionLayout;
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.potAnimation = potAnimation;
    this.typeOfMeatTv = typeOfMeatTv;
  }

  public abstract void setPreCookViewModel(@Nullable PreCookViewModel preCookViewModel);

  @Nullable
  public PreCookViewModel getPreCookViewModel() {
    return mPreCookViewModel;
  }

  public abstract void setCookSelectViewModel(@Nullable CookSelectViewModel cookSelectViewModel);

  @Nullable
  public CookSelectViewModel getCookSelectViewModel() {
    return mCookSelectViewModel;
  }

  @NonNull
  public static FragmentCookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the root view is added to root,
    // otherwise the parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCookSelectBinding>inflateInternal(inflater, R.layout.fragment_cook_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against one and the view is
    // returned unattached.
    return ViewDataBinding.<FragmentCookSelectBinding>inflateInternal(inflater, R.layout.fragment_cook_select, null, false, component);
  }

  public static FragmentCookSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCookSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view already inflated from this layout; the layout id picks the
    // class, which makes the cast line up.
    return (FragmentCookSelectBinding)bind(component, view, R.layout.fragment_cook_select);
  }
}
