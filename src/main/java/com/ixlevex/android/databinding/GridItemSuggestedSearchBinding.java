/*
 * Declares the typed handle for the suggested-search grid cell layout. It holds final references
 * to its image, two text views and guideline, the bindable RecipesGridHandler and
 * SuggestedSearchItemUI variables, and static factories that inflate
 * R.layout.grid_item_suggested_search or bind an existing view. The setters are left abstract for
 * an implementation to supply; the getters return the last stored value, which is null before any
 * set. Each factory ends in ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;
import com.ixlevex.android.feature.recipeslist.model.SuggestedSearchItemUI;

public abstract class GridItemSuggestedSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemImage1;

  @NonNull
  public final TextView itemTitleArticle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Null until setHandler stores a value; getHandler returns it unchanged.
   */
  @Bindable
  protected RecipesGridHandler mHandler;

  @Bindable
  protected SuggestedSearchItemUI mViewModel;

  /**
   * Keeps the views handed over by the implementation as final fields, so they stay the same
   * across rebinds.
   */
  protected GridItemSuggestedSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemImage1, TextView itemTitleArticle,
      TextView title, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage1 = itemImage1;
    this.itemTitleArticle = itemTitleArticle;
    this.title = title;
    this.verticalGuideline = verticalGuideline;
  }

  public abstract void setHandler(@Nullable RecipesGridHandler Handler);

  @Nullable
  public RecipesGridHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable SuggestedSearchItemUI ViewModel);

  @Nullable
  public SuggestedSearchItemUI getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned root view is not
   * added to it.
   */
  @NonNull
  public static GridItemSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads without a component route here with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static GridItemSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemSuggestedSearchBinding>inflateInternal(inflater, R.layout.grid_item_suggested_search, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view, so no parent layout parameters are applied.
   */
  @NonNull
  public static GridItemSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridItemSuggestedSearchBinding>inflateInternal(inflater, R.layout.grid_item_suggested_search, null, false, component);
  }

  /**
   * The view must be the root of a grid_item_suggested_search layout, since bind resolves the
   * binding by that layout id and the result is cast to this type.
   */
  @NonNull
  public static GridItemSuggestedSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSuggestedSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GridItemSuggestedSearchBinding)bind(component, view, R.layout.grid_item_suggested_search);
  }
}
