/*
 * Turns collection DTOs from the network into CollectionEntity rows, replacing null text with
 * empty strings and missing timestamps with -1. Both public paths build entities the same way,
 * except for where the owner name and picture come from: the expanded response's user or a passed
 * UserEntity. Both paths set isOwnCollection to true. Cover images go through mapImage, which
 * remembers every URL it has returned for this converter instance, so reusing one converter across
 * calls keeps steering covers away from repeats.
 */
package com.ixlevex.android.data.feature.collection.local.mapper

import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.collection.model.CollectionEntity
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto
import com.ixlevex.android.data.feature.collection.remote.model.CollectionExpandedDto

class CollectionConverter {

    /**
     * Grows for the converter's lifetime and is never cleared here; the fallback path can add a
     * URL that is already present.
     */
    private val previousRecipePhotos = mutableListOf<String>()

    fun toCollectionEntities(dto: CollectionExpandedDto): List<CollectionEntity> {
        // A null collections list gives an empty result rather than null.
        return dto.collections?.map {
            CollectionEntity(
                collectionUrl = it.urlName ?: "",
                collectionName = it.name ?: "",
                lastModified = it.lastModifiedTime?.time ?: -1,
                lastCreated = it.createTime?.time ?: -1,
                collectionDescription = it.description ?: "",
                collectionCount = it.totalCount.toInt(),
                collectionCoverImageUrl = mapImage(it.recipes),
                isOwnCollection = true,
                userName = dto.user?.ownerDisplayName ?: "",
                ownerPicture = dto.user?.imageUrl ?: "",
                isProCollection = it.proCollection,
                recipeImages = it.recipes.orEmpty()
            )
        } ?: emptyList()
    }


    /**
     * Shares one cover-image history across the whole list, because every item goes through the
     * same mapImage state.
     */
    fun toCollectionEntities(dtos: List<CollectionDto>, userEntity: UserEntity?): List<CollectionEntity> {
        return dtos.map { toCollectionEntity(it, userEntity) }
    }

    fun toCollectionEntity(collectionDto: CollectionDto, userEntity: UserEntity?): CollectionEntity {
        return CollectionEntity(
            collectionUrl = collectionDto.urlName ?: "",
            collectionName = collectionDto.name ?: "",
            lastModified = collectionDto.lastModifiedTime?.time ?: -1,
            lastCreated = collectionDto.createTime?.time ?: -1,
            collectionDescription = collectionDto.description ?: "",
            collectionCount = collectionDto.totalCount.toInt(),
            collectionCoverImageUrl = mapImage(collectionDto.recipes),
            isOwnCollection = true,
            userName = userEntity?.displayName ?: "",
            ownerPicture = userEntity?.pictureUrl ?: "",
            isProCollection = collectionDto.proCollection,
            recipeImages = collectionDto.recipes.orEmpty()
        )
    }

    // Prefers an image not yet used as a cover, so covers differ between collections.
    private fun mapImage(images: List<String>?): String {
        if (!images.isNullOrEmpty()) {
            // Returns the first unseen URL and records it; with seen [a] and images [a, b], a is
            // skipped and b is returned.
            for (imageUrl in images) {
                if (!previousRecipePhotos.contains(imageUrl)) {
                    previousRecipePhotos.add(imageUrl)
                    return imageUrl
                }
            }
            // Every image was already used, so the first one is reused; with seen [a, b] and
            // images [a, b], a is returned.
            previousRecipePhotos.add(images[0])
            return images[0]
        }
        // A null or empty image list gives an empty cover URL.
        return ""
    }

}
