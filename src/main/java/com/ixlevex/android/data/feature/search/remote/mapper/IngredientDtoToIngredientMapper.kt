/*
 * An RxJava Function that turns an IngredientDto into an Ingredient by passing its fields
 * positionally, with a null category replaced by an empty string.
 */
package com.ixlevex.android.data.feature.search.remote.mapper

import com.ixlevex.android.data.feature.search.remote.model.Ingredient
import com.ixlevex.android.data.feature.search.remote.model.IngredientDto
import io.reactivex.functions.Function

class IngredientDtoToIngredientMapper : Function<IngredientDto, Ingredient> {

    override fun apply(t: IngredientDto): Ingredient =
        with(t) { Ingredient(categoryId, ingredientId, category ?: "", ingredient) }
}
