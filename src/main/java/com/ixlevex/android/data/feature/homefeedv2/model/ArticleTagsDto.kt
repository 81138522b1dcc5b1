/*
 * Holds an article's tag lists by category (allergy, diet, course); each list is nullable and
 * stays null when its key is absent.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class ArticleTagsDto(

    @SerializedName("allergyPreference") val allergyPreference: List<TagDto>?,
    @SerializedName("dietPreference") val dietPreference: List<TagDto>?,
    @SerializedName("course") val course: List<TagDto>?
)
