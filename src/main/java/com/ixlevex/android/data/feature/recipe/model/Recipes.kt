/*
 * A recipe list with an optional error, where throwable defaults to null.
 */
package com.ixlevex.android.data.feature.recipe.model

data class Recipes(var recipes: List<Recipe>, val throwable: Throwable? = null)
