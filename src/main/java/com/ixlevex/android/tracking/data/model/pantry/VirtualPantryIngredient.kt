/*
 * Plain ingredient record: name, category, and a flag defaulting to false.
 */
package com.ixlevex.android.tracking.data.model.pantry

data class VirtualPantryIngredient(
    val ingredientName: String,
    val category: String,
    val isIngredientNotInDatabase: Boolean = false
)
