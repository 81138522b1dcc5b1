/*
 * Enumerates three modes: tags, related view-more, and promoted brand.
 */
package com.ixlevex.android.feature.recipe.model

enum class MoreRecipesType {
    MODE_TAGS,
    MODE_RELATED_VIEW_MORE,
    MODE_PROMOTED_BRAND
}
