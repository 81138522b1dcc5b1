/*
 * Exposes the views of the collection screen layout as typed fields and carries two bindable view
 * models, one for the recipe list and one for the header, whose setters a concrete subclass
 * implements. Callers get an instance in one of two ways: they inflate collection_fragment through
 * an inflate overload, or they attach to a view that is already inflated through bind. Each
 * overload without a component argument forwards to its counterpart with DataBindingUtil's default
 * component. Both paths end in ViewDataBinding.inflateInternal or bind with the same layout
 * resource.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel;
import com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel;
import com.ixlevex.android.view.OverlayConstraintLayout;

public abstract class CollectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView addToThisCollection;

  @NonNull
  public final AppBarLayout collapsingToolbarParent;

  /**
   * Holds a nested binding object rather than a view, so the description block is reached through
   * that binding's own fields and variables.
   */
  @NonNull
  public final ExpandableTextViewWhiteBinding collectionDescription;

  @NonNull
  public final AppCompatTextView collectionName;

  @NonNull
  public final OverlayConstraintLayout contentFrame;

  @NonNull
  public final TextView discoverRecipes;

  @NonNull
  public final FrameLayout editContainer;

  /**
   * Like collectionDescription, this is a nested binding for the action bar block, not a plain
   * view.
   */
  @NonNull
  public final CollectionFakeActionbarBinding fakeActionbar;

  @NonNull
  public final CoordinatorLayout layoutMainContent;

  @NonNull
  public final TextView noRecipesCollection;

  @NonNull
  public final LinearLayout noRecipesInCollection;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final RecyclerView recipesGrid;

  @NonNull
  public final LinearLayout sortBackground;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @Bindable
  protected CollectionRecipesViewModel mViewModel;

  @Bindable
  protected CollectionHeaderViewModel mHeaderViewModel;

  /**
   * Stores each view the subclass hands in after mapping the inflated layout; the base constructor
   * gets the root view and how many observable local fields the subclass tracks.
   */
  protected CollectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addButton, TextView addToThisCollection, AppBarLayout collapsingToolbarParent,
      ExpandableTextViewWhiteBinding collectionDescription, AppCompatTextView collectionName,
      OverlayConstraintLayout contentFrame, TextView discoverRecipes, FrameLayout editContainer,
      CollectionFakeActionbarBinding fakeActionbar, CoordinatorLayout layoutMainContent,
      TextView noRecipesCollection, LinearLayout noRecipesInCollection, ProgressBar potAnimation,
      RecyclerView recipesGrid, LinearLayout sortBackground, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addToThisCollection = addToThisCollection;
    this.collapsingToolbarParent = collapsingToolbarParent;
    this.collectionDescription = collectionDescription;
    this.collectionName = collectionName;
    this.contentFrame = contentFrame;
    this.discoverRecipes = discoverRecipes;
    this.editContainer = editContainer;
    this.fakeActionbar = fakeActionbar;
    this.layoutMainContent = layoutMainContent;
    this.noRecipesCollection = noRecipesCollection;
    this.noRecipesInCollection = noRecipesInCollection;
    this.potAnimation = potAnimation;
    this.recipesGrid = recipesGrid;
    this.sortBackground = sortBackground;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Implemented by the concrete binding, which decides how a new value marks the views for
   * rebinding.
   */
  public abstract void setViewModel(@Nullable CollectionRecipesViewModel viewModel);

  @Nullable
  public CollectionRecipesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setHeaderViewModel(@Nullable CollectionHeaderViewModel headerViewModel);

  @Nullable
  public CollectionHeaderViewModel getHeaderViewModel() {
    return mHeaderViewModel;
  }

  /**
   * Inflates collection_fragment under root with the default component; when attachToRoot is false
   * the parent only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionFragmentBinding>inflateInternal(inflater, R.layout.collection_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and the root element's layout parameters
   * are not resolved against any parent.
   */
  @NonNull
  public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionFragmentBinding>inflateInternal(inflater, R.layout.collection_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the cast in the overload below assumes the view came
   * from collection_fragment.
   */
  public static CollectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionFragmentBinding)bind(component, view, R.layout.collection_fragment);
  }
}
