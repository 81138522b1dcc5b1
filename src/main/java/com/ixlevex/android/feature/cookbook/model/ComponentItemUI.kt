/*
 * Pairs a component type with four payload fields, all null by default, so a constructor call
 * names only those it sets.
 */
package com.ixlevex.android.feature.cookbook.model

import com.ixlevex.android.data.feature.homefeedv2.model.ComponentTypeName

data class ComponentItemUI(
    val componentType: ComponentTypeName,
    val recipeComponent: RecipeComponentUI? = null,
    val articleComponent: ArticleComponentUI? = null,
    val headerComponent: HeaderComponentUI? = null,
    val browseComponent: BrowseComponentUI? = null
)
