/*
 * Declares the binding type for the fragment_appliance layout. It exposes the layout's recycler
 * view, toolbar, progress bar, text views and main ConstraintLayout, plus two nested bindings,
 * emptyState and thermometerIntroduction. Two bindable variables, an ApplianceViewModel and an
 * OnApplianceClickListener, are stored by abstract setters that a concrete subclass must implement
 * and are read back by plain getters. Each static inflate and bind overload either takes a
 * component or uses DataBindingUtil's default one, and ends in inflateInternal or bind with
 * R.layout.fragment_appliance.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel;
import com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener;

public abstract class FragmentApplianceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView applianceRecyclerView;

  @NonNull
  public final TextView connectATool;

  @NonNull
  public final View connectAToolBackground;

  @NonNull
  public final TextView connectToolTitle;

  /**
   * This is a nested binding object rather than a view; the included layout's views and its own
   * click handler are reached through it.
   */
  @NonNull
  public final EmptyApplianceStateBinding emptyState;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView noToolsYet;

  @NonNull
  public final ProgressBar potAnimation;

  /**
   * Like emptyState, this is a nested binding, so its variables must be set on it directly.
   */
  @NonNull
  public final ViewThermometerIntroductionBinding thermometerIntroduction;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ApplianceViewModel mViewModel;

  @Bindable
  protected OnApplianceClickListener mClickHandler;

  protected FragmentApplianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView applianceRecyclerView, TextView connectATool, View connectAToolBackground,
      TextView connectToolTitle, EmptyApplianceStateBinding emptyState,
      ConstraintLayout mainLayout, TextView noToolsYet, ProgressBar potAnimation,
      ViewThermometerIntroductionBinding thermometerIntroduction, Toolbar toolbar) {
    // Every view field is final and set once here from what the subclass mapped, so the fields
    // never change for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.applianceRecyclerView = applianceRecyclerView;
    this.connectATool = connectATool;
    this.connectAToolBackground = connectAToolBackground;
    this.connectToolTitle = connectToolTitle;
    this.emptyState = emptyState;
    this.mainLayout = mainLayout;
    this.noToolsYet = noToolsYet;
    this.potAnimation = potAnimation;
    this.thermometerIntroduction = thermometerIntroduction;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value in mViewModel and marks its own dirty state so the next rebind
   * uses it.
   */
  public abstract void setViewModel(@Nullable ApplianceViewModel viewModel);

  @Nullable
  public ApplianceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * This is stored in mClickHandler; the getter below returns whatever was last set, or null if
   * nothing was.
   */
  public abstract void setClickHandler(@Nullable OnApplianceClickListener clickHandler);

  @Nullable
  public OnApplianceClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // It delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_appliance, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal creates; the generic type fixes
    // the return type without a cast.
    return ViewDataBinding.<FragmentApplianceBinding>inflateInternal(inflater, R.layout.fragment_appliance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_appliance, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root view is returned unattached, and the caller adds it.
    return ViewDataBinding.<FragmentApplianceBinding>inflateInternal(inflater, R.layout.fragment_appliance, null, false, component);
  }

  public static FragmentApplianceBinding bind(@NonNull View view) {
    // It binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentApplianceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base bind returns for this layout id.
    return (FragmentApplianceBinding)bind(component, view, R.layout.fragment_appliance);
  }
}
