package com.ixlevex.android.feature.recipeslist.listener

import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent

/** Interface to extend the built [RecipeDetailsIntentData] and override the default behavior on tracking recipe item changed.
 */
interface RecipeListNavigatorDelegate {

    /**
     * Adds extra custom metadata into intent data
     * @param builder Current builder
     * @return Intent data to launch a recipe
     */
    fun buildRecipeDetailsIntent(builder: RecipeDetailsIntentData.Builder): RecipeDetailsIntentData = builder.create()

    /**
     * The default does nothing, so implementers opt in to tracking. The intent builder's default
     * returns the builder's plain result.
     */
    fun trackChangeToRecipe(gridItemSelectedEvent: GridItemSelectedEvent) {}
}
