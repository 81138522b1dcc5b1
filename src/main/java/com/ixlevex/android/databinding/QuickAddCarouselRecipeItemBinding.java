/*
 * Declares the typed binding for the quick_add_carousel_recipe_item layout. It holds references to
 * an add-more ImageView, the recipe image and its CardView container, the name TextView and a
 * ReviewRatingBar. It also holds bindable variables for a recipe item, the carousel item and the
 * recipe click listener. Setters are abstract, so the implementing subclass stores values and
 * marks them dirty, while getters return the stored fields. Each inflate and bind overload
 * resolves through the data binding library with this layout ID, and the shorter ones fill in
 * DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener;
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI;
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI;
import com.ixlevex.android.ui.ReviewRatingBar;

public abstract class QuickAddCarouselRecipeItemBinding extends ViewDataBinding {
  /**
   * Protected so the subclass's setters can assign these fields before requesting a rebind.
   */
  @Bindable
  protected OnCarouselRecipeClickListener mCarouselRecipeListener;

  @Bindable
  protected QuickAddCarouselItemUI mCarouselItem;

  @Bindable
  protected QuickAddCarouselRecipeItemUI mCarouselRecipeItem;

  @NonNull
  public final ImageView addMore;

  @NonNull
  public final ImageView recipeImage;

  @NonNull
  public final CardView recipeImageContainer;

  @NonNull
  public final TextView recipeName;

  @NonNull
  public final ReviewRatingBar reviewsRatingBar;

  /**
   * The view references are final and set once here, from the views the subclass passes in.
   */
  protected QuickAddCarouselRecipeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addMore, ImageView recipeImage, CardView recipeImageContainer,
      TextView recipeName, ReviewRatingBar reviewsRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addMore = addMore;
    this.recipeImage = recipeImage;
    this.recipeImageContainer = recipeImageContainer;
    this.recipeName = recipeName;
    this.reviewsRatingBar = reviewsRatingBar;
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

  public abstract void setCarouselRecipeItem(
      @Nullable QuickAddCarouselRecipeItemUI carouselRecipeItem);

  @Nullable
  public QuickAddCarouselRecipeItemUI getCarouselRecipeItem() {
    return mCarouselRecipeItem;
  }

  @NonNull
  public static QuickAddCarouselRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers without a custom component need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddCarouselRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates quick_add_carousel_recipe_item and returns its binding; the cast
    // holds as long as that layout maps to this binding type.
    return (QuickAddCarouselRecipeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_add_carousel_recipe_item, root, attachToRoot, component);
  }

  @NonNull
  public static QuickAddCarouselRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddCarouselRecipeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view is not attached and gets no
    // parent layout parameters.
    return (QuickAddCarouselRecipeItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.quick_add_carousel_recipe_item, null, false, component);
  }

  @NonNull
  public static QuickAddCarouselRecipeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuickAddCarouselRecipeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding for a view of this layout that is already inflated, instead of inflating a
    // new one.
    return (QuickAddCarouselRecipeItemBinding)bind(component, view, R.layout.quick_add_carousel_recipe_item);
  }
}
