/*
 * Turns a Recipe into a SuggestedCollectionItemUI and, being an RxJava Function, can be passed
 * straight to a map operator.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.util.ImageUtils
import com.ixlevex.android.feature.recipeslist.model.SuggestedCollectionItemUI

import io.reactivex.functions.Function

import java.util.Locale

class RecipeToSuggestedCollectionUIMapper : Function<Recipe, SuggestedCollectionItemUI> {
    override fun apply(recipe: Recipe): SuggestedCollectionItemUI {
        return with(recipe) {
            // The item id is the hash of the recipe id, so equal ids give equal item ids;
            // getOrNull leaves image slots null when the list is short, e.g. two images fill the
            // first two slots and leave the last two null.
            SuggestedCollectionItemUI(
                id.hashCode().toLong(),
                currentGroup,
                images?.getOrNull(0)?.resizableImageUrl,
                images?.getOrNull(1)?.resizableImageUrl,
                images?.getOrNull(2)?.resizableImageUrl,
                images?.getOrNull(3)?.resizableImageUrl,
                ImageUtils.getValidProfileImageUrl(recipeCollectionAuthorDto?.imageUrl),
                0,
                name,
                recipeCollectionAuthorDto?.ownerDisplayName?.uppercase(Locale.getDefault()),
                urlName,
                userName,
                collectionOwnerName,
            )
        }
    }
}
