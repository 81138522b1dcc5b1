/*
 * Defines what the filter bottom sheet exposes: the close button view and a bindable
 * RecipesSortViewModel, plus static factories for the collection_recipes_filter_bottom_sheet
 * layout. The inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads that do take one. A concrete subclass implements
 * setViewModel and does the view updates.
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
import com.ixlevex.android.feature.collection.model.RecipesSortViewModel;

public abstract class CollectionRecipesFilterBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until a view model has been
   * set.
   */
  @Bindable
  protected RecipesSortViewModel mViewModel;

  protected CollectionRecipesFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton) {
    // _localFieldCount reserves the slots in which the base class tracks observables; the concrete
    // subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(@Nullable RecipesSortViewModel viewModel);

  @Nullable
  public RecipesSortViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CollectionRecipesFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionRecipesFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for the new view.
    return ViewDataBinding.<CollectionRecipesFilterBottomSheetBinding>inflateInternal(inflater, R.layout.collection_recipes_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionRecipesFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionRecipesFilterBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the view is inflated detached, so layout parameters that
    // would come from a parent are not applied.
    return ViewDataBinding.<CollectionRecipesFilterBottomSheetBinding>inflateInternal(inflater, R.layout.collection_recipes_filter_bottom_sheet, null, false, component);
  }

  public static CollectionRecipesFilterBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionRecipesFilterBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this bottom-sheet layout.
    return (CollectionRecipesFilterBottomSheetBinding)bind(component, view, R.layout.collection_recipes_filter_bottom_sheet);
  }
}
