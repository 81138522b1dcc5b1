/*
 * Lists the ways a home feed component can be drawn, with Gson mapping each dotted JSON key to one
 * constant.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * Keys read as kind, then style, then optional variants such as caption, tablet or pro; Gson
 * decodes any string not listed here to null, not to DEFAULT.
 */
enum class RenderType {
    /**
     * This constant has no annotation, so Gson matches it only by the literal name DEFAULT.
     */
    DEFAULT,
    @SerializedName("header.homefeed")
    HEADER_HOMEFEED,
    @SerializedName("header.supergroup")
    HEADER_SUPERGROUP,
    @SerializedName("header.title")
    HEADER_TITLE,
    /**
     * Each tablet form appends ".tablet" to the key of its phone form.
     */
    @SerializedName("header.title.tablet")
    HEADER_TITLE_TABLET,
    @SerializedName("header.title.caption")
    HEADER_TITLE_CAPTION,
    @SerializedName("header.title.caption.tablet")
    HEADER_TITLE_CAPTION_TABLET,
    @SerializedName("card.recipe.list")
    RECIPE_LIST,
    @SerializedName("card.recipe.regular")
    RECIPE_REGULAR,
    @SerializedName("card.recipe.regular.pro")
    RECIPE_REGULAR_PRO,
    @SerializedName("card.recipe.medium")
    RECIPE_MEDIUM,
    @SerializedName("card.recipe.large")
    RECIPE_LARGE,
    @SerializedName("card.recipe.large.tablet")
    RECIPE_LARGE_TABLET,
    @SerializedName("card.article.list")
    ARTICLE_LIST,
    @SerializedName("card.article.regular")
    ARTICLE_REGULAR,
    @SerializedName("card.article.medium")
    ARTICLE_MEDIUM,
    @SerializedName("card.article.large")
    ARTICLE_LARGE,
    @SerializedName("card.article.large.tablet")
    ARTICLE_LARGE_TABLET,
    @SerializedName("card.browse.regular")
    BROWSE_REGULAR,
    @SerializedName("card.browse.regular.pro")
    BROWSE_REGULAR_PRO
}
