/*
 * Declares the typed binding for the quick_add_carousel_item layout. It holds final references to
 * the layout's name and extra-recipes TextViews, its RecyclerView and its right Guideline, plus
 * three bindable variables for the carousel item and its two click listeners. Setters are
 * abstract, so a subclass decides how a new value marks views for rebinding, while getters return
 * the stored field. Each inflate and bind overload ends in the data binding library's
 * inflateInternal or bind with this layout ID, and the shorter overloads supply DataBindingUtil's
 * default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselClickListener;
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener;
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI;

public abstract class QuickAddCarouselItemBinding extends ViewDataBinding {
  /**
   * Bindable fields are protected so the implementing subclass can assign them in its setters and
   * read them when binding.
   */
  @Bindable
  protected OnCarouselClickListener mCarouselListener;

  @Bindable
  protected OnCarouselRecipeClickListener mCarouselRecipeListener;

  @Bindable
  protected QuickAddCarouselItemUI mCarouselItem;

  @NonNull
  public final TextView carouselName;

  @NonNull
  public final TextView extraRecipes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * _localFieldCount is passed to the base class and sets how many observable slots the subclass
   * can register.
   */
  protected QuickAddCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView carouselName, TextView extraRecipes, RecyclerView recyclerView,
      Guideline rightGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselName = carouselName;
    this.extraRecipes = extraRecipes;
    this.recyclerView = recyclerView;
    this.rightGuideline = rightGuideline;
  }

  public abstract void setCarouselListener(@Nullable OnCarouselClickListener carouselListener);

  @Nullable
  public OnCarouselClickListener getCarouselListener() {
    return mCarouselListener;
  }

  public abstract void setCarouselRecipeListener(
      @Nullable OnCarouselRecipeClickListener carouselRecipeListener);

  @Nullable
  public OnCarouselRecipeClickListener getCarouselRecipeListener() {
    return mCarouselRecipeListener;
  }

  public abstract void setCarouselItem(@Nullable QuickAddCarouselItemUI carouselItem);

  @Nullable
  public QuickAddCarouselItemUI getCarouselItem() {
    return mCarouselItem;
  }

  @NonNull
  public static QuickAddCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the application has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout ID selecting this binding type; inflateInternal returns the
    // binding created for that layout.
    return (QuickAddCarouselItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_add_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickAddCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (QuickAddCarouselItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_add_carousel_item, null, false, component);
  }

  @NonNull
  public static QuickAddCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddCarouselItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout ID to get the binding for a
    // view that is already inflated.
    return (QuickAddCarouselItemBinding)bind(component, view, R.layout.quick_add_carousel_item);
  }
}
