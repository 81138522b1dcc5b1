/*
 * Bundles the recipes found for searchQuery with an optional error; totalCount stays -1 unless a
 * count is supplied.
 */
package com.ixlevex.android.data.feature.search.model

import com.ixlevex.android.data.feature.recipe.model.Recipe

data class YumsSearchRecipes(
    val recipes: List<Recipe>,
    val totalCount: Int = -1,
    val searchQuery: String,
    val error: Throwable? = null
)
