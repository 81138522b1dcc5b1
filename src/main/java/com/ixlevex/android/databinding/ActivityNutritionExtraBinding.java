/*
 * Holds final references to the views of the nutrition details layout: a back button, a ScrollView
 * of facts, a servings row, and TextViews for nutrient amounts and percentages. inflate always
 * creates the layout unattached, attaches it by hand if asked, and hands the root to bind. bind
 * finds each required child by id in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that names that id's resource. On success it passes everything to the
 * private constructor, and the binding never changes afterwards.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlevex.android.R;

/**
 * View binding for activity_nutrition_extra. The root carries the id root_view, so it is also the public rootView field.
 */
public final class ActivityNutritionExtraBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned by getRoot; bind passes the same root view again as
   * rootView.
   */
  @NonNull
  private final android.widget.LinearLayout rootView_;

  /**
   * The back control, looked up first in bind.
   */
  @NonNull
  public final android.widget.ImageView backActionButton;

  /**
   * Calcium, iron and vitamins A and C have only a percentage field here, with no separate amount
   * field.
   */
  @NonNull
  public final android.widget.TextView calciumPercentage;

  /**
   * The amount field; its Percentage partner follows, and the same pairing holds for fiber,
   * potassium, protein, saturated fat, sodium, sugars, carbohydrate, total fat and trans fat.
   */
  @NonNull
  public final android.widget.TextView cholesterol;

  @NonNull
  public final android.widget.TextView cholesterolPercentage;

  @NonNull
  public final android.widget.TextView dietaryFiber;

  @NonNull
  public final android.widget.TextView dietaryFiberPercentage;

  @NonNull
  public final android.widget.TextView ironPercentage;

  /**
   * Calories has two fields: this one and nutritionCaloriesFat, neither with a Percentage partner.
   */
  @NonNull
  public final android.widget.TextView nutritionCalories;

  @NonNull
  public final android.widget.TextView nutritionCaloriesFat;

  /**
   * The only ScrollView among the fields; the lookup casts whatever view has this id to
   * ScrollView, so another view type there would throw ClassCastException at the assignment.
   */
  @NonNull
  public final android.widget.ScrollView nutritionFacts;

  @NonNull
  public final android.widget.TextView potassium;

  @NonNull
  public final android.widget.TextView potassiumPercentage;

  @NonNull
  public final android.widget.TextView protein;

  @NonNull
  public final android.widget.TextView proteinPercentage;

  /**
   * Looked up by id like the rest, so bind fails if the layout lacks it.
   */
  @NonNull
  public final android.widget.TextView recipeNutritionDetailsServingsPluralText;

  /**
   * Same object as rootView_; bind gets it by casting the root view, not by an id lookup.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView saturatedFat;

  @NonNull
  public final android.widget.TextView saturatedFatPercentage;

  /**
   * A LinearLayout of its own, looked up by id; servingsNumber is a separate lookup and bind does
   * not check that it lies inside this container.
   */
  @NonNull
  public final android.widget.LinearLayout servingsContainer;

  @NonNull
  public final android.widget.TextView servingsNumber;

  @NonNull
  public final android.widget.TextView sodium;

  @NonNull
  public final android.widget.TextView sodiumPercentage;

  @NonNull
  public final android.widget.TextView sugars;

  @NonNull
  public final android.widget.TextView sugarsPercentage;

  @NonNull
  public final android.widget.TextView totalCarbohydrate;

  @NonNull
  public final android.widget.TextView totalCarbohydratePercentage;

  @NonNull
  public final android.widget.TextView totalFat;

  @NonNull
  public final android.widget.TextView totalFatPercentage;

  @NonNull
  public final android.widget.TextView transFat;

  @NonNull
  public final android.widget.TextView transFatPercentage;

  @NonNull
  public final android.widget.TextView vitaminAPercentage;

  @NonNull
  public final android.widget.TextView vitaminCPercentage;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling.
   */
  private ActivityNutritionExtraBinding(@NonNull android.widget.LinearLayout rootView_,
      @NonNull android.widget.ImageView backActionButton,
      @NonNull android.widget.TextView calciumPercentage,
      @NonNull android.widget.TextView cholesterol,
      @NonNull android.widget.TextView cholesterolPercentage,
      @NonNull android.widget.TextView dietaryFiber,
      @NonNull android.widget.TextView dietaryFiberPercentage,
      @NonNull android.widget.TextView ironPercentage,
      @NonNull android.widget.TextView nutritionCalories,
      @NonNull android.widget.TextView nutritionCaloriesFat,
      @NonNull android.widget.ScrollView nutritionFacts,
      @NonNull android.widget.TextView potassium,
      @NonNull android.widget.TextView potassiumPercentage,
      @NonNull android.widget.TextView protein,
      @NonNull android.widget.TextView proteinPercentage,
      @NonNull android.widget.TextView recipeNutritionDetailsServingsPluralText,
      @NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView saturatedFat,
      @NonNull android.widget.TextView saturatedFatPercentage,
      @NonNull android.widget.LinearLayout servingsContainer,
      @NonNull android.widget.TextView servingsNumber,
      @NonNull android.widget.TextView sodium,
      @NonNull android.widget.TextView sodiumPercentage,
      @NonNull android.widget.TextView sugars,
      @NonNull android.widget.TextView sugarsPercentage,
      @NonNull android.widget.TextView totalCarbohydrate,
      @NonNull android.widget.TextView totalCarbohydratePercentage,
      @NonNull android.widget.TextView totalFat,
      @NonNull android.widget.TextView totalFatPercentage,
      @NonNull android.widget.TextView transFat,
      @NonNull android.widget.TextView transFatPercentage,
      @NonNull android.widget.TextView vitaminAPercentage,
      @NonNull android.widget.TextView vitaminCPercentage) {
    // Plain assignments; no view is read or changed here.
    this.rootView_ = rootView_;
    this.backActionButton = backActionButton;
    this.calciumPercentage = calciumPercentage;
    this.cholesterol = cholesterol;
    this.cholesterolPercentage = cholesterolPercentage;
    this.dietaryFiber = dietaryFiber;
    this.dietaryFiberPercentage = dietaryFiberPercentage;
    this.ironPercentage = ironPercentage;
    this.nutritionCalories = nutritionCalories;
    this.nutritionCaloriesFat = nutritionCaloriesFat;
    this.nutritionFacts = nutritionFacts;
    this.potassium = potassium;
    this.potassiumPercentage = potassiumPercentage;
    this.protein = protein;
    this.proteinPercentage = proteinPercentage;
    this.recipeNutritionDetailsServingsPluralText = recipeNutritionDetailsServingsPluralText;
    this.rootView = rootView;
    this.saturatedFat = saturatedFat;
    this.saturatedFatPercentage = saturatedFatPercentage;
    this.servingsContainer = servingsContainer;
    this.servingsNumber = servingsNumber;
    this.sodium = sodium;
    this.sodiumPercentage = sodiumPercentage;
    this.sugars = sugars;
    this.sugarsPercentage = sugarsPercentage;
    this.totalCarbohydrate = totalCarbohydrate;
    this.totalCarbohydratePercentage = totalCarbohydratePercentage;
    this.totalFat = totalFat;
    this.totalFatPercentage = totalFatPercentage;
    this.transFat = transFat;
    this.transFatPercentage = transFatPercentage;
    this.vitaminAPercentage = vitaminAPercentage;
    this.vitaminCPercentage = vitaminCPercentage;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityNutritionExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the layout's own root comes back; the parent, if
    // any, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_nutrition_extra, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    // Any missing-view error from bind reaches the caller of inflate.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since it is cast to one, and all 31 looked-up ids must be
   * found beneath it; any other view type or a missing id throws.
   */
  @NonNull
  public static ActivityNutritionExtraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the one error path after the block covers all lookups.
    missingId: {
      // Lookups run in the order written, so when several ids are missing the message names the
      // earliest, for example back_action_button before calcium_percentage.
      id = R.id.back_action_button;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id, which is the only way to reach the error path.
      android.widget.ImageView backActionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backActionButton == null) {
        break missingId;
      }

      id = R.id.calcium_percentage;
      android.widget.TextView calciumPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (calciumPercentage == null) {
        break missingId;
      }

      id = R.id.cholesterol;
      android.widget.TextView cholesterol = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cholesterol == null) {
        break missingId;
      }

      id = R.id.cholesterol_percentage;
      android.widget.TextView cholesterolPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cholesterolPercentage == null) {
        break missingId;
      }

      id = R.id.dietary_fiber;
      android.widget.TextView dietaryFiber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiber == null) {
        break missingId;
      }

      id = R.id.dietary_fiber_percentage;
      android.widget.TextView dietaryFiberPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiberPercentage == null) {
        break missingId;
      }

      id = R.id.iron_percentage;
      android.widget.TextView ironPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ironPercentage == null) {
        break missingId;
      }

      id = R.id.nutrition_calories;
      android.widget.TextView nutritionCalories = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nutritionCalories == null) {
        break missingId;
      }

      id = R.id.nutrition_calories_fat;
      android.widget.TextView nutritionCaloriesFat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nutritionCaloriesFat == null) {
        break missingId;
      }

      // Same pattern as the TextView lookups, with the result typed as ScrollView.
      id = R.id.nutrition_facts;
      android.widget.ScrollView nutritionFacts = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nutritionFacts == null) {
        break missingId;
      }

      id = R.id.potassium;
      android.widget.TextView potassium = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (potassium == null) {
        break missingId;
      }

      id = R.id.potassium_percentage;
      android.widget.TextView potassiumPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (potassiumPercentage == null) {
        break missingId;
      }

      id = R.id.protein;
      android.widget.TextView protein = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (protein == null) {
        break missingId;
      }

      id = R.id.protein_percentage;
      android.widget.TextView proteinPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proteinPercentage == null) {
        break missingId;
      }

      // This id is required like the others; its absence stops binding here.
      id = R.id.recipe_nutrition_details_servings_plural_text;
      android.widget.TextView recipeNutritionDetailsServingsPluralText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recipeNutritionDetailsServingsPluralText == null) {
        break missingId;
      }

      // The root is not searched for by id; this cast throws ClassCastException, not the
      // missing-view error, when the root is not a LinearLayout.
      android.widget.LinearLayout rootView_1 = (android.widget.LinearLayout) rootView;

      id = R.id.saturated_fat;
      android.widget.TextView saturatedFat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saturatedFat == null) {
        break missingId;
      }

      id = R.id.saturated_fat_percentage;
      android.widget.TextView saturatedFatPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (saturatedFatPercentage == null) {
        break missingId;
      }

      // The servings row is typed as LinearLayout, unlike the TextViews around it.
      id = R.id.servings_container;
      android.widget.LinearLayout servingsContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (servingsContainer == null) {
        break missingId;
      }

      id = R.id.servings_number;
      android.widget.TextView servingsNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (servingsNumber == null) {
        break missingId;
      }

      id = R.id.sodium;
      android.widget.TextView sodium = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sodium == null) {
        break missingId;
      }

      id = R.id.sodium_percentage;
      android.widget.TextView sodiumPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sodiumPercentage == null) {
        break missingId;
      }

      id = R.id.sugars;
      android.widget.TextView sugars = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sugars == null) {
        break missingId;
      }

      id = R.id.sugars_percentage;
      android.widget.TextView sugarsPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sugarsPercentage == null) {
        break missingId;
      }

      id = R.id.total_carbohydrate;
      android.widget.TextView totalCarbohydrate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalCarbohydrate == null) {
        break missingId;
      }

      id = R.id.total_carbohydrate_percentage;
      android.widget.TextView totalCarbohydratePercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalCarbohydratePercentage == null) {
        break missingId;
      }

      id = R.id.total_fat;
      android.widget.TextView totalFat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalFat == null) {
        break missingId;
      }

      id = R.id.total_fat_percentage;
      android.widget.TextView totalFatPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (totalFatPercentage == null) {
        break missingId;
      }

      id = R.id.trans_fat;
      android.widget.TextView transFat = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (transFat == null) {
        break missingId;
      }

      id = R.id.trans_fat_percentage;
      android.widget.TextView transFatPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (transFatPercentage == null) {
        break missingId;
      }

      id = R.id.vitamin_a_percentage;
      android.widget.TextView vitaminAPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vitaminAPercentage == null) {
        break missingId;
      }

      // The last lookup; passing it means every required view was found.
      id = R.id.vitamin_c_percentage;
      android.widget.TextView vitaminCPercentage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vitaminCPercentage == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root goes in twice, once as rootView_ and once
      // as rootView_1.
      return new ActivityNutritionExtraBinding((android.widget.LinearLayout) rootView, backActionButton, calciumPercentage, cholesterol, cholesterolPercentage, dietaryFiber, dietaryFiberPercentage, ironPercentage, nutritionCalories, nutritionCaloriesFat, nutritionFacts, potassium, potassiumPercentage, protein, proteinPercentage, recipeNutritionDetailsServingsPluralText, rootView_1, saturatedFat, saturatedFatPercentage, servingsContainer, servingsNumber, sodium, sodiumPercentage, sugars, sugarsPercentage, totalCarbohydrate, totalCarbohydratePercentage, totalFat, totalFatPercentage, transFat, transFatPercentage, vitaminAPercentage, vitaminCPercentage);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed text followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
