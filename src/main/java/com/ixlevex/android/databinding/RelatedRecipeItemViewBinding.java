/*
 * Declares the typed binding for the related_recipe_item_view layout. It holds nine final view
 * references filled through the constructor, two bindable variables for the item's UI model and
 * its listener, and static factories that inflate the layout or wrap an existing view. Both
 * setters are abstract, so recording either value and scheduling a rebind is left to a subclass.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemListener;
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI;

public abstract class RelatedRecipeItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView addItemLabel;

  @NonNull
  public final SwitchCompat addItemToggle;

  @NonNull
  public final TextView guidedIndicator;

  @NonNull
  public final LinearLayout itemToggle;

  @NonNull
  public final AppCompatImageView recipeImage;

  @NonNull
  public final ImageView recipeOverlay;

  @NonNull
  public final TextView recipeSource;

  @NonNull
  public final TextView recipeTitle;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Item data for the row; null until setViewModel is called.
   */
  @Bindable
  protected RelatedRecipeItemUI mViewModel;

  /**
   * Receives the row's interactions; it stays null until setListener is called and is set
   * independently of mViewModel.
   */
  @Bindable
  protected RelatedRecipeItemListener mListener;

  /**
   * _localFieldCount sizes the base class's observable table; the views are stored exactly as they
   * are passed.
   */
  protected RelatedRecipeItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addItemLabel, SwitchCompat addItemToggle,
      TextView guidedIndicator, LinearLayout itemToggle, AppCompatImageView recipeImage,
      ImageView recipeOverlay, TextView recipeSource, TextView recipeTitle,
      Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemLabel = addItemLabel;
    this.addItemToggle = addItemToggle;
    this.guidedIndicator = guidedIndicator;
    this.itemToggle = itemToggle;
    this.recipeImage = recipeImage;
    this.recipeOverlay = recipeOverlay;
    this.recipeSource = recipeSource;
    this.recipeTitle = recipeTitle;
    this.verticalGuideline = verticalGuideline;
  }

  public abstract void setViewModel(@Nullable RelatedRecipeItemUI viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none was given.
   */
  @Nullable
  public RelatedRecipeItemUI getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable RelatedRecipeItemListener listener);

  @Nullable
  public RelatedRecipeItemListener getListener() {
    return mListener;
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true; the default
   * binding component is used.
   */
  @NonNull
  public static RelatedRecipeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedRecipeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RelatedRecipeItemViewBinding>inflateInternal(inflater, R.layout.related_recipe_item_view, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is detached and the root element's layout params are not
   * applied.
   */
  @NonNull
  public static RelatedRecipeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RelatedRecipeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RelatedRecipeItemViewBinding>inflateInternal(inflater, R.layout.related_recipe_item_view, null, false, component);
  }

  /**
   * Expects a view inflated from related_recipe_item_view, because the cast in the two-argument
   * form assumes that layout.
   */
  public static RelatedRecipeItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelatedRecipeItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RelatedRecipeItemViewBinding)bind(component, view, R.layout.related_recipe_item_view);
  }
}
