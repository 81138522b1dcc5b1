/*
 * Immutable data for a call-to-action card in the recipe grid. Most text and URL fields default to
 * empty strings, the action is hidden by default and centred when shown, and the card always
 * reports the GENERIC_CTA grid view type.
 */
package com.ixlevex.android.feature.recipeslist.model

import android.view.Gravity
import com.google.gson.JsonElement
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType

class GenericCTAItemUI(
    override val itemId: Long,
    override val recipeSourceFilter: String?,
    val ctaUrl: String = "",
    val trackingType: TrackingRecipeType,
    val trackingId: JsonElement?,
    val recipeId: String = "",
    val imageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val ctaText: String = "",
    val isActionVisible: Boolean = false,
    val actionGravity: Int = Gravity.CENTER
) : RecipeItemTypeUI {

    override val gridViewType: GridViewType get() = GridViewType.GENERIC_CTA
}
