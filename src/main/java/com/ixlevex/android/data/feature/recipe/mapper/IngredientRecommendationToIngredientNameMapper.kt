/*
 * Lists the ingredient term of each recommendation in input order. Entries are typed String?, so
 * the list keeps one entry per recommendation and may hold nulls.
 */
package com.ixlevex.android.data.feature.recipe.mapper

import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation
import io.reactivex.functions.Function

class IngredientRecommendationToIngredientNameMapper :
        Function<List<IngredientRecommendation>, List<String?>> {
    override fun apply(dto: List<IngredientRecommendation>): List<String?> {

        val list: MutableList<String?> = ArrayList(dto.size)

        for (line in dto) {
            list.add(line.ingredientTerm)
        }

        return list
    }
}
