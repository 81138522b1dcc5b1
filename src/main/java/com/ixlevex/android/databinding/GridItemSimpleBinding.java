/*
 * Declares typed handles for the ten views of the grid_item_simple layout and two bindable values,
 * a RecipeSideListItemUI model and a RecipeSideListItemListener, and sends every creation path
 * through ViewDataBinding. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and call the deprecated overloads that take one. Both
 * setters are left to a subclass, which writes mViewModel and mListener for the getters to return.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.RecipeSideListItemListener;
import com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI;
import com.ixlevex.android.ui.fresco.RecipeDraweeView;

public abstract class GridItemSimpleBinding extends ViewDataBinding {
  @NonNull
  public final View clickFeedbackView;

  @NonNull
  public final TextView guidedIndicator;

  @NonNull
  public final FrameLayout itemConnectedFork;

  /**
   * Declared with the RecipeDraweeView type, so callers using this handle need no cast to reach
   * that class's methods.
   */
  @NonNull
  public final RecipeDraweeView itemImage;

  @NonNull
  public final TextView itemSource;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView itemTypeImageView;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ImageView recipeOverlay;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing; it is exposed here as
   * a handle like the other views.
   */
  @NonNull
  public final Guideline verticalGuideline;

  @Bindable
  protected RecipeSideListItemUI mViewModel;

  /**
   * A separate bindable from mViewModel, with its own abstract setter, so the model and the
   * listener are supplied independently.
   */
  @Bindable
  protected RecipeSideListItemListener mListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the ten view parameters are assigned to the
   * final fields in the same order.
   */
  protected GridItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickFeedbackView, TextView guidedIndicator, FrameLayout itemConnectedFork,
      RecipeDraweeView itemImage, TextView itemSource, TextView itemTitle,
      ImageView itemTypeImageView, ImageView linkImage, ImageView recipeOverlay,
      Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickFeedbackView = clickFeedbackView;
    this.guidedIndicator = guidedIndicator;
    this.itemConnectedFork = itemConnectedFork;
    this.itemImage = itemImage;
    this.itemSource = itemSource;
    this.itemTitle = itemTitle;
    this.itemTypeImageView = itemTypeImageView;
    this.linkImage = linkImage;
    this.recipeOverlay = recipeOverlay;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * The subclass decides how the new model reaches the views; this class only declares the
   * contract.
   */
  public abstract void setViewModel(@Nullable RecipeSideListItemUI viewModel);

  @Nullable
  public RecipeSideListItemUI getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract like setViewModel; getListener returns whatever the subclass last stored in
   * mListener.
   */
  public abstract void setListener(@Nullable RecipeSideListItemListener listener);

  @Nullable
  public RecipeSideListItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static GridItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.grid_item_simple; with attachToRoot true and a non-null root, the tree is
    // also added to root.
    return ViewDataBinding.<GridItemSimpleBinding>inflateInternal(inflater, R.layout.grid_item_simple, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for placing the root view in a
    // container.
    return ViewDataBinding.<GridItemSimpleBinding>inflateInternal(inflater, R.layout.grid_item_simple, null, false, component);
  }

  public static GridItemSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of grid_item_simple, because the lookup is keyed
    // by that layout id.
    return (GridItemSimpleBinding)bind(component, view, R.layout.grid_item_simple);
  }
}
