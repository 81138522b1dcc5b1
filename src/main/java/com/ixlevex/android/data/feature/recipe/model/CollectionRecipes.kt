package com.ixlevex.android.data.feature.recipe.model

import com.ixlevex.android.data.feature.collection.model.CollectionEntity

/**
 * Contains the list of recipes belonging to a collection
 * Also it provides additional information of the feed
 */
data class CollectionRecipes(
    val description: String,
    val userName: String,
    val ownerPicture: String,
    val recipes: List<Recipe>,
    val collectionEntity: CollectionEntity,
    val isNewList: Boolean
)
