/*
 * Provides typed access to the recipe nutrition layout. Public final fields expose each nutrient's
 * container, progress ring and text views, and two bindable variables hold the display model and
 * the view model. All the static inflate and bind factories resolve to the same layout resource,
 * and they use the default binding component when none is given. The concrete subclass supplies
 * the views through the constructor and implements the two setters.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.NutritionUI;
import com.ixlevex.android.feature.recipe.model.NutritionViewModel;
import com.ixlevex.android.ui.CircleProgress;

/**
 * Abstract so that callers depend on these fields and setters, while the implementing class owns
 * change tracking and writes the values into the views.
 */
public abstract class ViewRecipeNutritionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout caloriesCircleContainer;

  @NonNull
  public final CircleProgress caloriesCircleProgress;

  @NonNull
  public final TextView caloriesCounter;

  @NonNull
  public final LinearLayout carbsCircleContainer;

  @NonNull
  public final CircleProgress carbsCircleProgress;

  @NonNull
  public final TextView carbsGram;

  @NonNull
  public final TextView carbsPercent;

  @NonNull
  public final TextView carbsUnit;

  @NonNull
  public final LinearLayout fatCircleContainer;

  @NonNull
  public final CircleProgress fatCircleProgress;

  @NonNull
  public final TextView fatGram;

  @NonNull
  public final TextView fatPercent;

  @NonNull
  public final TextView fatUnit;

  @NonNull
  public final LinearLayout fiberCircleContainer;

  @NonNull
  public final CircleProgress fiberCircleProgress;

  @NonNull
  public final TextView fiberGram;

  @NonNull
  public final TextView fiberPercent;

  @NonNull
  public final TextView fiberUnit;

  @NonNull
  public final LinearLayout nutritionHeader;

  /**
   * The implementation writes the potassium gram text here. There is no potassiumGram field, so
   * the potassium row's gram view is found under this name.
   */
  @NonNull
  public final TextView potGram;

  @NonNull
  public final LinearLayout potassiumCircleContainer;

  @NonNull
  public final CircleProgress potassiumCircleProgress;

  @NonNull
  public final TextView potassiumPercent;

  @NonNull
  public final TextView potassiumUnit;

  @NonNull
  public final LinearLayout sodiumCircleContainer;

  @NonNull
  public final CircleProgress sodiumCircleProgress;

  @NonNull
  public final TextView sodiumGram;

  @NonNull
  public final TextView sodiumPercent;

  @NonNull
  public final TextView sodiumUnit;

  @NonNull
  public final LinearLayout viewMoreCircleContainer;

  @NonNull
  public final CircleProgress viewMoreCircleProgress;

  /**
   * Holds the last value passed to setUiModel and is null until then. getUiModel returns it, and
   * the implementation reads it on each rebind to fill the rings and texts.
   */
  @Bindable
  protected NutritionUI mUiModel;

  /**
   * Holds the last value passed to setViewModel. The implementation uses its paywall flag and its
   * click handler; while it is null the values are shown unlocked and clicks do nothing.
   */
  @Bindable
  protected NutritionViewModel mViewModel;

  /**
   * Views must arrive in exactly this parameter order because each one is stored in the field at
   * the same position. _localFieldCount is the number of observable slots the base class reserves;
   * the implementation passes 1, for the paywall flag.
   */
  protected ViewRecipeNutritionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout caloriesCircleContainer, CircleProgress caloriesCircleProgress,
      TextView caloriesCounter, LinearLayout carbsCircleContainer,
      CircleProgress carbsCircleProgress, TextView carbsGram, TextView carbsPercent,
      TextView carbsUnit, LinearLayout fatCircleContainer, CircleProgress fatCircleProgress,
      TextView fatGram, TextView fatPercent, TextView fatUnit, LinearLayout fiberCircleContainer,
      CircleProgress fiberCircleProgress, TextView fiberGram, TextView fiberPercent,
      TextView fiberUnit, LinearLayout nutritionHeader, TextView potGram,
      LinearLayout potassiumCircleContainer, CircleProgress potassiumCircleProgress,
      TextView potassiumPercent, TextView potassiumUnit, LinearLayout sodiumCircleContainer,
      CircleProgress sodiumCircleProgress, TextView sodiumGram, TextView sodiumPercent,
      TextView sodiumUnit, LinearLayout viewMoreCircleContainer,
      CircleProgress viewMoreCircleProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesCircleContainer = caloriesCircleContainer;
    this.caloriesCircleProgress = caloriesCircleProgress;
    this.caloriesCounter = caloriesCounter;
    this.carbsCircleContainer = carbsCircleContainer;
    this.carbsCircleProgress = carbsCircleProgress;
    this.carbsGram = carbsGram;
    this.carbsPercent = carbsPercent;
    this.carbsUnit = carbsUnit;
    this.fatCircleContainer = fatCircleContainer;
    this.fatCircleProgress = fatCircleProgress;
    this.fatGram = fatGram;
    this.fatPercent = fatPercent;
    this.fatUnit = fatUnit;
    this.fiberCircleContainer = fiberCircleContainer;
    this.fiberCircleProgress = fiberCircleProgress;
    this.fiberGram = fiberGram;
    this.fiberPercent = fiberPercent;
    this.fiberUnit = fiberUnit;
    this.nutritionHeader = nutritionHeader;
    this.potGram = potGram;
    this.potassiumCircleContainer = potassiumCircleContainer;
    this.potassiumCircleProgress = potassiumCircleProgress;
    this.potassiumPercent = potassiumPercent;
    this.potassiumUnit = potassiumUnit;
    this.sodiumCircleContainer = sodiumCircleContainer;
    this.sodiumCircleProgress = sodiumCircleProgress;
    this.sodiumGram = sodiumGram;
    this.sodiumPercent = sodiumPercent;
    this.sodiumUnit = sodiumUnit;
    this.viewMoreCircleContainer = viewMoreCircleContainer;
    this.viewMoreCircleProgress = viewMoreCircleProgress;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass, not inside this call.
   */
  public abstract void setUiModel(@Nullable NutritionUI uiModel);

  @Nullable
  public NutritionUI getUiModel() {
    return mUiModel;
  }

  public abstract void setViewModel(@Nullable NutritionViewModel viewModel);

  @Nullable
  public NutritionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewRecipeNutritionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent-taking inflate ends here. inflateInternal inflates
   * R.layout.view_recipe_nutrition_layout and returns its binding, attaching it to root only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewRecipeNutritionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeNutritionLayoutBinding>inflateInternal(inflater, R.layout.view_recipe_nutrition_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ViewRecipeNutritionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeNutritionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecipeNutritionLayoutBinding>inflateInternal(inflater, R.layout.view_recipe_nutrition_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  @NonNull
  public static ViewRecipeNutritionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecipeNutritionLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_recipe_nutrition_layout, which is the
    // layout id passed to bind for the lookup.
    return (ViewRecipeNutritionLayoutBinding)bind(component, view, R.layout.view_recipe_nutrition_layout);
  }
}
