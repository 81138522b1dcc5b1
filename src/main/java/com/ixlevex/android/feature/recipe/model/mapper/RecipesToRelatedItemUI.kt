/*
 * Turns a recipe list into related-item UI models shown alongside one recipe. invoke walks the
 * list up to a limit and passes each recipe to map. map picks a type icon and sizes the image URL
 * for the grid. It then builds a RelatedItemUI that keeps both the recipe and the recipe it
 * relates to, and applies the current feature-access state from featureRepo before returning it.
 */
package com.ixlevex.android.feature.recipe.model.mapper

import android.content.Context

import com.ixlevex.android.R
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.feature.recipe.model.Recipes
import com.ixlevex.android.feature.recipe.model.RelatedItemUI
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper
import com.ixlevex.android.util.ImageUtils

/**
 * Implements a five-argument function type, so callers can invoke an instance directly with
 * (limit, uiSourceType, module, relatedToRecipe, recipes).
 */
class RecipesToRelatedItemUI(val context: Context, private val featureRepo: FeatureRepo, private val recipeAccessMapper: RecipeFeatureAccessMapper) :
    (Int, Int, String, Recipe, Recipes) -> List<RelatedItemUI> {
    override fun invoke(limit: Int, uiSourceType: Int, module: String, relatedToRecipe: Recipe, recipes: Recipes): List<RelatedItemUI> {
        val items = arrayListOf<RelatedItemUI>()
        // Output is capped at the smaller of list size and limit. For example, 10 recipes with
        // limit 4 give 4 items, and a limit of 0 or below gives an empty list because the range is
        // empty.
        for (i in 0 until minOf(recipes.recipes.size, limit)) {
            items.add(map(recipes.recipes[i], relatedToRecipe, module, uiSourceType))
        }
        return items
    }

    fun map(recipe: Recipe, relatedToRecipe: Recipe, module: String, uiSourceType: Int): RelatedItemUI {
        // Any video flag wins over the article check, and -1 means no icon. The comparison icon !=
        // -1 below becomes the item's has-icon flag.
        val icon = when {
            recipe.isYoutubeVideoRecipe || recipe.isGuidedVideoRecipe || recipe.isProVideoRecipe -> R.drawable.ic_video_play_icon
            recipe.itemType == RecipeType.Article -> R.drawable.article_type_icon
            else -> -1
        }

        val item = RelatedItemUI(
            recipe.id,
            recipe.itemType,
            recipe.name,
            ImageUtils.getImageUrlBasedOnSize(recipe.resizableImageUrl, context.resources.getInteger(R.integer.grid_image_size)),
            recipe.contentId,
            recipe.localContentId,
            recipe.localSourceArea ?: "",
            0,
            recipe.isConnected,
            recipe.isPromoted,
            recipe.isURBRecipe,
            icon != -1,
            icon,
            recipe.reviews?.averageRating?.toInt() ?: 0,
            recipe.paywallAccessType,
            uiSourceType,
            module,
            recipe,
            relatedToRecipe,
            recipeAccessMapper,
            recipe.id.hashCode().toLong(),
            recipe.getCurrentGroup()
        )
        // Access state is applied before the item is returned, so it already reflects the feature
        // access known at creation time.
        item.onFeatureAccessChanged(featureRepo.featuresAccessModel)
        return item
    }
}
