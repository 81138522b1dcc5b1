/*
 * Holds one shopping-list sync payload: the device name, the items, the recipe containers and the
 * server's response message. All of these are mutable and start as null. The companion keeps the
 * fixed message strings and an error code as constants.
 */
package com.ixlevex.android.data.feature.shopping.list.model

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.shopping.list.remote.model.ResponseMessage

class ShoppingListSyncData {

    var deviceName: String? = null
    var items: List<ShoppingListItem>? = null
    var recipeContainers: List<Recipe>? = null
    var responseMessage: ResponseMessage? = null

    companion object {
        const val NO_ERROR_MESSAGE = "NO_ERROR"
        const val CURRENT_SHOPPING_LIST_ON_SERVER_MESSAGE = "Current shopping list on server"
        const val INVALID_DEVICE_TIME_ERROR_MESSAGE = "INVALID_DEVICE_TIME"
        const val INGREDIENTS_LIMIT_EXCEEDED_ERROR_CODE = 400
    }
}
