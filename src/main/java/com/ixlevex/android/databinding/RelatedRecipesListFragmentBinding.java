/*
 * Declares the binding for the related_recipes_list_fragment layout: it holds the four exposed
 * views and the UserIngredientsViewModel variable, and leaves setViewModel to a subclass. Every
 * static inflate and bind helper comes down to ViewDataBinding.inflateInternal or bind with that
 * layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel;

public abstract class RelatedRecipesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline loadingGuideline;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final TextView recipeCategory;

  @NonNull
  public final RecyclerView recipesRecyclerView;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as it stands.
   */
  @Bindable
  protected UserIngredientsViewModel mViewModel;

  protected RelatedRecipesListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline loadingGuideline, ProgressBar potAnimation,
      TextView recipeCategory, RecyclerView recipesRecyclerView) {
    // _localFieldCount sizes the observable slots that the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingGuideline = loadingGuideline;
    this.potAnimation = potAnimation;
    this.recipeCategory = recipeCategory;
    this.recipesRecyclerView = recipesRecyclerView;
  }

  public abstract void setViewModel(@Nullable UserIngredientsViewModel viewModel);

  @Nullable
  public UserIngredientsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RelatedRecipesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedRecipesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelatedRecipesListFragmentBinding>inflateInternal(inflater, R.layout.related_recipes_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RelatedRecipesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedRecipesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view is left without parent layout
    // parameters.
    return ViewDataBinding.<RelatedRecipesListFragmentBinding>inflateInternal(inflater, R.layout.related_recipes_list_fragment, null, false, component);
  }

  @NonNull
  public static RelatedRecipesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedRecipesListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (RelatedRecipesListFragmentBinding)bind(component, view, R.layout.related_recipes_list_fragment);
  }
}
