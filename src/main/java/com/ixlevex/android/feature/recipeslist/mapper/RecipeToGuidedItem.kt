/*
 * Builds a GuidedItemUI from a Recipe for use as an RxJava Function. Every item from one mapper
 * gets the same relatedContent and access mapper, and an image URL sized by the grid_image_size
 * resource. Right after construction, each item receives the feature access model that featureRepo
 * holds at mapping time.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import android.content.Context

import com.ixlevex.android.R
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI
import com.ixlevex.android.util.ImageUtils

import io.reactivex.functions.Function

/**
 * recipeAccessMapper defaults to a fresh RecipeFeatureAccessMapper, which is shared by all items
 * this instance maps.
 */
class RecipeToGuidedItem(
    val context: Context,
    private val relatedContent: String? = null,
    private val featureRepo: FeatureRepo,
    private val recipeAccessMapper: RecipeFeatureAccessMapper = RecipeFeatureAccessMapper()
) : Function<Recipe, GuidedItemUI> {


    /**
     * rating is averageRating converted with toInt, or 0 if reviews or the rating is null; null
     * local content fields become empty strings.
     */
    override fun apply(
        recipe: Recipe
    ): GuidedItemUI = GuidedItemUI(
        id = recipe.id,
        recipeId = recipe.recipeId,
        relatedContent = relatedContent,
        recipeSourceFilter = recipe.currentGroup,
        recipeType = recipe.itemType,
        imageUrl = ImageUtils.getImageUrlBasedOnSize(
            recipe.resizableImageUrl,
            context.resources.getInteger(R.integer.grid_image_size)
        ),
        isConnectedIndicatorVisible = recipe.isConnected,
        itemTitle = recipe.name,
        author = recipe.source?.sourceDisplayName,
        contentId = recipe.contentId,
        localContentId = recipe.localContentId.orEmpty(),
        localSourceArea = recipe.localSourceArea.orEmpty(),
        isProRecipe = recipe.isProRecipe,
        isGuided = recipe.isGuided,
        isPromoted = recipe.isPromoted,
        rating = recipe.reviews?.averageRating?.toInt() ?: 0,
        itemId = recipe.id.hashCode().toLong(),
        paywallAccessType = recipe.paywallAccessType,
        recipeAccessMapper = recipeAccessMapper
    ).apply { onFeatureAccessChanged(featureRepo.featuresAccessModel) }
}
