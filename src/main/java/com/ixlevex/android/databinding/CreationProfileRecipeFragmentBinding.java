/*
 * Declares the typed views and the nullable CreationProfileRecipeViewModel for the
 * creation_profile_recipe_fragment layout, and leaves setViewModel to a concrete subclass. Its
 * inflate and bind factories pass the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. Overloads without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.CreationProfileRecipeViewModel;

public abstract class CreationProfileRecipeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final ProgressBar potAnimation;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected CreationProfileRecipeViewModel mViewModel;

  /**
   * Each view is stored as passed. _localFieldCount tells the base class how many observable slots
   * a subclass will register.
   */
  protected CreationProfileRecipeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyTitle, TextView emptyView, RecyclerView gridView,
      ProgressBar potAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.gridView = gridView;
    this.potAnimation = potAnimation;
  }

  /**
   * Declared here so callers can supply the model without knowing which subclass was created.
   */
  public abstract void setViewModel(@Nullable CreationProfileRecipeViewModel viewModel);

  @Nullable
  public CreationProfileRecipeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreationProfileRecipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the new view tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CreationProfileRecipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CreationProfileRecipeFragmentBinding>inflateInternal(inflater, R.layout.creation_profile_recipe_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CreationProfileRecipeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CreationProfileRecipeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false leaves the caller to attach the returned root view.
    return ViewDataBinding.<CreationProfileRecipeFragmentBinding>inflateInternal(inflater, R.layout.creation_profile_recipe_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static CreationProfileRecipeFragmentBinding bind(@NonNull View view) {
    // view must be the root of an already inflated creation_profile_recipe_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CreationProfileRecipeFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the library returning a subclass of this type for this layout id.
    return (CreationProfileRecipeFragmentBinding)bind(bindingComponent, view, R.layout.creation_profile_recipe_fragment);
  }
}
