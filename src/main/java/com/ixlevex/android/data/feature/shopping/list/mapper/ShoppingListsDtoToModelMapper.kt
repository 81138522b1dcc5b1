/*
 * Turns a remote shopping-list sync response into a ShoppingListSyncData model, and implements the
 * RxJava Function interface so it can be passed straight to a map step. apply copies the device
 * name and response message, then deserializes each recipe JSON value into a Recipe and converts
 * its paywall strings with mapAccess. Last, it copies every item whose status is not "closed" into
 * a ShoppingListItem.
 */
package com.ixlevex.android.data.feature.shopping.list.mapper

import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListSyncData
import com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListsDto
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.google.gson.Gson
import io.reactivex.functions.Function

class ShoppingListsDtoToModelMapper : Function<ShoppingListsDto, ShoppingListSyncData> {

    override fun apply(slDto: ShoppingListsDto): ShoppingListSyncData {
        val data = ShoppingListSyncData()
        data.deviceName = slDto.deviceName
        data.responseMessage = slDto.responseMessage
        // Only the values of the recipe entries are read; the keys are ignored. If recipesInfo is
        // null or empty, recipeContainers is never assigned.
        val set = slDto.recipesInfo?.entrySet()
        if (!set.isNullOrEmpty()) {
            val recipeResults = mutableListOf<Recipe>()
            // One Gson instance is built per apply call and reused for every recipe. It is derived
            // from the shared factory's Gson, with the exclusion strategy applied only when
            // deserializing.
            val gson: Gson = GsonFactory.getGson().newBuilder()
                    .addDeserializationExclusionStrategy(BrandExclusionStrategy()).create()
            for (rJs in set) {
                val jsonObject = rJs.value.asJsonObject
                // A recipe that fails to parse or map is dropped without notice, so
                // recipeContainers can hold fewer recipes than there were entries.
                try {
                    val recipe = gson.fromJson(jsonObject, Recipe::class.java)
                    mapAccess(recipe)
                    recipeResults.add(recipe)
                } catch (ignored: Exception) {
                }
            }
            data.recipeContainers = recipeResults
        }
        val itemDtoList = mutableListOf<ShoppingListItem>()
        // When items is null, the loop does nothing and data.items is set to an empty list, never
        // null.
        slDto.items?.forEach {
            // Closed items are not kept in the local list
            if (it.status == "closed") {
                return@forEach
            }
            // Arguments are positional, so their order must match the ShoppingListItem
            // constructor's parameter order.
            itemDtoList.add(ShoppingListItem(
                    it.shoppingListItemId,
                    it.epochLastModifiedTime,
                    it.createTime,
                    it.status,
                    it.description,
                    it.recipeUrlName,
                    it.ingredientId,
                    it.quantityNumber,
                    it.shoppingListCategory,
                    it.orderInRecipe,
                    it.orderId,
                    it.orderEta,
                    it.storeName,
                    it.productId,
                    it.termId,
                    it.trackingId,
                    it.isPromoted,
                    it.isEssentials,
                    it.groceryCategoryId,
                    it.unitDetails,
                    it.unitId,
                    it.recipeServingSize
            ))
        }
        data.items = itemDtoList
        return data
    }

    /**
     * Unknown strings are skipped, and a repeated string is added again. For example,
     * ["ProRecipe", "Other"] gives [FEATURE_PRO_RECIPE], while a null or empty list gives
     * [FEATURE_BASIC_RECIPE].
     */
    private fun mapAccess(recipe: Recipe) {
        val paywallAccess = mutableListOf<ProFeature>()
        recipe.paywallAccessTypeDto?.forEach {
            when (it) {
                "BasicRecipe" -> paywallAccess.add(ProFeature.FEATURE_BASIC_RECIPE)
                "IxlevexOriginal" -> paywallAccess.add(ProFeature.FEATURE_IXLEVEX_RECIPE)
                "ProRecipe" -> paywallAccess.add(ProFeature.FEATURE_PRO_RECIPE)
                "GuidedRecipe" -> paywallAccess.add(ProFeature.FEATURE_GUIDED_CONNECTED_RECIPE)
            }
        }
        // Clearing the raw list leaves paywallAccessType as the only access data left on the
        // recipe.
        recipe.paywallAccessTypeDto = null
        if (paywallAccess.isEmpty()) {
            paywallAccess.add(ProFeature.FEATURE_BASIC_RECIPE)
        }
        recipe.paywallAccessType = paywallAccess
    }
}
