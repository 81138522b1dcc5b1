/*
 * Exposes the empty-message TextView and the RecyclerView of the recipe direction list layout plus
 * a bindable viewmodel slot, and provides static factories that inflate or bind that layout.
 * setViewmodel is abstract; the concrete class stores the value in mViewmodel and schedules a
 * rebind, while getViewmodel reads the field back unchanged. Factories without a component
 * argument use the default component from DataBindingUtil.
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
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipesDirectionsViewModel;

public abstract class RegularRecipeDirectionListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final RecyclerView listItems;

  /**
   * Null until setViewmodel is called; the concrete binding reads isListEmpty, emptyListMessage
   * and recipeObservableList from it.
   */
  @Bindable
  protected RecipesDirectionsViewModel mViewmodel;

  protected RegularRecipeDirectionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyListMessage, RecyclerView listItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListMessage = emptyListMessage;
    this.listItems = listItems;
  }

  @Nullable
  public RecipesDirectionsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The concrete class stores the value, marks its viewmodel dirty bit and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable RecipesDirectionsViewModel viewmodel);

  @NonNull
  public static RegularRecipeDirectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegularRecipeDirectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; the caller adds the root
    // itself.
    return ViewDataBinding.<RegularRecipeDirectionListBinding>inflateInternal(inflater, R.layout.regular_recipe_direction_list, root, attachToRoot, component);
  }

  @NonNull
  public static RegularRecipeDirectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegularRecipeDirectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's own layout params from the XML are not applied until it is added
    // to a container.
    return ViewDataBinding.<RegularRecipeDirectionListBinding>inflateInternal(inflater, R.layout.regular_recipe_direction_list, null, false, component);
  }

  public static RegularRecipeDirectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegularRecipeDirectionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of regular_recipe_direction_list.
    return (RegularRecipeDirectionListBinding)bind(component, view, R.layout.regular_recipe_direction_list);
  }
}
