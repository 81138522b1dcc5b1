/*
 * Maps the backend's snake_case type strings onto enum constants through Gson's SerializedName
 * annotations.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * Standard SuperGroup content types as sent by the backend.
 */
enum class SuperGroupType{
    /**
     * DEFAULT has no SerializedName, so Gson matches only the literal string "DEFAULT"; a string
     * that matches no constant gives a null type.
     */
    DEFAULT,
    @SerializedName("single_recipe")
    RECIPE,
    @SerializedName("recipe_list")
    RECIPE_LIST,
    @SerializedName("recipe_carousel")
    RECIPE_CAROUSEL,
    @SerializedName("single_article")
    ARTICLE,
    @SerializedName("article_list")
    ARTICLE_LIST,
    @SerializedName("article_carousel")
    ARTICLE_CAROUSEL,
    @SerializedName("header")
    HEADER,
    @SerializedName("browse")
    BROWSE,
    @SerializedName("browse_carousel")
    BROWSE_CAROUSEL
}
