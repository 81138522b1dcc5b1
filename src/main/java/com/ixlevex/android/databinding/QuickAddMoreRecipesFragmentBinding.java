/*
 * Declares the typed view references and bindable state for the quick-add "more recipes" screen,
 * plus the static entry points that inflate it or attach to an existing view. The view references
 * are fixed in the constructor. The three variables live in protected fields that only subclasses
 * write, through the abstract setters, and the getters simply return those fields. Every inflate
 * and bind overload ends at the quick_add_more_recipes_fragment layout resource. The overloads
 * without a component argument use DataBindingUtil's default component.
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
import com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel;
import com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel;
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI;

public abstract class QuickAddMoreRecipesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allShoppingListContent;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final RecyclerView quickAddMoreRecipes;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * syncBar is a binding object for an included layout rather than a plain view, so its variables
   * and updates go through that object.
   */
  @NonNull
  public final SyncBarLayoutBinding syncBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written only by the subclass setters; each getter returns the last value set, or null before
   * any set.
   */
  @Bindable
  protected QuickAddCarouselItemUI mCarouselItem;

  @Bindable
  protected QuickAddMoreRecipesViewModel mViewModel;

  @Bindable
  protected QuickAddRecipeSelectionViewModel mSelectionViewModel;

  protected QuickAddMoreRecipesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allShoppingListContent, TextView doneButton,
      View horizontalDivider, Guideline leftGuideline, RecyclerView quickAddMoreRecipes,
      Guideline rightGuideline, SyncBarLayoutBinding syncBar, Toolbar toolbar) {
    // _localFieldCount fixes how many observable slots the subclass may register with the base
    // class.
    super(_bindingComponent, _root, _localFieldCount);
    this.allShoppingListContent = allShoppingListContent;
    this.doneButton = doneButton;
    this.horizontalDivider = horizontalDivider;
    this.leftGuideline = leftGuideline;
    this.quickAddMoreRecipes = quickAddMoreRecipes;
    this.rightGuideline = rightGuideline;
    this.syncBar = syncBar;
    this.toolbar = toolbar;
  }

  public abstract void setCarouselItem(@Nullable QuickAddCarouselItemUI CarouselItem);

  @Nullable
  public QuickAddCarouselItemUI getCarouselItem() {
    return mCarouselItem;
  }

  public abstract void setViewModel(@Nullable QuickAddMoreRecipesViewModel ViewModel);

  @Nullable
  public QuickAddMoreRecipesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSelectionViewModel(
      @Nullable QuickAddRecipeSelectionViewModel SelectionViewModel);

  @Nullable
  public QuickAddRecipeSelectionViewModel getSelectionViewModel() {
    return mSelectionViewModel;
  }

  @NonNull
  public static QuickAddMoreRecipesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; as with LayoutInflater.inflate, attachToRoot true adds
    // the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddMoreRecipesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding cast to this type.
    return ViewDataBinding.<QuickAddMoreRecipesFragmentBinding>inflateInternal(inflater, R.layout.quick_add_more_recipes_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QuickAddMoreRecipesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddMoreRecipesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<QuickAddMoreRecipesFragmentBinding>inflateInternal(inflater, R.layout.quick_add_more_recipes_fragment, null, false, component);
  }

  public static QuickAddMoreRecipesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickAddMoreRecipesFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view tree instead of inflating a new one, then casts the result to
    // this type.
    return (QuickAddMoreRecipesFragmentBinding)bind(component, view, R.layout.quick_add_more_recipes_fragment);
  }
}
