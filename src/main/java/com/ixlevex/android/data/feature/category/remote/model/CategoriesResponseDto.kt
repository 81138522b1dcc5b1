/*
 * Gson model that pairs the two hyphenated JSON keys with Kotlin properties; each list defaults to
 * empty.
 */
package com.ixlevex.android.data.feature.category.remote.model

import com.google.gson.annotations.SerializedName

data class CategoriesResponseDto(
    @SerializedName("browse-categories")
    val browseCategories: List<CategoryDto> = emptyList(),
    @SerializedName("shopping-categories")
    val browseStore: List<CategoryDto> = emptyList()
)
