/*
 * Declares the binding for the quick-add recipes screen layout: final references to its views,
 * including the nested SyncBarLayoutBinding, plus two bindable view-model fields whose setters a
 * subclass supplies. Every static inflate and bind overload resolves to
 * R.layout.quick_add_recipes_fragment. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel;
import com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel;

public abstract class QuickAddRecipesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allShoppingListContent;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final SyncBarLayoutBinding syncBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass's setter, which also flags the dependent views for rebinding; the
   * getter below returns it as is.
   */
  @Bindable
  protected QuickAddRecipesViewModel mViewModel;

  @Bindable
  protected QuickAddRecipeSelectionViewModel mSelectionViewModel;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses; views and
   * the nested sync bar binding arrive already mapped from the root.
   */
  protected QuickAddRecipesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allShoppingListContent, TextView doneButton,
      View horizontalDivider, Guideline leftGuideline, RecyclerView recyclerView,
      Guideline rightGuideline, SyncBarLayoutBinding syncBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allShoppingListContent = allShoppingListContent;
    this.doneButton = doneButton;
    this.horizontalDivider = horizontalDivider;
    this.leftGuideline = leftGuideline;
    this.recyclerView = recyclerView;
    this.rightGuideline = rightGuideline;
    this.syncBar = syncBar;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable QuickAddRecipesViewModel viewModel);

  @Nullable
  public QuickAddRecipesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSelectionViewModel(
      @Nullable QuickAddRecipeSelectionViewModel selectionViewModel);

  @Nullable
  public QuickAddRecipeSelectionViewModel getSelectionViewModel() {
    return mSelectionViewModel;
  }

  @NonNull
  public static QuickAddRecipesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent is used only for layout parameters and the caller must
    // add the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddRecipesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding created for it, attaching it to root when
    // attachToRoot is true.
    return ViewDataBinding.<QuickAddRecipesFragmentBinding>inflateInternal(inflater, R.layout.quick_add_recipes_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuickAddRecipesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddRecipesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view has no layout parameters from a
    // container until the caller adds it.
    return ViewDataBinding.<QuickAddRecipesFragmentBinding>inflateInternal(inflater, R.layout.quick_add_recipes_fragment, null, false, component);
  }

  public static QuickAddRecipesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickAddRecipesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast assumes the binding found for that layout id
    // is this type.
    return (QuickAddRecipesFragmentBinding)bind(component, view, R.layout.quick_add_recipes_fragment);
  }
}
