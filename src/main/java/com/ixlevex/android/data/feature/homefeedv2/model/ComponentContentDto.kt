/*
 * Flat Gson model for one home feed component's content that holds the fields of every block kind
 * at once. typeName is read from the "__typename" key and tells which kind of block the JSON
 * carried. The fields of the other kinds stay null. Readers should branch on typeName first and
 * then read only that block's fields.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * articlePromoted is a primitive Boolean, so it reads false whenever the "promoted" key is
 * missing, as in non-article blocks.
 */
data class ComponentContentDto(
    @SerializedName("__typename")
    val typeName: ComponentTypeName?,
    //Recipe Block
    @SerializedName("display")
    val recipeDisplay: RecipeDisplayDto?,
    @SerializedName("content")
    val recipeContent: RecipeContentDto?,
    @SerializedName("seo")
    val recipeSeo: RecipeSeoDto?,
    //Article Block
    @SerializedName("articleContent")
    val articleContent: ArticleContentDto?,
    @SerializedName("articleDisplay")
    val articleDisplay: ArticleDisplayDto?,
    @SerializedName("promoted")
    val articlePromoted: Boolean,
    @SerializedName("trackingId")
    val articleTrackingId: String?,
    //Header Block
    @SerializedName("image")
    val headerImage: ContentImageDto?,
    @SerializedName("title")
    val headerTitle: String?,
    @SerializedName("eyebrowText")
    val headerEyebrowText: String?,
    @SerializedName("icon")
    val headerIcon: String?,
    //Browse Block
    @SerializedName("browseDisplay")
    val browseDisplay: BrowseDisplayDto?,
    @SerializedName("browseContent")
    val browseContent: BrowseContentDto?
)
