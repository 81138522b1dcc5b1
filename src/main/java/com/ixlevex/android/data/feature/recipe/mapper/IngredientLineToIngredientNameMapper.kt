/*
 * Extracts the ingredient text of each ingredient line in input order, one entry per line, so an
 * empty input gives an empty list.
 */
package com.ixlevex.android.data.feature.recipe.mapper

import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto
import io.reactivex.functions.Function

class IngredientLineToIngredientNameMapper : Function<List<IngredientLinesDto>, List<String>> {

    override fun apply(dto: List<IngredientLinesDto>): List<String> {

        val list: MutableList<String> = ArrayList(dto.size)

        for (line in dto) {
            list.add(line.ingredient)
        }

        return list
    }
}
