/*
 * Declares the typed binding for the regular_recipe_directions_main layout. It keeps one final
 * reference per view passed in by a subclass, holds the directions view model behind a bindable
 * getter, and offers static factories that either inflate the layout or wrap a view that is
 * already inflated. The abstract setViewmodel is where a subclass records the model and schedules
 * a rebind, so callers set the model after getting the binding from inflate or bind.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.DirectionsDetailMainViewModel;

public abstract class RegularRecipeDirectionsMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View customChromeTabsToolbar;

  @NonNull
  public final Guideline guidelineTopStart;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView recipeTitle;

  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView time;

  @Bindable
  protected DirectionsDetailMainViewModel mViewmodel;

  /**
   * _localFieldCount sizes the base class's table of observables that may be registered; each view
   * argument is stored exactly as given.
   */
  protected RegularRecipeDirectionsMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, View customChromeTabsToolbar,
      Guideline guidelineTopStart, ViewPager pager, TextView recipeTitle, Space space,
      TabLayout tabs, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.customChromeTabsToolbar = customChromeTabsToolbar;
    this.guidelineTopStart = guidelineTopStart;
    this.pager = pager;
    this.recipeTitle = recipeTitle;
    this.space = space;
    this.tabs = tabs;
    this.time = time;
  }

  public abstract void setViewmodel(@Nullable DirectionsDetailMainViewModel viewmodel);

  /**
   * Returns the last model passed to setViewmodel, or null if none was set.
   */
  @Nullable
  public DirectionsDetailMainViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; root supplies layout params, and it becomes the parent of
   * the inflated view only when attachToRoot is true.
   */
  @NonNull
  public static RegularRecipeDirectionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegularRecipeDirectionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RegularRecipeDirectionsMainBinding>inflateInternal(inflater, R.layout.regular_recipe_directions_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout params are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static RegularRecipeDirectionsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RegularRecipeDirectionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RegularRecipeDirectionsMainBinding>inflateInternal(inflater, R.layout.regular_recipe_directions_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from regular_recipe_directions_main; the cast in the
   * two-argument form relies on that layout id.
   */
  public static RegularRecipeDirectionsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegularRecipeDirectionsMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RegularRecipeDirectionsMainBinding)bind(component, view, R.layout.regular_recipe_directions_main);
  }
}
