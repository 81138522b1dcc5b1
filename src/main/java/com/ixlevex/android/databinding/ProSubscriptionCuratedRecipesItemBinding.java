/*
 * Declares typed handles for the views of the curated recipes item layout, including a constraint
 * guideline, and holds the proCollectionVM variable of type ProCollectionItemUI, whose setter is
 * left to a subclass. Its inflate and bind methods pass the layout to ViewDataBinding and cast the
 * returned binding to this type. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI;

public abstract class ProSubscriptionCuratedRecipesItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView proCollectionImage;

  @NonNull
  public final TextView proCollectionsOwner;

  @NonNull
  public final TextView recipesCollectionName;

  @NonNull
  public final TextView recipesCount;

  /**
   * Last value given to setProCollectionVM; getProCollectionVM returns it, or null until one is
   * set.
   */
  @Bindable
  protected ProCollectionItemUI mProCollectionVM;

  /**
   * The subclass passes the views it located, plus its observable count, up to ViewDataBinding.
   */
  protected ProSubscriptionCuratedRecipesItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline2, ImageView proCollectionImage,
      TextView proCollectionsOwner, TextView recipesCollectionName, TextView recipesCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.proCollectionImage = proCollectionImage;
    this.proCollectionsOwner = proCollectionsOwner;
    this.recipesCollectionName = recipesCollectionName;
    this.recipesCount = recipesCount;
  }

  public abstract void setProCollectionVM(@Nullable ProCollectionItemUI proCollectionVM);

  @Nullable
  public ProCollectionItemUI getProCollectionVM() {
    return mProCollectionVM;
  }

  @NonNull
  public static ProSubscriptionCuratedRecipesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProSubscriptionCuratedRecipesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProSubscriptionCuratedRecipesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pro_subscription_curated_recipes_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProSubscriptionCuratedRecipesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProSubscriptionCuratedRecipesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment: the caller must add the returned root view to a view group
    // itself.
    return (ProSubscriptionCuratedRecipesItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pro_subscription_curated_recipes_item, null, false, bindingComponent);
  }

  public static ProSubscriptionCuratedRecipesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProSubscriptionCuratedRecipesItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout rather than inflating a new one; the layout
    // id tells ViewDataBinding which binding to create.
    return (ProSubscriptionCuratedRecipesItemBinding)bind(bindingComponent, view, R.layout.pro_subscription_curated_recipes_item);
  }
}
