/*
 * Describes one carousel of recipes for the meal planner: its name, id, type and recipe list.
 * Equality and hashing cover all four properties.
 */
package com.ixlevex.android.data.feature.mealplanner.model

import com.ixlevex.android.data.feature.recipe.model.Recipe

data class MealPlanRecipesCarouselModel(
    val carouselName: String,
    val carouselId: String,
    val type: CarouselModelType,
    val recipeList: List<Recipe>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MealPlanRecipesCarouselModel) return false
        if (carouselName != other.carouselName) return false
        if (carouselId != other.carouselId) return false
        if (type != other.type) return false
        // List equality compares the recipes element by element and in order, using Recipe.equals.
        if (recipeList != other.recipeList) return false

        return true
    }

    /**
     * Folds the four fields in declaration order with multiplier 31, matching the fields compared
     * in equals.
     */
    override fun hashCode(): Int {
        var result = carouselName.hashCode()
        result = 31 * result + carouselId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + recipeList.hashCode()
        return result
    }
}
