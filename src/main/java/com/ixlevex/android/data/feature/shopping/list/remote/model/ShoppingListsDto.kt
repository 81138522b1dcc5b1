package com.ixlevex.android.data.feature.shopping.list.remote.model

import com.google.gson.JsonObject

/**
 * Reply of the shopping list sync: recipesInfo is keyed by recipe id and stays raw JSON, the
 * mapper parses each entry on its own.
 */
data class ShoppingListsDto(
    var deviceName: String? = null,
    var responseMessage: ResponseMessage? = null,
    var recipesInfo: JsonObject? = null,
    var items: List<ShoppingListItemDto>? = null,
)
