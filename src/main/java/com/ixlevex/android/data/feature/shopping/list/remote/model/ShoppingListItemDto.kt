/*
 * Mirrors one shopping list item as Gson reads it from the remote JSON. Most keys are hyphenated,
 * so they are mapped through SerializedName. Status, description and isPromoted have no annotation
 * and match on their property names. Tracking data stays a raw JsonElement, so any JSON shape it
 * arrives in is kept without a fixed schema.
 */
package com.ixlevex.android.data.feature.shopping.list.remote.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.ixlevex.android.data.feature.search.remote.model.Unit

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can build
 * the object through it, which means absent keys leave null, 0 or false rather than failing.
 * Quantity and order fields are typed as Number, so Gson picks the concrete subclass. Callers read
 * them with intValue or doubleValue.
 */
data class ShoppingListItemDto(
    @SerializedName("shopping-list-item-id") var shoppingListItemId: String? = null,
    @SerializedName("epoch-last-modified-time") var epochLastModifiedTime: Long = 0,
    @SerializedName("create-time") var createTime: Long = 0,
    var status: String? = null,
    var description: String? = null,
    @SerializedName("recipe-url-name") var recipeUrlName: String? = null,
    @SerializedName("ingredient-id") var ingredientId: String? = null,
    @SerializedName("quantity-number") var quantityNumber: Number? = null,
    @SerializedName("shopping-list-category") var shoppingListCategory: String? = null,
    @SerializedName("order-in-recipe") var orderInRecipe: Number? = null,
    @SerializedName("order-in") var orderId: String? = null,
    @SerializedName("order-eta") var orderEta: String? = null,
    @SerializedName("store-name") var storeName: String? = null,
    @SerializedName("product-id") var productId: String? = null,
    @SerializedName("term-id") var termId: String? = null,
    @SerializedName("tracking-id") var trackingId: JsonElement? = null,
    var isPromoted: Boolean = false,
    @SerializedName("essential") var isEssentials: Boolean = false,
    @SerializedName("grocery-category-id") var groceryCategoryId: String? = null,
    @SerializedName("unit-details") var unitDetails: Unit? = null,
    @SerializedName("unit-id") var unitId: String? = null,
    @SerializedName("recipe-serving-size") var recipeServingSize: Int = 0,
)
