/*
 * Holds one ingredient line as read by Gson: an amount and a grocery category, both nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class RecipeIngredientLinesDto(
    @SerializedName("amount")
    val amount: IngredientAmount?,
    @SerializedName("groceryCategory")
    val groceryCategory: GroceryCategory?
)
