/*
 * Holds the two text views of the empty recipes layout and a ProCollectionListingViewModel. Its
 * static factories inflate R.layout.empty_recipes or bind an existing view of that layout.
 * Overloads without a component add DataBindingUtil.getDefaultComponent and forward to the
 * deprecated component-taking ones, which call into ViewDataBinding. The subclass implements
 * setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel;

public abstract class EmptyRecipesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyDetails;

  @NonNull
  public final TextView emptyTitle;

  /**
   * The subclass reads this when the details text is clicked; while it is null, clicks do nothing.
   */
  @Bindable
  protected ProCollectionListingViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because nothing in this layout is observed.
   */
  protected EmptyRecipesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyDetails, TextView emptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDetails = emptyDetails;
    this.emptyTitle = emptyTitle;
  }

  public abstract void setViewModel(@Nullable ProCollectionListingViewModel viewModel);

  @Nullable
  public ProCollectionListingViewModel getViewModel() {
    // Null until setViewModel runs.
    return mViewModel;
  }

  @NonNull
  public static EmptyRecipesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so no parent layout params are applied.
    return (EmptyRecipesBinding)ViewDataBinding.<EmptyRecipesBinding>inflateInternal(inflater, R.layout.empty_recipes, null, false, component);
  }

  @NonNull
  public static EmptyRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyRecipesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return (EmptyRecipesBinding)ViewDataBinding.<EmptyRecipesBinding>inflateInternal(inflater, R.layout.empty_recipes, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyRecipesBinding bind(@NonNull View view) {
    // The view must be the root of an inflated empty_recipes layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyRecipesBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyRecipesBinding)bind(component, view, R.layout.empty_recipes);
  }
}
