/*
 * Builds a VideoItemUI for a recipe at a list position, pairing it with the video model from
 * RecipeToRecipeVideoMapper, which also receives that position.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import android.app.Application

import androidx.databinding.ObservableBoolean

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler
import com.ixlevex.android.feature.recipeslist.model.VideoItemUI
import com.ixlevex.android.feature.video.mapper.RecipeToRecipeVideoMapper

import io.reactivex.functions.BiFunction

/**
 * The same showRecipeDetails ObservableBoolean is handed to every item this mapper builds, so
 * setting it updates all of them at once.
 */
class RecipeToVideoItemUIMapper(
    private val app: Application,
    private val recipeToRecipeVideo: RecipeToRecipeVideoMapper,
    private val showRecipeDetails: ObservableBoolean,
    private val recipesGridHandler: RecipesGridHandler
) : BiFunction<Recipe, Int, VideoItemUI> {

    override fun apply(
        recipe: Recipe,
        position: Int,
    ): VideoItemUI = with(recipe) {
        // Missing name, image and source parts fall back to "", and the default-item flag is read
        // from recipesGridHandler at mapping time, so a later change of listFeatureType does not
        // reach items already built.
        VideoItemUI(
            app,
            recipeToRecipeVideo.apply(recipe, position),
            id,
            name,
            resizableImageUrl.orEmpty(),
            profile?.profileName.orEmpty(),
            source?.sourceDisplayName.orEmpty(),
            isYoutubeVideoRecipe,
            showRecipeDetails,
            localContentId,
            localSourceArea.orEmpty(),
            // Items shown on another user's profile are not treated as default items
            recipesGridHandler.listFeatureType != RecipeListFeature.OTHERS_PROFILE,
            currentGroup,
        )
    }

}
