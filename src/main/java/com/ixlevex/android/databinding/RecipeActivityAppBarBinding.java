/*
 * Declares the typed view fields of a recipe app bar layout, which holds two parallel sets of
 * views: a regular bar and a small variant. Each set has ingredient, nutrition and directions
 * sections with counters, labels and separators. A subclass constructor supplies every view. The
 * static inflate and bind methods create an instance through the data binding runtime; the forms
 * without a component argument use DataBindingUtil's default component and delegate to the
 * deprecated forms that take one.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

@SuppressWarnings("unchecked")
public abstract class RecipeActivityAppBarBinding extends ViewDataBinding {
  /**
   * Each regular-bar field has a matching field with the Small suffix for the same role in the
   * small bar.
   */
  @NonNull
  public final TextView caloriesCounter;

  @NonNull
  public final TextView caloriesCounterSmall;

  @NonNull
  public final LinearLayout directionsContent;

  @NonNull
  public final LinearLayout directionsContentSmall;

  @NonNull
  public final LinearLayout ingredientsContent;

  @NonNull
  public final LinearLayout ingredientsContentSmall;

  @NonNull
  public final TextView ingredientsCounter;

  @NonNull
  public final TextView ingredientsCounterSmall;

  @NonNull
  public final TextView minutesCounter;

  @NonNull
  public final TextView minutesCounterSmall;

  @NonNull
  public final LinearLayout nutritionContent;

  @NonNull
  public final LinearLayout nutritionContentSmall;

  /**
   * recipeBar and recipeBarSmall are the two bar containers that hold the sections below.
   */
  @NonNull
  public final LinearLayout recipeBar;

  /**
   * The four separators are split between the bars: 1 and 2 are placed in the small bar and 3 and
   * 4 in the regular bar, as the subclass's slot mapping shows.
   */
  @NonNull
  public final View recipeBarSeparator1;

  @NonNull
  public final View recipeBarSeparator2;

  @NonNull
  public final View recipeBarSeparator3;

  @NonNull
  public final View recipeBarSeparator4;

  @NonNull
  public final LinearLayout recipeBarSmall;

  @NonNull
  public final TextView textViewCalSmall;

  @NonNull
  public final TextView textViewCalories;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewCountSmall;

  @NonNull
  public final TextView timeCounterLabel;

  @NonNull
  public final TextView timeCounterLabelSmall;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and is passed straight
   * to ViewDataBinding. Every view argument is stored unchanged in its public field.
   */
  protected RecipeActivityAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caloriesCounter, TextView caloriesCounterSmall, LinearLayout directionsContent,
      LinearLayout directionsContentSmall, LinearLayout ingredientsContent,
      LinearLayout ingredientsContentSmall, TextView ingredientsCounter,
      TextView ingredientsCounterSmall, TextView minutesCounter, TextView minutesCounterSmall,
      LinearLayout nutritionContent, LinearLayout nutritionContentSmall, LinearLayout recipeBar,
      View recipeBarSeparator1, View recipeBarSeparator2, View recipeBarSeparator3,
      View recipeBarSeparator4, LinearLayout recipeBarSmall, TextView textViewCalSmall,
      TextView textViewCalories, TextView textViewCount, TextView textViewCountSmall,
      TextView timeCounterLabel, TextView timeCounterLabelSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesCounter = caloriesCounter;
    this.caloriesCounterSmall = caloriesCounterSmall;
    this.directionsContent = directionsContent;
    this.directionsContentSmall = directionsContentSmall;
    this.ingredientsContent = ingredientsContent;
    this.ingredientsContentSmall = ingredientsContentSmall;
    this.ingredientsCounter = ingredientsCounter;
    this.ingredientsCounterSmall = ingredientsCounterSmall;
    this.minutesCounter = minutesCounter;
    this.minutesCounterSmall = minutesCounterSmall;
    this.nutritionContent = nutritionContent;
    this.nutritionContentSmall = nutritionContentSmall;
    this.recipeBar = recipeBar;
    this.recipeBarSeparator1 = recipeBarSeparator1;
    this.recipeBarSeparator2 = recipeBarSeparator2;
    this.recipeBarSeparator3 = recipeBarSeparator3;
    this.recipeBarSeparator4 = recipeBarSeparator4;
    this.recipeBarSmall = recipeBarSmall;
    this.textViewCalSmall = textViewCalSmall;
    this.textViewCalories = textViewCalories;
    this.textViewCount = textViewCount;
    this.textViewCountSmall = textViewCountSmall;
    this.timeCounterLabel = timeCounterLabel;
    this.timeCounterLabelSmall = timeCounterLabelSmall;
  }

  @NonNull
  public static RecipeActivityAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set app-wide through DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipeActivityAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.recipe_activity_app_bar and returns the binding the data
    // binding runtime links to that layout.
    return ViewDataBinding.<RecipeActivityAppBarBinding>inflateInternal(inflater, R.layout.recipe_activity_app_bar, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeActivityAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipeActivityAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root view where needed.
    return ViewDataBinding.<RecipeActivityAppBarBinding>inflateInternal(inflater, R.layout.recipe_activity_app_bar, null, false, component);
  }

  @NonNull
  public static RecipeActivityAppBarBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecipeActivityAppBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.recipe_activity_app_bar, so that the
    // runtime returns this binding type for it.
    return (RecipeActivityAppBarBinding)bind(component, view, R.layout.recipe_activity_app_bar);
  }
}
