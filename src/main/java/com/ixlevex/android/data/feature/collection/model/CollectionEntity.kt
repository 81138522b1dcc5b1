/*
 * Parcelable collection row whose defaults mark missing data: empty strings, a zero count and -1
 * for both timestamps.
 */
package com.ixlevex.android.data.feature.collection.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CollectionEntity(
    val collectionUrl: String = "",
    val collectionName: String = "",
    val lastModified: Long = -1,
    val lastCreated: Long = -1,
    val collectionDescription: String = "",
    val collectionCount: Int = 0,
    val collectionCoverImageUrl: String = "",
    val isOwnCollection: Boolean = false,
    val userName: String = "",
    val ownerName: String = "",
    val ownerPicture: String = "",
    val isProCollection: Boolean = false,
    val recipeImages: List<String> = emptyList()
) : Parcelable {
    companion object {
        const val TABLE_NAME = "collections"
    }
}
