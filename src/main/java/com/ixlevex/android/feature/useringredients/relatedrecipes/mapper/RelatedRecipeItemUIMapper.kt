/*
 * Converts domain recipes into list-item UI models and serves as an RxJava mapping function. Each
 * apply call creates one label mapper and one access mapper and reuses them for every recipe in
 * the list. Each item gets an image URL sized by the grid resource, empty strings for missing
 * source fields, a flag for whether a label exists, and its starting feature access state from the
 * repository.
 */
package com.ixlevex.android.feature.useringredients.relatedrecipes.mapper

import android.content.Context
import androidx.databinding.ObservableBoolean
import com.ixlevex.android.R
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper
import com.ixlevex.android.feature.recipeslist.mapper.RecipeLabelMapper
import com.ixlevex.android.feature.useringredients.relatedrecipes.model.RelatedRecipeItemUI
import com.ixlevex.android.util.ImageUtils
import io.reactivex.functions.Function

class RelatedRecipeItemUIMapper(
    private val context: Context,
    private val featureRepo: FeatureRepo
) : Function<List<Recipe>, List<RelatedRecipeItemUI>> {

    override fun apply(items: List<Recipe>): List<RelatedRecipeItemUI> {
        val recipeAccessMapper = RecipeFeatureAccessMapper()
        val recipeLabelMapper = RecipeLabelMapper(context)
        return items.map { toRelatedRecipeItemUI(recipeLabelMapper, recipeAccessMapper, it) }
    }

    private fun toRelatedRecipeItemUI(
        recipeLabelMapper: RecipeLabelMapper,
        recipeAccessMapper: RecipeFeatureAccessMapper,
        recipe: Recipe
    ): RelatedRecipeItemUI {
        val imageUrl = ImageUtils.getImageUrlBasedOnSize(
            recipe.resizableImageUrl,
            context.resources.getInteger(R.integer.grid_image_size)
        )
        val paywallAccessType = recipe.paywallAccessType
        val label = recipeLabelMapper.apply(paywallAccessType)
        return RelatedRecipeItemUI(
            recipe.id.hashCode().toLong(),
            imageUrl,
            recipe.name,
            ObservableBoolean(recipe.isCheckedRecipe),
            ObservableBoolean(recipe.isRecipeInMealPlan),
            recipe.source?.sourceDisplayName ?: "",
            recipe.id,
            recipe.itemType,
            recipe.localContentId,
            recipe.localSourceArea ?: "",
            label.isNotEmpty(),
            label,
            recipeAccessMapper,
            recipe.paywallAccessType
        ).apply {
            // The repository's current access model is applied once, when the item is mapped.
            onFeatureAccessChanged(featureRepo.featuresAccessModel)
        }
    }
}
