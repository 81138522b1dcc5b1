/*
 * Holds the item id, feed type and author id that fetchMoreFromAuthorRecipes sends.
 */
package com.ixlevex.android.data.feature.recipe.remote.model

data class MoreFromContentDto(
        val id: String = "",
        val apiFeedType: String = "",
        val authorId: String = ""
)
