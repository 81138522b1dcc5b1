/*
 * Records a recipe removed from the shopping list, carrying how it was removed plus guided and Pro
 * flags.
 */
package com.ixlevex.android.tracking.data.model

import com.ixlevex.android.tracking.AnalyticsConstants

data class ShoppingListDeleteRecipeEvent(
        val viewType: AnalyticsConstants.ViewType,
        val recipeRemoveType: String,
        val isGuided: Boolean,
        val isProRecipe: Boolean
) : ShoppingListAddDeleteEvent(AnalyticsConstants.EventType.EventShoppingListDeleteRecipe, viewType)
