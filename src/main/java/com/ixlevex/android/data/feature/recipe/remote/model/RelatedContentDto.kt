/*
 * Pairs an id with an apiFeedType, both defaulting to empty strings.
 */
package com.ixlevex.android.data.feature.recipe.remote.model

data class RelatedContentDto(
    val id: String = "",
    val apiFeedType: String = ""
)
