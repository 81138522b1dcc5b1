/*
 * Converts a list of recipes into side-list item models, dropping entries whose item type is null,
 * RecipeCollection, GenericCTA, SuggestedSource or SuggestedSearch. One label mapper and one
 * access mapper are created per apply call and shared by all items of that list, and the access
 * mapper is also handed to each resulting model. Each model is given the repository's current
 * feature access model before it is returned.
 */
package com.ixlevex.android.feature.recipe.model.mapper

import android.app.Application
import com.ixlevex.android.R
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper
import com.ixlevex.android.feature.recipeslist.mapper.RecipeLabelMapper
import com.ixlevex.android.util.ImageUtils
import io.reactivex.functions.Function

class RecipeToRecipeSideListItemUI(private val app: Application, private val featureRepo: FeatureRepo) : Function<List<Recipe>, List<RecipeSideListItemUI>> {

    override fun apply(recipeList: List<Recipe>): List<RecipeSideListItemUI> {
        val recipeLabelMapper = RecipeLabelMapper(app)
        val recipeAccessMapper = RecipeFeatureAccessMapper()

        val mapList = mutableListOf<RecipeSideListItemUI>()
        recipeList.forEach {
            // Types not listed, including Article, are mapped; the listed cases add nothing, so
            // the output can be shorter than the input.
            when (it.itemType) {
                null -> {}
                RecipeType.RecipeCollection -> { }
                RecipeType.GenericCTA -> {}
                RecipeType.SuggestedSource -> {}
                RecipeType.SuggestedSearch -> {}
                else -> mapList.add(mapItem(it, recipeLabelMapper, recipeAccessMapper))
            }
        }
        return mapList
    }

    private fun mapItem(recipe: Recipe, recipeLabelMapper: RecipeLabelMapper, recipeAccessMapper: RecipeFeatureAccessMapper): RecipeSideListItemUI {

        // The image URL is requested at the size held in the grid_image_size integer resource.
        val resizedImageUrl = ImageUtils.getImageUrlBasedOnSize(recipe.resizableImageUrl, app.resources.getInteger(R.integer.grid_image_size))
        var articleBornTextIcon = -1
        var shouldDisplayArticleBornIcon = false
        // Video recipes get the video icon even when their type is Article, because when takes the
        // first matching branch; a recipe matching neither branch keeps icon -1 with the icon
        // hidden.
        when {
            recipe.isYoutubeVideoRecipe || recipe.isGuidedVideoRecipe || recipe.isProVideoRecipe -> {
                articleBornTextIcon = R.drawable.ic_video_play_icon
                shouldDisplayArticleBornIcon = true
            }
            recipe.itemType == RecipeType.Article -> {
                articleBornTextIcon = R.drawable.article_type_icon
                shouldDisplayArticleBornIcon = true
            }
        }

        val paywallAccessType = recipe.paywallAccessType
        val recipeLabelText = recipeLabelMapper.apply(paywallAccessType)

        // The label flag is true whenever the paywall label text is non-empty, and the Long id is
        // the string id's hashCode widened to Long.
        val model = RecipeSideListItemUI(
            recipe.id,
            recipe.id.hashCode().toLong(),
            recipe.localContentId,
            recipe.name,
            recipe.profile?.profileName ?: "",
            recipe.source?.sourceDisplayName ?: "",
            resizedImageUrl,
            recipe.isConnected,
            recipe.isGuided,
            recipe.isProRecipe,
            recipeLabelText.isNotEmpty(),
            recipe.isURBRecipe,
            recipeLabelText,
            articleBornTextIcon,
            shouldDisplayArticleBornIcon,
            recipeAccessMapper,
            recipe.paywallAccessType
        )
        // Applies the repository's current feature access model to the new item before it is
        // returned.
        model.onFeatureAccessChanged(featureRepo.featuresAccessModel)
        return model
    }
}
