/*
 * Declares the view fields and factory methods for the select-oven screen's binding. The
 * constructor fills the four view references once, and the view model lives in mViewModel, which a
 * subclass writes through setViewModel. Every inflate and bind overload ends in inflateInternal or
 * bind with the fragment_select_oven layout. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenViewModel;

public abstract class FragmentSelectOvenBinding extends ViewDataBinding {
  @NonNull
  public final Guideline actionBarGuideline;

  @NonNull
  public final RecyclerView ovenCookModeRecyclerView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView selectOvenModeTitle;

  @Bindable
  protected SelectOvenViewModel mViewModel;

  /**
   * _localFieldCount is the number of watched observable slots the subclass uses; it is passed on
   * to ViewDataBinding unchanged.
   */
  protected FragmentSelectOvenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline actionBarGuideline, RecyclerView ovenCookModeRecyclerView,
      ConstraintLayout root, TextView selectOvenModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarGuideline = actionBarGuideline;
    this.ovenCookModeRecyclerView = ovenCookModeRecyclerView;
    this.root = root;
    this.selectOvenModeTitle = selectOvenModeTitle;
  }

  public abstract void setViewModel(@Nullable SelectOvenViewModel viewModel);

  @Nullable
  public SelectOvenViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSelectOvenBinding)ViewDataBinding.<FragmentSelectOvenBinding>inflateInternal(inflater, R.layout.fragment_select_oven, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectOvenBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, so the view is inflated with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOvenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout's root layout_ attributes are not resolved, and the caller
    // must add getRoot() to a container itself.
    return (FragmentSelectOvenBinding)ViewDataBinding.<FragmentSelectOvenBinding>inflateInternal(inflater, R.layout.fragment_select_oven, null, false, component);
  }

  @NonNull
  public static FragmentSelectOvenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectOvenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a fragment_select_oven layout; the result is cast
    // to this type.
    return (FragmentSelectOvenBinding)bind(component, view, R.layout.fragment_select_oven);
  }
}
