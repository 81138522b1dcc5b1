/*
 * Exposes the step description and step title TextViews of the recipe directions display layout
 * and a bindable RecipeItemViewModel, with static factories that inflate
 * R.layout.regular_recipe_directions_display or bind to a view already built from it. setViewModel
 * is abstract; the concrete class keeps the value in mViewModel and schedules a rebind, and
 * getViewModel returns the stored field. Factories that take no component fall back to the default
 * component from DataBindingUtil.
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
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel;

public abstract class RegularRecipeDirectionsDisplayBinding extends ViewDataBinding {
  @NonNull
  public final TextView stepDescription;

  @NonNull
  public final TextView stepTitle;

  /**
   * Null until setViewModel is called; the concrete binding reads stepTitle, description and
   * isStepAvailable from it.
   */
  @Bindable
  protected RecipeItemViewModel mViewModel;

  /**
   * The concrete class supplies stepDescription from bindings[2] and stepTitle from bindings[1],
   * in this parameter order.
   */
  protected RegularRecipeDirectionsDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView stepDescription, TextView stepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepDescription = stepDescription;
    this.stepTitle = stepTitle;
  }

  @Nullable
  public RecipeItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RecipeItemViewModel viewModel);

  @NonNull
  public static RegularRecipeDirectionsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegularRecipeDirectionsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegularRecipeDirectionsDisplayBinding>inflateInternal(inflater, R.layout.regular_recipe_directions_display, root, attachToRoot, component);
  }

  @NonNull
  public static RegularRecipeDirectionsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegularRecipeDirectionsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the root comes back detached.
    return ViewDataBinding.<RegularRecipeDirectionsDisplayBinding>inflateInternal(inflater, R.layout.regular_recipe_directions_display, null, false, component);
  }

  public static RegularRecipeDirectionsDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegularRecipeDirectionsDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of this layout.
    return (RegularRecipeDirectionsDisplayBinding)bind(component, view, R.layout.regular_recipe_directions_display);
  }
}
