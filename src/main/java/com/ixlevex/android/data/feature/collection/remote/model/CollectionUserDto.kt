/*
 * Holds a collection owner's display name and photo URL, read from the JSON keys ownerDisplayName
 * and userPhotoUrl.
 */
package com.ixlevex.android.data.feature.collection.remote.model

import com.google.gson.annotations.SerializedName

data class CollectionUserDto(
        @SerializedName("ownerDisplayName") var ownerDisplayName:String? = null,
        @SerializedName("userPhotoUrl") var imageUrl:String? = ""
)
