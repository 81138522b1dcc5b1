/*
 * Holds typed references to the views of the fragment_select_cook_food layout, among them a
 * MotionLayout, a RecyclerView of cook options and two progress bars. It also holds two bindable
 * view models, PreCookViewModel and SelectCookFoodViewModel. Static factories either inflate that
 * layout or wrap a view already inflated from it, each going through ViewDataBinding with
 * R.layout.fragment_select_cook_food and the default component unless one is given. The views are
 * fixed in the constructor, and only the two model references change afterwards, through abstract
 * setters that a concrete subclass supplies.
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
import com.ixlevex.android.dynamicthermometer.cooking.model.SelectCookFoodViewModel;
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel;

public abstract class FragmentSelectCookFoodBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar applianceSearchingProgressBar;

  @NonNull
  public final ConstraintLayout collapsingLayout;

  @NonNull
  public final RecyclerView cookOptionsRv;

  @NonNull
  public final MotionLayout cookSelectMotionLayout;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final TextView typeOfMeatTv;

  /**
   * Both model fields start null and their getters return them unchanged; either one can be set
   * without the other.
   */
  @Bindable
  protected PreCookViewModel mPreCookViewModel;

  @Bindable
  protected SelectCookFoodViewModel mCookSelectViewModel;

  /**
   * Stores the views the subclass has located; the local field count goes to the base class to
   * size its observer slots.
   */
  protected FragmentSelectCookFoodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar applianceSearchingProgressBar,
      ConstraintLayout collapsingLayout, RecyclerView cookOptionsRv,
      MotionLayout cookSelectMotionLayout, ImageView deviceImage, TextView deviceName,
      TextView deviceStatus, ProgressBar potAnimation, TextView typeOfMeatTv) {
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

  /**
   * Left to the concrete subclass; the getter below only returns the stored field.
   */
  public abstract void setPreCookViewModel(@Nullable PreCookViewModel preCookViewModel);

  @Nullable
  public PreCookViewModel getPreCookViewModel() {
    return mPreCookViewModel;
  }

  /**
   * Same contract as the pre-cook setter, for the cook-selection model.
   */
  public abstract void setCookSelectViewModel(
      @Nullable SelectCookFoodViewModel cookSelectViewModel);

  @Nullable
  public SelectCookFoodViewModel getCookSelectViewModel() {
    return mCookSelectViewModel;
  }

  /**
   * With attachToParent false the parent only supplies layout parameters, as LayoutInflater does;
   * with true the root is added to it.
   */
  @NonNull
  public static FragmentSelectCookFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated variants take an explicit binding component, and the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentSelectCookFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCookFoodBinding>inflateInternal(inflater, R.layout.fragment_select_cook_food, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectCookFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCookFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root has no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<FragmentSelectCookFoodBinding>inflateInternal(inflater, R.layout.fragment_select_cook_food, null, false, component);
  }

  public static FragmentSelectCookFoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCookFoodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view that has to come from fragment_select_cook_food; the
    // cast relies on that.
    return (FragmentSelectCookFoodBinding)bind(component, view, R.layout.fragment_select_cook_food);
  }
}
