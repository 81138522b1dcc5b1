/*
 * An immutable data class that holds one Boolean switch plus fourteen Int values, one for each
 * named feature flag. The generated equals, hashCode and copy cover every field.
 */
package com.ixlevex.android.data.feature.devtools.model

/**
 * Every field is a constructor val, so changing a single flag means creating a new instance with
 * copy(...).
 */
data class DevFeatureAccessModel(
    val useFeatureFlags: Boolean,
    val featureFlagBasketful: Int,
    val featureFlagThermometerRichUI: Int,
    val featureFlagThermometer: Int,
    val featureFlagIngredientRecognition: Int,
    val featureFlagConnectedAppliances: Int,
    val featureFlagImperialUnits: Int,
    val featureFlagEditIngredients: Int,
    val featureFlagProRecipes: Int,
    val featureFlagMealPlanner: Int,
    val featureFlagGuidedConnectedRecipes: Int,
    val featureFlagIxlevexRecipes: Int,
    val featureFlagNutritionInfo: Int,
    val featureFlagSearchFilters: Int,
    val featureFlagProSubscription: Int,
)
