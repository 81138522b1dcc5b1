/*
 * Declares the binding for the collection_filter_bottom_sheet layout. It exposes the close button
 * and a bindable sort view model, leaves the view model setter to a subclass, and offers static
 * inflate and bind methods that create or attach a concrete binding through ViewDataBinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.CollectionsSortViewModel;

public abstract class CollectionFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;
  /**
   * Returned by getViewModel; a subclass assigns it in setViewModel and then schedules the rebind.
   */
  @Bindable
  protected CollectionsSortViewModel mViewModel;

  protected CollectionFilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(@Nullable CollectionsSortViewModel viewModel);

  @Nullable
  public CollectionsSortViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; attachToParent decides whether the new root is added to
   * parent.
   */
  @NonNull
  public static CollectionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (CollectionFilterBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.collection_filter_bottom_sheet, parent, attachToParent, component);
  }

  @NonNull
  public static CollectionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root is neither attached nor given layout params derived from a parent.
   */
  @NonNull
  @Deprecated
  public static CollectionFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CollectionFilterBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.collection_filter_bottom_sheet, null, false, component);
  }

  /**
   * Binds a view that was already inflated from collection_filter_bottom_sheet, using the default
   * component.
   */
  public static CollectionFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionFilterBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CollectionFilterBottomSheetBinding)bind(component, view, R.layout.collection_filter_bottom_sheet);
  }
}
