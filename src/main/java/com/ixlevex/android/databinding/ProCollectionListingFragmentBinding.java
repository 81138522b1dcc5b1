/*
 * Holds typed references for the pro collection listing layout: an included empty-recipes binding,
 * a RecyclerView and a SwipeRefreshLayout, plus the bindable view model. Static inflate and bind
 * methods create an instance for that layout or attach one to an existing view. The overloads that
 * take no component pass DataBindingUtil's default component. A subclass implements setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel;

public abstract class ProCollectionListingFragmentBinding extends ViewDataBinding {
  /**
   * The included layout is exposed as its own binding, so its views are reached through this
   * field.
   */
  @NonNull
  public final EmptyRecipesBinding emptyRecipes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Read by getViewModel; set only through the subclass's setViewModel.
   */
  @Bindable
  protected ProCollectionListingViewModel mViewModel;

  protected ProCollectionListingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyRecipesBinding emptyRecipes, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRecipes = emptyRecipes;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable ProCollectionListingViewModel viewModel);

  @Nullable
  public ProCollectionListingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProCollectionListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies layout parameters without the view being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProCollectionListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProCollectionListingFragmentBinding>inflateInternal(inflater, R.layout.pro_collection_listing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProCollectionListingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProCollectionListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProCollectionListingFragmentBinding>inflateInternal(inflater, R.layout.pro_collection_listing_fragment, null, false, component);
  }

  public static ProCollectionListingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProCollectionListingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from pro_collection_listing_fragment.
    return (ProCollectionListingFragmentBinding)bind(component, view, R.layout.pro_collection_listing_fragment);
  }
}
