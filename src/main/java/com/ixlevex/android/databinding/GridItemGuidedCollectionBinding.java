/*
 * Declares the view fields and bindable variables of the guided-collection grid item. Static
 * factories inflate or attach the grid_item_guided_collection layout and return the concrete
 * binding. The setters are abstract so the implementation can flag the change and schedule a
 * rebind, while the getters just return the stored fields.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.ExplodedCarouselItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;

public abstract class GridItemGuidedCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set through setViewModel, which also marks it dirty. A direct field write sets no bit and is
   * not picked up until some other change triggers a rebind.
   */
  @Bindable
  protected ExplodedCarouselItemUI mViewModel;

  @Bindable
  protected RecipesGridHandler mHandler;

  /**
   * _localFieldCount fixes how many observable slots the base class tracks. The implementation
   * passes 2, one for the subtitle field and one for the item list.
   */
  protected GridItemGuidedCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemSubtitle, TextView itemTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ExplodedCarouselItemUI viewModel);

  @Nullable
  public ExplodedCarouselItemUI getViewModel() {
    return mViewModel;
  }

  public abstract void setHandler(@Nullable RecipesGridHandler handler);

  @Nullable
  public RecipesGridHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static GridItemGuidedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil. The overload with an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemGuidedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemGuidedCollectionBinding>inflateInternal(inflater, R.layout.grid_item_guided_collection, root, attachToRoot, component);
  }

  @NonNull
  public static GridItemGuidedCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemGuidedCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<GridItemGuidedCollectionBinding>inflateInternal(inflater, R.layout.grid_item_guided_collection, null, false, component);
  }

  public static GridItemGuidedCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridItemGuidedCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from grid_item_guided_collection.
    return (GridItemGuidedCollectionBinding)bind(component, view, R.layout.grid_item_guided_collection);
  }
}
