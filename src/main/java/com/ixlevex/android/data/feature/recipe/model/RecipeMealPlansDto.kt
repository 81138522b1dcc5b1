/*
 * One meal-plan entry: the item id, the plan id and whether it was made.
 */
package com.ixlevex.android.data.feature.recipe.model

class RecipeMealPlansDto(val mealPlanItemId: String, val mealPlanId: String, val isMade: Boolean)
