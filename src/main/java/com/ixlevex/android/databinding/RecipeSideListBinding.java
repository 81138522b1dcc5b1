/*
 * Holds four views of recipe_side_list and a bindable RecipeSideListViewModel, and leaves
 * setViewModel to a subclass. Its static inflate and bind factories go through ViewDataBinding,
 * using either a given component or the default one from DataBindingUtil.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.RecipeSideListViewModel;

public abstract class RecipeSideListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final View recipeCardShadowLeft;

  @NonNull
  public final RecyclerView recipeSideList;

  @NonNull
  public final FrameLayout recipeSideListContainer;

  @Bindable
  protected RecipeSideListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected RecipeSideListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar potAnimation, View recipeCardShadowLeft, RecyclerView recipeSideList,
      FrameLayout recipeSideListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.potAnimation = potAnimation;
    this.recipeCardShadowLeft = recipeCardShadowLeft;
    this.recipeSideList = recipeSideList;
    this.recipeSideListContainer = recipeSideListContainer;
  }

  public abstract void setViewModel(@Nullable RecipeSideListViewModel viewModel);

    /**
     * Returns the view model as last set, or null if none has been set.
     */
    public RecipeSideListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecipeSideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeSideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step.
    return ViewDataBinding.<RecipeSideListBinding>inflateInternal(inflater, R.layout.recipe_side_list, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeSideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeSideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RecipeSideListBinding>inflateInternal(inflater, R.layout.recipe_side_list, null, false, component);
  }

  @NonNull
  public static RecipeSideListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeSideListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from recipe_side_list, the layout id passed
    // to bind.
    return (RecipeSideListBinding) ViewDataBinding.bind(component, view, R.layout.recipe_side_list);
  }
}
