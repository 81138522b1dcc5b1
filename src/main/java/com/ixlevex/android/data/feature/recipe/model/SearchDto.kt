/*
 * Holds a search query that Gson serializes under the JSON key "q".
 */
package com.ixlevex.android.data.feature.recipe.model

import com.google.gson.annotations.SerializedName

data class SearchDto(
        @SerializedName("q") val searchQuery: String = ""
)
