/*
 * Builds the collection screen model from an expanded collection response, as an RxJava Function
 * usable in a map step. The constructor flags and username are fixed per instance, and apply reads
 * only them and the DTO. It replaces each missing text with an empty string and a missing count
 * with zero, and hands recipe mapping to FeedsToRecipesMapper.
 */
package com.ixlevex.android.data.feature.recipe.mapper

import com.google.android.gms.common.util.CollectionUtils
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.collection.remote.model.CollectionExpandedDto
import com.ixlevex.android.data.feature.recipe.model.CollectionRecipes
import com.ixlevex.android.data.feature.recipe.model.Recipe
import io.reactivex.functions.Function

class CollectionExpandedDtoToCollectionRecipes(
    val forceRefresh: Boolean,
    val shouldReload: Boolean,
    val username: String,
    private val isExternalCollection: Boolean
) : Function<CollectionExpandedDto, CollectionRecipes> {

    override fun apply(dto: CollectionExpandedDto): CollectionRecipes {
        val description: String = dto.description ?: ""
        // The top-level userName is the DTO owner's display name, while the entity's userName
        // below takes the constructor's username instead.
        val userName: String = dto.user?.ownerDisplayName ?: ""

        val ownerPicture: String = dto.user?.imageUrl ?: ""

        val recipes: List<Recipe> =
            FeedsToRecipesMapper().apply(dto.feed ?: emptyList())

        // isNewList is true when either shouldReload or forceRefresh is set, and isOwnCollection
        // is the inverse of isExternalCollection.
        return CollectionRecipes(
            description = description,
            userName = userName,
            ownerPicture = ownerPicture,
            recipes = recipes,
            collectionEntity = CollectionEntity(
                collectionUrl = dto.urlName ?: "",
                collectionName = dto.name ?: "",
                collectionDescription = dto.description ?: "",
                collectionCount = dto.totalCount?.toInt() ?: 0,
                collectionCoverImageUrl = getFirstRecipeImageUrl(dto),
                isOwnCollection = !isExternalCollection,
                userName = username,
                ownerPicture = dto.user?.imageUrl ?: "",
                isProCollection = dto.proCollection
            ),
            isNewList = shouldReload || forceRefresh
        )
    }

    /**
     * The cover URL is the first image of the first feed item. A null or empty feed, or any null
     * along that chain, yields an empty string.
     */
    private fun getFirstRecipeImageUrl(collectionExpandedDto: CollectionExpandedDto): String = if (!CollectionUtils.isEmpty(collectionExpandedDto.feed)) {
        collectionExpandedDto.feed?.get(0)?.display?.images?.getOrNull(0) ?: ""
    } else ""
}
