/*
 * Turns a recipe and its position in a list into a VideoUIModel. It implements the RxJava
 * BiFunction interface, so it can be passed to operators that pair each item with an index. The
 * constructor values are handed unchanged to every model it builds: the application supplies
 * resources, and the optional listener, the shared autoplay flag and the aspect ratio are passed
 * through. Nullable source strings fall back to empty strings, so the model never holds null URLs
 * or names.
 */
package com.ixlevex.android.feature.video.mapper

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding
import com.ixlevex.android.feature.video.model.VideoUIModel
import com.ixlevex.android.util.ImageUtils
import com.ixlevex.android.view.VideoPlayer
import io.reactivex.functions.BiFunction

class RecipeToRecipeVideoMapper(
    val application: Application,
    private val chosenVideoListener: RecipeListBinding.ChosenVideoListener? = null,
    private val shouldAutoplayVideo: ObservableBoolean,
    private val aspectRatio: VideoPlayer.AspectRatio) : BiFunction<Recipe, Int, VideoUIModel> {
    /**
     * The tag joins the recipe's hashCode and the position, so hash 12345 at position 3 gives
     * "12345_3". The same recipe shown twice therefore gets two different tags. The preview image
     * URL is asked for at the size set in the full_image_size integer resource, and a null answer
     * becomes "".
     */
    override fun apply(recipe: Recipe, position: Int) = VideoUIModel(
        recipeId = recipe.id, //sid
        externalYoutubeId = recipe.externalId ?: "", //oid
        videoTag = recipe.hashCode().toString() + "_" + position, //uniqueId
        isYoutubeVideoRecipe = recipe.isYoutubeVideoRecipe, //isYoutubeVideoRecipe
        isGuidedVideoRecipe = recipe.isGuidedVideoRecipe, //isGuidedVideo
        isProVideoRecipe = recipe.isProVideoRecipe, //isProVideoRecipe
        isRegularVideoRecipe = recipe.isRegularVideoRecipe, //isRegularVideoRecipe
        isProRecipe = recipe.isProRecipe, //isProRecipe
        isGuided = recipe.isGuided, //isGuidedRecipe
        sourceDisplayName = recipe.source?.sourceDisplayName ?: "", //source
        videoUrl = recipe.videos?.videoUrls?.android ?: "", //url
        guidedVideoUrl = recipe.guidedVideoUrl ?: "", //guidedVideoUrl
        imagePreviewUrl = ImageUtils.getImageUrlBasedOnSize(recipe.resizableImageUrl, application.resources.getInteger(R.integer.full_image_size)) ?: "", //imageUrl
        proVideoUrl = recipe.proVideoUrl ?: "", //proVideoUrl
        shouldAutoplayVideo = shouldAutoplayVideo, //shouldAutoPlayVideo
        chosenVideoListener = chosenVideoListener, //chosenVideoListener
        listPosition = position, //position
        aspectRatio = aspectRatio //aspectRatio
    )
}
