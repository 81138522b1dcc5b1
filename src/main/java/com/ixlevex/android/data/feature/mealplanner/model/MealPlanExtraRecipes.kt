/*
 * Pairs a carousel id with its recipe feed, which may be null.
 */
package com.ixlevex.android.data.feature.mealplanner.model

import com.ixlevex.android.data.feature.recipe.model.Recipe

data class MealPlanExtraRecipes(val carouselId:String, val feed:List<Recipe>?)
