/*
 * Declares the typed handle for the suggested-collection grid cell layout. It holds final
 * references to the layout's views, the two bindable variables (a RecipesGridHandler and a
 * SuggestedCollectionItemUI), and static factories that inflate
 * R.layout.grid_item_suggested_collection or bind an already inflated view. The setters are
 * abstract and are supplied by the implementation; the getters only return what was last stored.
 * Each factory ends in ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.ixlevex.android.feature.recipeslist.model.SuggestedCollectionItemUI;

public abstract class GridItemSuggestedCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView categoryIcon;

  @NonNull
  public final TextView collectionTitle;

  @NonNull
  public final AppCompatImageView itemImage1;

  @NonNull
  public final AppCompatImageView itemImage2;

  @NonNull
  public final AppCompatImageView itemImage3;

  @NonNull
  public final AppCompatImageView itemImage4;

  @NonNull
  public final LinearLayout itemSubtitle;

  @NonNull
  public final TextView itemSubtitleSource;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Null until setHandler is called; the implementation reads it at bind and click time.
   */
  @Bindable
  protected RecipesGridHandler mHandler;

  @Bindable
  protected SuggestedCollectionItemUI mViewModel;

  /**
   * Keeps the views handed over by the implementation as final fields, so every rebind updates the
   * same view objects.
   */
  protected GridItemSuggestedCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatar, AppCompatImageView categoryIcon,
      TextView collectionTitle, AppCompatImageView itemImage1, AppCompatImageView itemImage2,
      AppCompatImageView itemImage3, AppCompatImageView itemImage4, LinearLayout itemSubtitle,
      TextView itemSubtitleSource, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.categoryIcon = categoryIcon;
    this.collectionTitle = collectionTitle;
    this.itemImage1 = itemImage1;
    this.itemImage2 = itemImage2;
    this.itemImage3 = itemImage3;
    this.itemImage4 = itemImage4;
    this.itemSubtitle = itemSubtitle;
    this.itemSubtitleSource = itemSubtitleSource;
    this.verticalGuideline = verticalGuideline;
  }

  public abstract void setHandler(@Nullable RecipesGridHandler Handler);

  @Nullable
  public RecipesGridHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable SuggestedCollectionItemUI ViewModel);

  @Nullable
  public SuggestedCollectionItemUI getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned root view is not
   * added to it.
   */
  @NonNull
  public static GridItemSuggestedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads without a component route here with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static GridItemSuggestedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemSuggestedCollectionBinding>inflateInternal(inflater, R.layout.grid_item_suggested_collection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static GridItemSuggestedCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSuggestedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridItemSuggestedCollectionBinding>inflateInternal(inflater, R.layout.grid_item_suggested_collection, null, false, component);
  }

  /**
   * The view must be the root of an inflated grid_item_suggested_collection layout, since bind
   * resolves the binding by that layout id and the result is cast to this type.
   */
  @NonNull
  public static GridItemSuggestedCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemSuggestedCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GridItemSuggestedCollectionBinding)bind(component, view, R.layout.grid_item_suggested_collection);
  }
}
