/*
 * Pairs each way of sorting a collection's recipes with its API key and a second string value.
 */
package com.ixlevex.android.data.feature.collection.model

enum class CollectionRecipesSortEnum(
    val apiSortOption: String,
    val mixpanelValueSortOption: String
) {
    COLLECTION_ITEMS_RECENTLY_ADDED("Added", "recently_added"),
    COLLECTION_ITEMS_NAME("Name", "recipe_name")
}
