/*
 * Holds items grouped under string section keys and related recipes, both empty by default, for
 * the shopping list email template.
 */
package com.ixlevex.android.feature.shopping.list

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem

data class ShoppingListShareData(
    val sectionsToShoppingListItemsMap: Map<String, List<ShoppingListItem>> = HashMap(),
    val shoppingListRecipes: List<Recipe> = emptyList(),
)
