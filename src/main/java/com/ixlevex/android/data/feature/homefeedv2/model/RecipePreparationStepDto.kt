/*
 * Wraps the text of one preparation step, read by Gson from the "text" key and nullable.
 */
package com.ixlevex.android.data.feature.homefeedv2.model

import com.google.gson.annotations.SerializedName

data class RecipePreparationStepDto(
    @SerializedName("text")
    val text: String?
)
