/*
 * Carries one ingredient with nullable ids and category; toString capitalizes each word of the
 * ingredient text and lowercases the rest.
 */
package com.ixlevex.android.data.feature.search.remote.model

import org.apache.commons.lang.WordUtils

data class IngredientDto(
        var categoryId: String?,
        val ingredientId: String?,
        var category: String?,
        val ingredient: String) {

    override fun toString(): String {
        return WordUtils.capitalizeFully(ingredient)
    }
}
