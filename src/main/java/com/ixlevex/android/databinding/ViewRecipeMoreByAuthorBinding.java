/*
 * Declares the data-binding base for the recipe more-by-author section: three view fields, a
 * bindable view model, and static factories that inflate or bind the view_recipe_more_by_author
 * layout. The concrete subclass supplies setViewModel and the binding work. The factories delegate
 * to ViewDataBinding, and callers receive the result as this abstract type.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.RelatedRecipesViewModel;

public abstract class ViewRecipeMoreByAuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView moreByAuthorTextView;

  @NonNull
  public final LinearLayout relatedHeader;

  @NonNull
  public final TextView viewMoreTextView;

  /**
   * Holds whatever the last setViewModel call stored. getViewModel returns it unchanged, and it
   * may be null.
   */
  @Bindable
  protected RelatedRecipesViewModel mViewModel;

  protected ViewRecipeMoreByAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreByAuthorTextView, LinearLayout relatedHeader, TextView viewMoreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreByAuthorTextView = moreByAuthorTextView;
    this.relatedHeader = relatedHeader;
    this.viewMoreTextView = viewMoreTextView;
  }

  /**
   * Implementations must store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable RelatedRecipesViewModel viewModel);

  @Nullable
  public RelatedRecipesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeMoreByAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each overload without a component passes DataBindingUtil's default component to its
    // deprecated counterpart, so both forms inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeMoreByAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeMoreByAuthorBinding>inflateInternal(inflater, R.layout.view_recipe_more_by_author, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecipeMoreByAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeMoreByAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeMoreByAuthorBinding>inflateInternal(inflater, R.layout.view_recipe_more_by_author, null, false, component);
  }

  @NonNull
  public static ViewRecipeMoreByAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeMoreByAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_recipe_more_by_author, whose layout id is
    // passed along here.
    return (ViewRecipeMoreByAuthorBinding)bind(component, view, R.layout.view_recipe_more_by_author);
  }
}
