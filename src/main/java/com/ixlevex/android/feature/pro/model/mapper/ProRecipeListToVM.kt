/*
 * Turns a list of recipes into pro collection list items, one per recipe and in the same order. As
 * an RxJava Function it can be passed to a map step. Each item also records whether it is first or
 * last in the list.
 */
package com.ixlevex.android.feature.pro.model.mapper

import android.text.TextUtils

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI

import io.reactivex.functions.Function

class ProRecipeListToVM : Function<List<Recipe>, List<ProCollectionItemUI>> {
    override fun apply(recipes: List<Recipe>): List<ProCollectionItemUI> {
        // mapIndexed supplies the position, so a one-item list gets both the first and the last
        // flag and an empty list maps to an empty list. The numeric id is the recipe id's hashCode
        // widened to Long. Missing author data becomes empty strings. The group flag is true only
        // when currentGroup is neither null nor empty.
        return recipes.mapIndexed { index, recipe ->
            ProCollectionItemUI(
                recipe.id.hashCode().toLong(),
                recipe.currentGroup,
                recipe.id,
                recipe.recipeCollectionAuthorDto?.ownerDisplayName ?: "",
                recipe.recipeCollectionAuthorDto?.imageUrl ?: "",
                recipe.name, recipe.resizableImageUrl,
                recipe.recipesCount, recipe.userName,
                recipe.urlName, recipe.currentGroup,
                !TextUtils.isEmpty(recipe.currentGroup),
                index == 0, index == recipes.size - 1
            )
        }
    }
}
