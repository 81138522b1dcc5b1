/*
 * Declares the binding type for the pro recipe collection row. It holds the row's views as public
 * final fields plus two bindable values, a selection handler and a collection model, whose setters
 * are left to the implementing class. The static inflate and bind methods create or attach the
 * binding for the pro_recipe_collection_row layout, using the default binding component unless one
 * is passed.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.fresco.RecipeDraweeView;

public abstract class ProRecipeCollectionRowBinding extends androidx.databinding.ViewDataBinding {

  /**
   * The subclass setter stores the handler here and the card click reads it again; the getter
   * returns whatever was last set, possibly null.
   */
  @Bindable
  protected com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected mHandler;
  /**
   * Holds the row's data; its getters supply the texts, image URLs and flag visibility the row
   * shows.
   */
  @Bindable
  protected com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI mCollectionModel;
  @NonNull
  public final androidx.cardview.widget.CardView cardItem;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView categoryIcon;
  @NonNull
  public final android.widget.TextView categorySubtitleSource;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;
  @NonNull
  public final com.ixlevex.android.ui.fresco.RecipeDraweeView itemImage;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  /**
   * Receives views already located in the inflated row, so each field refers to a view inside
   * _root; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ProRecipeCollectionRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardItem, AppCompatImageView categoryIcon,
      TextView categorySubtitleSource, Guideline guideline, RecipeDraweeView itemImage,
      ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItem = cardItem;
    this.categoryIcon = categoryIcon;
    this.categorySubtitleSource = categorySubtitleSource;
    this.guideline = guideline;
    this.itemImage = itemImage;
    this.layout = layout;
  }

  /**
   * Subclasses must store the value in mHandler so that getHandler sees it.
   */
  public abstract void setHandler(@Nullable com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected handler);

  @Nullable
  public com.ixlevex.android.feature.recipeslist.listener.OnRecipeItemSelected getHandler() {
    return mHandler;
  }

  public abstract void setCollectionModel(@Nullable com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI collectionModel);

  @Nullable
  public com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI getCollectionModel() {
    return mCollectionModel;
  }

  @NonNull
  public static ProRecipeCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is left detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ProRecipeCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProRecipeCollectionRowBinding)inflateInternal(inflater, R.layout.pro_recipe_collection_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProRecipeCollectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ProRecipeCollectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the row is inflated detached and no parent applies its root layout
    // parameters from XML.
    return (ProRecipeCollectionRowBinding)inflateInternal(inflater, R.layout.pro_recipe_collection_row, null, false, bindingComponent);
  }

  @NonNull
  public static ProRecipeCollectionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ProRecipeCollectionRowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Meant for a view inflated from pro_recipe_collection_row; the result is cast to this type.
    return (ProRecipeCollectionRowBinding)bind(bindingComponent, view, R.layout.pro_recipe_collection_row);
  }
}
