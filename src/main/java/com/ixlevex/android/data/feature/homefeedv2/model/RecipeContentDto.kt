/*
 * Gson fills this model of one recipe's content block. It nests lists of ingredient lines, ad
 * tags, videos, preparation steps and tags, plus yums and description objects, all defined as
 * sibling DTOs.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null. For numberOfServings and
 * rating, null stays distinct from zero.
 */
data class RecipeContentDto(
    @SerializedName("yums")
    val yums: YumsDto?,
    @SerializedName("ingredientLines")
    val ingredientLines: List<RecipeIngredientLinesDto>?,
    @SerializedName("numberOfServings")
    val numberOfServings: Int?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("recipeId")
    val recipeId: String?,
    @SerializedName("recipeUrl")
    val recipeUrl: String?,
    @SerializedName("globalId")
    val globalId: String?,
    @SerializedName("adTags")
    val adTags: List<RecipeAdTagsDto>?,
    @SerializedName("videos")
    val videos: List<RecipeVideoDto>?,
    @SerializedName("preparationSteps")
    val preparationSteps: List<RecipePreparationStepDto>?,
    @SerializedName("description")
    val description: RecipeDescriptionDto?,
    @SerializedName("tags")
    val tags: List<TagDto>?
)
