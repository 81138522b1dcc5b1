/*
 * Drops one recipe, matched by id, from a Recipes result, or returns the same input unchanged when
 * no id is given.
 */
package com.ixlevex.android.data.feature.recipe.mapper

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.Recipes
import io.reactivex.functions.Function

class FilterRecipeMapper(private val filteredRecipeId: String?) : Function<Recipes, Recipes> {

    override fun apply(input: Recipes): Recipes {

        filteredRecipeId?.let { filteredRecipeId ->
            val (recipeList) = input
            val list: MutableList<Recipe> = ArrayList()

            for (recipe in recipeList) {
                if (recipe.id != filteredRecipeId) {
                    list.add(recipe)
                }
            }

            // copy keeps the original throwable. Every recipe whose id matches is removed, and the
            // rest keep their order.
            return input.copy(recipes = list)
        } ?: return input
    }
}
