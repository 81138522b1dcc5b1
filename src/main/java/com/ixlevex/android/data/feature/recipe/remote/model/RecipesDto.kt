/*
 * Carries a list of Recipe objects in its mutable matches property.
 */
package com.ixlevex.android.data.feature.recipe.remote.model

import com.ixlevex.android.data.feature.recipe.model.Recipe

data class RecipesDto(
    var matches: List<Recipe>

)
