/*
 * Bundles the search filter settings into one value. The defaults stand for no filtering: a null
 * query, the toggles off, empty lists, and a prep-time filter at its no-limit "anytime" position.
 */
package com.ixlevex.android.data.feature.search.model

/**
 * Default lists are created fresh for each instance. copy() is shallow, though, so a copy shares
 * the same list objects and mutating them changes the original too.
 */
data class FiltersPreferences(
  val query: String? = null,
  val isDietaryPrefsEnabled: Boolean = false,
  val diets: MutableList<DietFilter> = mutableListOf(),
  val allergies: MutableList<AllergyFilter> = mutableListOf(),
  val dislikedIngredients: MutableList<String> = mutableListOf(),
  val prepTime: PrepTimeFilter = PrepTimeFilter(),
  val cuisines: MutableList<CuisineFilter> = mutableListOf(),
  val courses: MutableList<CourseFilter> = mutableListOf(),
  val nutrition: MutableList<NutritionFilter> = mutableListOf(),
  val tastes: TastesFilter = TastesFilter(),
  val technique: MutableList<TechniqueFilter> = mutableListOf(),
  val isConnectedRecipesEnabled: Boolean = false,
  val isGuidedRecipesEnabled: Boolean = false,
  val pantryFilter: PantryFilter = PantryFilter(isPantryReadyEnabled = false, pantryIngredients = mutableListOf())
)
