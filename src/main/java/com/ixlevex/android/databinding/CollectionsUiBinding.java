/*
 * Describes what the collections drawer exposes: two checked text rows, the collections
 * RecyclerView, its container, and a bindable CollectionDrawerUI. Static inflate and bind
 * overloads target the collections_ui layout; the ones without a component pass DataBindingUtil's
 * default component to the deprecated overloads that accept one. A concrete subclass implements
 * setCollectionsViewModel and performs the view updates.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI;

public abstract class CollectionsUiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckedTextView addToMealPlanText;

  @NonNull
  public final AppCompatCheckedTextView addYumsText;

  @NonNull
  public final RecyclerView collectionsList;

  @NonNull
  public final LinearLayout recipeCollectionsContainer;

  /**
   * Assigned by the subclass's setter; getCollectionsViewModel returns null until one is set.
   */
  @Bindable
  protected CollectionDrawerUI mCollectionsViewModel;

  /**
   * The four views arrive already found by the subclass; this constructor only stores them after
   * the base class sets up its observable slots.
   */
  protected CollectionsUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckedTextView addToMealPlanText, AppCompatCheckedTextView addYumsText,
      RecyclerView collectionsList, LinearLayout recipeCollectionsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToMealPlanText = addToMealPlanText;
    this.addYumsText = addYumsText;
    this.collectionsList = collectionsList;
    this.recipeCollectionsContainer = recipeCollectionsContainer;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind, as the other binding
   * setters in this package do.
   */
  public abstract void setCollectionsViewModel(@Nullable CollectionDrawerUI collectionsViewModel);

  @Nullable
  public CollectionDrawerUI getCollectionsViewModel() {
    return mCollectionsViewModel;
  }

  @NonNull
  public static CollectionsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments are passed through unchanged.
    return ViewDataBinding.<CollectionsUiBinding>inflateInternal(inflater, R.layout.collections_ui, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionsUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionsUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null root, so no parent layout parameters apply, and the caller
    // must add the view itself.
    return ViewDataBinding.<CollectionsUiBinding>inflateInternal(inflater, R.layout.collections_ui, null, false, component);
  }

  public static CollectionsUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionsUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from collections_ui.
    return (CollectionsUiBinding)bind(component, view, R.layout.collections_ui);
  }
}
