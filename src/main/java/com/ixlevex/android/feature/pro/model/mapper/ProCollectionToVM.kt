/*
 * Maps a collection recipe to a pro collection list item. The recipe id's hash gives a Long id,
 * and empty strings stand in for a missing author name or image. The group flag is set only when
 * currentGroup is neither null nor empty.
 */
package com.ixlevex.android.feature.pro.model.mapper

import android.text.TextUtils

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI

import io.reactivex.functions.Function

class ProCollectionToVM : Function<Recipe, ProCollectionItemUI> {
    override fun apply(recipe: Recipe) = ProCollectionItemUI(recipe.id.hashCode().toLong(), recipe.currentGroup,
        recipe.id, recipe.recipeCollectionAuthorDto?.ownerDisplayName ?: "",
        recipe.recipeCollectionAuthorDto?.imageUrl ?: "",
        recipe.name, recipe.resizableImageUrl, recipe.recipesCount, recipe.userName,
        recipe.urlName, recipe.currentGroup, !TextUtils.isEmpty(recipe.currentGroup))
}
