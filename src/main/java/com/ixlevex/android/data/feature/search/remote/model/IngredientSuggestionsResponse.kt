/*
 * Wraps a list of IngredientDto entries in one response object.
 */
package com.ixlevex.android.data.feature.search.remote.model

data class IngredientSuggestionsResponse(
        var ingredients: List<IngredientDto>)
