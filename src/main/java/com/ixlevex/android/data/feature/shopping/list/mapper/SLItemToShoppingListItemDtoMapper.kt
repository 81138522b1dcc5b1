/*
 * Converts a list of ShoppingListItem into a new list of ShoppingListItemDto, copying fields one
 * by one in input order. Fields not assigned here are not carried into the DTO: recipeName,
 * fullRecipeDescription, count, recipesCount, title, isChecked and isItemSynced. An empty input
 * gives an empty list.
 */
package com.ixlevex.android.data.feature.shopping.list.mapper

import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem
import com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListItemDto

class SLItemToShoppingListItemDtoMapper : io.reactivex.functions.Function<List<ShoppingListItem>, List<com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListItemDto>> {

    override fun apply(listItems: List<ShoppingListItem>): List<ShoppingListItemDto> {
        val listItemDtos = ArrayList<com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListItemDto>()
        // One new DTO is created per item, so the output has the same size and order as the input.
        for (item in listItems) {
            val dto = com.ixlevex.android.data.feature.shopping.list.remote.model.ShoppingListItemDto()
            dto.shoppingListItemId = item.shoppingListItemId
            dto.createTime = item.createTime
            dto.epochLastModifiedTime = item.epochLastModifiedTime
            dto.status = item.status
            dto.description = item.description
            dto.recipeUrlName = item.recipeUrlName
            dto.ingredientId = item.ingredientId
            dto.quantityNumber = item.quantityNumber
            dto.shoppingListCategory = item.shoppingListCategory
            dto.groceryCategoryId = item.groceryCategoryId
            dto.orderInRecipe = item.orderInRecipe
            dto.orderId = item.orderId
            dto.orderEta = item.orderEta
            dto.storeName = item.storeName
            dto.productId = item.productId
            dto.termId = item.termId
            dto.trackingId = item.trackingId
            dto.isPromoted = item.isPromoted
            dto.isEssentials = item.isEssentials
            dto.unitId = item.unitId
            // unitDetails and trackingId are assigned directly from the item rather than rebuilt.
            dto.unitDetails = item.unitDetails
            dto.recipeServingSize = item.recipeServingSize
            listItemDtos.add(dto)
        }
        return listItemDtos
    }
}
