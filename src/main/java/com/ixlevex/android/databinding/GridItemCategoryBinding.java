/*
 * Declares the typed view-holder for the grid_item_category tile. Final fields reference its
 * background, icon, name, subtitle row, subtitle source text and guideline, and two bindable
 * variables hold the category view model and the click listener. The setters are abstract and
 * implemented by GridItemCategoryBindingImpl, which stores the values and schedules a rebind,
 * while the getters return what was last stored. Instances come from the static inflate and bind
 * factories, each ending in the ViewDataBinding helpers with R.layout.grid_item_category.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.home.model.CategoryItemListener;
import com.ixlevex.android.feature.home.model.CategoryItemUI;

public abstract class GridItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView categoryBackground;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final LinearLayout categorySubtitle;

  @NonNull
  public final TextView categorySubtitleSource;

  /**
   * A ConstraintLayout positioning aid; GridItemCategoryBindingImpl locates it by id but never
   * writes data to it.
   */
  @NonNull
  public final Guideline guideline;

  @Bindable
  protected CategoryItemUI mViewModel;

  @Bindable
  protected CategoryItemListener mListener;

  /**
   * The view parameters must stay in this order: GridItemCategoryBindingImpl passes bindings[1]
   * through bindings[6] in exactly this sequence.
   */
  protected GridItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView categoryBackground, ImageView categoryIcon, TextView categoryName,
      LinearLayout categorySubtitle, TextView categorySubtitleSource, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBackground = categoryBackground;
    this.categoryIcon = categoryIcon;
    this.categoryName = categoryName;
    this.categorySubtitle = categorySubtitle;
    this.categorySubtitleSource = categorySubtitleSource;
    this.guideline = guideline;
  }

  public abstract void setViewModel(@Nullable CategoryItemUI viewModel);

  public CategoryItemUI getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract; in GridItemCategoryBindingImpl the stored listener changes no view and is only read
   * when the tile is clicked.
   */
  public abstract void setListener(@Nullable CategoryItemListener Listener);

  public CategoryItemListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static GridItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemCategoryBinding>inflateInternal(inflater, R.layout.grid_item_category, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  @Deprecated
  public static GridItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridItemCategoryBinding>inflateInternal(inflater, R.layout.grid_item_category, null, false, component);
  }

  @NonNull
  public static GridItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from grid_item_category; the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static GridItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridItemCategoryBinding)bind(component, view, R.layout.grid_item_category);
  }
}
