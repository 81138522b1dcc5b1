/*
 * Holds one AccessLevel per feature in a single immutable value, and every property defaults to
 * ON_USER_ACCESS, so a value built with no arguments, or with only some named ones, leaves each
 * unnamed feature at that level.
 */
package com.ixlevex.android.data.feature.featureaccess.model

/**
 * As a data class, copy(name = level) returns a new value with only the named features changed,
 * and two instances are equal only when all sixteen levels match.
 */
data class FeaturesAccess(
    val basketful: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val thermometerRichUI: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val thermometer: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val ingredientRecognition: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val imperialUnits: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val editIngredients: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val connectedAppliances: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val mealPlanner: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val proRecipes: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val guidedRecipes: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val ixlevexRecipes: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val basicRecipes: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val nutritionInfo: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val searchFilters: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val proSubscription: AccessLevel = AccessLevel.ON_USER_ACCESS,
    val cookBook: AccessLevel = AccessLevel.ON_USER_ACCESS,
)
