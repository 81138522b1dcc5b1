/*
 * Holds typed references to the views of the table_nutrition layout: a ScrollView root, a pair of
 * TextViews for each nutrient's amount and percentage, two calorie TextViews and one TableRow.
 * Callers get an instance either from one of the inflate overloads or by passing an already
 * inflated root to bind. Both paths end in bind, which looks up every required view by id and
 * hands them all to the private constructor. An instance therefore exists only once every view has
 * been found, and a missing view makes bind throw rather than return a partly filled object.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot; every view
 * field is final and is set once in the constructor.
 */
public final class TableNutritionBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts the root view to ScrollView, so the
   * layout's top element has to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Nutrient views come in pairs: one view for the amount and a matching Percentage view, each
   * bound from its own id (calcium and calcium_percentage here).
   */
  @NonNull
  public final TextView calcium;

  @NonNull
  public final TextView calciumPercentage;

  @NonNull
  public final TextView cholesterol;

  @NonNull
  public final TextView cholesterolPercentage;

  @NonNull
  public final TextView dietaryFiber;

  @NonNull
  public final TextView dietaryFiberPercentage;

  @NonNull
  public final TextView iron;

  @NonNull
  public final TextView ironPercentage;

  /**
   * The two calorie views have no percentage partner, unlike the nutrient pairs.
   */
  @NonNull
  public final TextView nutritionCalories;

  @NonNull
  public final TextView nutritionCaloriesFat;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself rather
   * than searching by id.
   */
  @NonNull
  public final ScrollView nutritionFacts;

  @NonNull
  public final TextView potassium;

  @NonNull
  public final TextView potassiumPercentage;

  @NonNull
  public final TextView protein;

  @NonNull
  public final TextView proteinPercentage;

  @NonNull
  public final TextView saturatedFat;

  @NonNull
  public final TextView saturatedFatPercentage;

  @NonNull
  public final TextView sodium;

  @NonNull
  public final TextView sodiumPercentage;

  @NonNull
  public final TextView sugars;

  @NonNull
  public final TextView sugarsPercentage;

  /**
   * The only held child that is not a TextView, looked up by the tableRow4 id.
   */
  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TextView totalCarbohydrate;

  @NonNull
  public final TextView totalCarbohydratePercentage;

  @NonNull
  public final TextView totalFat;

  @NonNull
  public final TextView totalFatPercentage;

  @NonNull
  public final TextView transFat;

  @NonNull
  public final TextView transFatPercentage;

  @NonNull
  public final TextView vitaminA;

  @NonNull
  public final TextView vitaminAPercentage;

  @NonNull
  public final TextView vitaminC;

  @NonNull
  public final TextView vitaminCPercentage;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor just stores the references without further checks.
   */
  private TableNutritionBinding(@NonNull ScrollView rootView, @NonNull TextView calcium,
      @NonNull TextView calciumPercentage, @NonNull TextView cholesterol,
      @NonNull TextView cholesterolPercentage, @NonNull TextView dietaryFiber,
      @NonNull TextView dietaryFiberPercentage, @NonNull TextView iron,
      @NonNull TextView ironPercentage, @NonNull TextView nutritionCalories,
      @NonNull TextView nutritionCaloriesFat, @NonNull ScrollView nutritionFacts,
      @NonNull TextView potassium, @NonNull TextView potassiumPercentage,
      @NonNull TextView protein, @NonNull TextView proteinPercentage,
      @NonNull TextView saturatedFat, @NonNull TextView saturatedFatPercentage,
      @NonNull TextView sodium, @NonNull TextView sodiumPercentage, @NonNull TextView sugars,
      @NonNull TextView sugarsPercentage, @NonNull TableRow tableRow4,
      @NonNull TextView totalCarbohydrate, @NonNull TextView totalCarbohydratePercentage,
      @NonNull TextView totalFat, @NonNull TextView totalFatPercentage,
      @NonNull TextView transFat, @NonNull TextView transFatPercentage, @NonNull TextView vitaminA,
      @NonNull TextView vitaminAPercentage, @NonNull TextView vitaminC,
      @NonNull TextView vitaminCPercentage) {
    this.rootView = rootView;
    this.calcium = calcium;
    this.calciumPercentage = calciumPercentage;
    this.cholesterol = cholesterol;
    this.cholesterolPercentage = cholesterolPercentage;
    this.dietaryFiber = dietaryFiber;
    this.dietaryFiberPercentage = dietaryFiberPercentage;
    this.iron = iron;
    this.ironPercentage = ironPercentage;
    this.nutritionCalories = nutritionCalories;
    this.nutritionCaloriesFat = nutritionCaloriesFat;
    this.nutritionFacts = nutritionFacts;
    this.potassium = potassium;
    this.potassiumPercentage = potassiumPercentage;
    this.protein = protein;
    this.proteinPercentage = proteinPercentage;
    this.saturatedFat = saturatedFat;
    this.saturatedFatPercentage = saturatedFatPercentage;
    this.sodium = sodium;
    this.sodiumPercentage = sodiumPercentage;
    this.sugars = sugars;
    this.sugarsPercentage = sugarsPercentage;
    this.tableRow4 = tableRow4;
    this.totalCarbohydrate = totalCarbohydrate;
    this.totalCarbohydratePercentage = totalCarbohydratePercentage;
    this.totalFat = totalFat;
    this.totalFatPercentage = totalFatPercentage;
    this.transFat = transFat;
    this.transFatPercentage = transFatPercentage;
    this.vitaminA = vitaminA;
    this.vitaminAPercentage = vitaminAPercentage;
    this.vitaminC = vitaminC;
    this.vitaminCPercentage = vitaminCPercentage;
  }

  /**
   * Returns the root as a ScrollView, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static TableNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent serves only for layout params.
    // Attaching happens separately below, so the inflater returns the layout root rather than the
    // parent, and the layout root is what bind needs.
    View root = inflater.inflate(R.layout.table_nutrition, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind so that both inflate paths share the same lookups and the same
    // missing-view error.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order, and the first one not found ends
   * the search with an exception naming its id. Example: if sodium_percentage is absent, the
   * checks from calcium through sodium pass, id holds R.id.sodium_percentage at the break, and the
   * message names that resource.
   */
  @NonNull
  public static TableNutritionBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it identifies the
    // missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path; the
    // end of the block is reached only after every lookup has succeeded.
    missingId: {
      // id is assigned before each lookup, never after, so the value the error path sees is always
      // the id that just failed.
      id = R.id.calcium;
      TextView calcium = ViewBindings.findChildViewById(rootView, id);
      if (calcium == null) {
        break missingId;
      }

      id = R.id.calcium_percentage;
      TextView calciumPercentage = ViewBindings.findChildViewById(rootView, id);
      if (calciumPercentage == null) {
        break missingId;
      }

      id = R.id.cholesterol;
      TextView cholesterol = ViewBindings.findChildViewById(rootView, id);
      if (cholesterol == null) {
        break missingId;
      }

      id = R.id.cholesterol_percentage;
      TextView cholesterolPercentage = ViewBindings.findChildViewById(rootView, id);
      if (cholesterolPercentage == null) {
        break missingId;
      }

      id = R.id.dietary_fiber;
      TextView dietaryFiber = ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiber == null) {
        break missingId;
      }

      id = R.id.dietary_fiber_percentage;
      TextView dietaryFiberPercentage = ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiberPercentage == null) {
        break missingId;
      }

      id = R.id.iron;
      TextView iron = ViewBindings.findChildViewById(rootView, id);
      if (iron == null) {
        break missingId;
      }

      id = R.id.iron_percentage;
      TextView ironPercentage = ViewBindings.findChildViewById(rootView, id);
      if (ironPercentage == null) {
        break missingId;
      }

      id = R.id.nutrition_calories;
      TextView nutritionCalories = ViewBindings.findChildViewById(rootView, id);
      if (nutritionCalories == null) {
        break missingId;
      }

      id = R.id.nutrition_calories_fat;
      TextView nutritionCaloriesFat = ViewBindings.findChildViewById(rootView, id);
      if (nutritionCaloriesFat == null) {
        break missingId;
      }

      // The root itself serves as nutritionFacts, with no lookup and no null check, so this step
      // cannot break out; the cast throws ClassCastException if the root is not a ScrollView.
      ScrollView nutritionFacts = (ScrollView) rootView;

      id = R.id.potassium;
      TextView potassium = ViewBindings.findChildViewById(rootView, id);
      if (potassium == null) {
        break missingId;
      }

      id = R.id.potassium_percentage;
      TextView potassiumPercentage = ViewBindings.findChildViewById(rootView, id);
      if (potassiumPercentage == null) {
        break missingId;
      }

      id = R.id.protein;
      TextView protein = ViewBindings.findChildViewById(rootView, id);
      if (protein == null) {
        break missingId;
      }

      id = R.id.protein_percentage;
      TextView proteinPercentage = ViewBindings.findChildViewById(rootView, id);
      if (proteinPercentage == null) {
        break missingId;
      }

      id = R.id.saturated_fat;
      TextView saturatedFat = ViewBindings.findChildViewById(rootView, id);
      if (saturatedFat == null) {
        break missingId;
      }

      id = R.id.saturated_fat_percentage;
      TextView saturatedFatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (saturatedFatPercentage == null) {
        break missingId;
      }

      id = R.id.sodium;
      TextView sodium = ViewBindings.findChildViewById(rootView, id);
      if (sodium == null) {
        break missingId;
      }

      id = R.id.sodium_percentage;
      TextView sodiumPercentage = ViewBindings.findChildViewById(rootView, id);
      if (sodiumPercentage == null) {
        break missingId;
      }

      id = R.id.sugars;
      TextView sugars = ViewBindings.findChildViewById(rootView, id);
      if (sugars == null) {
        break missingId;
      }

      id = R.id.sugars_percentage;
      TextView sugarsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (sugarsPercentage == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      // findChildViewById is generic, so the same call yields a TableRow here; a view of another
      // type under this id would fail with ClassCastException.
      TableRow tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.total_carbohydrate;
      TextView totalCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (totalCarbohydrate == null) {
        break missingId;
      }

      id = R.id.total_carbohydrate_percentage;
      TextView totalCarbohydratePercentage = ViewBindings.findChildViewById(rootView, id);
      if (totalCarbohydratePercentage == null) {
        break missingId;
      }

      id = R.id.total_fat;
      TextView totalFat = ViewBindings.findChildViewById(rootView, id);
      if (totalFat == null) {
        break missingId;
      }

      id = R.id.total_fat_percentage;
      TextView totalFatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (totalFatPercentage == null) {
        break missingId;
      }

      id = R.id.trans_fat;
      TextView transFat = ViewBindings.findChildViewById(rootView, id);
      if (transFat == null) {
        break missingId;
      }

      id = R.id.trans_fat_percentage;
      TextView transFatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (transFatPercentage == null) {
        break missingId;
      }

      id = R.id.vitamin_a;
      TextView vitaminA = ViewBindings.findChildViewById(rootView, id);
      if (vitaminA == null) {
        break missingId;
      }

      id = R.id.vitamin_a_percentage;
      TextView vitaminAPercentage = ViewBindings.findChildViewById(rootView, id);
      if (vitaminAPercentage == null) {
        break missingId;
      }

      id = R.id.vitamin_c;
      TextView vitaminC = ViewBindings.findChildViewById(rootView, id);
      if (vitaminC == null) {
        break missingId;
      }

      id = R.id.vitamin_c_percentage;
      TextView vitaminCPercentage = ViewBindings.findChildViewById(rootView, id);
      if (vitaminCPercentage == null) {
        break missingId;
      }

      // The rootView and nutritionFacts arguments are the same root object.
      return new TableNutritionBinding((ScrollView) rootView, calcium, calciumPercentage, cholesterol,
          cholesterolPercentage, dietaryFiber, dietaryFiberPercentage, iron, ironPercentage,
          nutritionCalories, nutritionCaloriesFat, nutritionFacts, potassium, potassiumPercentage,
          protein, proteinPercentage, saturatedFat, saturatedFatPercentage, sodium,
          sodiumPercentage, sugars, sugarsPercentage, tableRow4, totalCarbohydrate,
          totalCarbohydratePercentage, totalFat, totalFatPercentage, transFat, transFatPercentage,
          vitaminA, vitaminAPercentage, vitaminC, vitaminCPercentage);
    }
    // Resolves the numeric id to its resource name for a readable message; the exception thrown is
    // a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
