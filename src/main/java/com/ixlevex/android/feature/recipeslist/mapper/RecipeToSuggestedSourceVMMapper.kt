/*
 * Maps a Recipe to a suggested-source card holding its id, owner profile and up to three preview
 * images.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import com.ixlevex.android.data.feature.recipe.model.Images
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI

import io.reactivex.functions.Function

class RecipeToSuggestedSourceVMMapper : Function<Recipe, SuggestedSourceItemUI> {
    override fun apply(recipe: Recipe): SuggestedSourceItemUI {
        return with(recipe) {
            // The raw id is kept beside its hash, which serves as the Long item id; a missing
            // picture URL becomes "".
            SuggestedSourceItemUI(
                id,
                id.hashCode().toLong(),
                currentGroup,
                name,
                profile.profileName,
                profile.pictureUrl.orEmpty(),
                getImage(images, 0),
                getImage(images, 1),
                getImage(images, 2),
            )
        }
    }

    /**
     * Returns "" when the list is null or has no entry at position, e.g. two images and position 2
     * give "".
     */
    private fun getImage(
        images: List<Images>?,
        position: Int,
    ) = if (images != null && images.size > position) images[position].resizableImageUrl else ""
}
