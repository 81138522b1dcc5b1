/*
 * Holds one ingredient's ids, category and name; toString capitalizes each word of the name and
 * lowercases the rest.
 */
package com.ixlevex.android.data.feature.search.remote.model

import org.apache.commons.lang.WordUtils

data class Ingredient(
        var categoryId: String?,
        val ingredientId: String?,
        var category: String,
        val name: String
) {

    override fun toString(): String {
        return WordUtils.capitalizeFully(name)
    }

}
