/*
 * Models an expanded collection response: its header fields, its feed entries, SEO data, nested
 * CollectionDto items and owner details, all read by Gson.
 */
package com.ixlevex.android.data.feature.collection.remote.model

import com.google.gson.annotations.SerializedName
import com.ixlevex.android.data.feature.recipe.model.Seo
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto

/**
 * Every property is mutable, and all but proCollection are nullable and default to null.
 * proCollection has no default, so Kotlin callers must always pass it.
 */
data class CollectionExpandedDto(
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("recipeCount")
    var recipeCount: Number? = null,
    @SerializedName("feed")
    var feed: List<FeedDto>? = null,
    @SerializedName("totalCount")
    var totalCount: Number? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("urlName")
    var urlName: String? = null,
    @SerializedName("seo")
    var seo: Seo? = null,
    @SerializedName("collections")
    var collections: List<CollectionDto>? = null,
    @SerializedName("user")
    var user: CollectionUserDto? = null,
    @SerializedName("pro-collection")
    var proCollection : Boolean
)
