/*
 * Converts recipes into store item view models one by one and keeps their order. The rounding flag
 * is read once per call from the tweak, so every item in one result uses the same setting. Price
 * and list price both go through StringUtils.shouldFloorPrice with that flag. A recipe with no
 * source gets an empty display name.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.home.model.StoreItemUI
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.util.StringUtils
import io.reactivex.functions.Function

/**
 * Transforms a [Recipe] list into a [StoreItemUI] list
 */
class RecipeListToStoreUIList() : Function<List<Recipe>, List<StoreItemUI>> {
    override fun apply(recipes: List<Recipe>): List<StoreItemUI> {

        val list: MutableList<StoreItemUI> = mutableListOf()
        val shouldRoundPrices = MixpanelTweaks.storeShowRoundedPrice.get()

        for (recipe in recipes) {
            list.add(
                StoreItemUI(
                    recipe.contentId,
                    recipe.directionsUrl,
                    recipe.trackingid,
                    recipe.id,
                    recipe.resizableImageUrl,
                    recipe.name,
                    recipe.source?.sourceDisplayName ?: "",
                    StringUtils.shouldFloorPrice(shouldRoundPrices, recipe.price),
                    StringUtils.shouldFloorPrice(shouldRoundPrices, recipe.listPrice)
                ))
        }
        return list
    }
}
