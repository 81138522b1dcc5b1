/*
 * Builds a VideoUIModel for a single step of a recipe. It is a Kotlin Function3 of the recipe, a
 * step variant and the step number. Shared fields such as IDs, flags and the pro and guided URLs
 * come from the recipe, while the playback URL and preview come from the step variant. Every call
 * marks the model as guided, creates its own autoplay flag set to true and uses a 16:9 aspect
 * ratio. The step number takes the place of the list position in the tag.
 */
package com.ixlevex.android.feature.video.mapper

import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import com.ixlevex.android.data.feature.makemode.model.StepVariant
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.video.model.VideoUIModel
import com.ixlevex.android.view.VideoPlayer
import kotlin.jvm.functions.Function3

class StepVariantToRecipeVideoMapper : Function3<Recipe, StepVariant, Int, VideoUIModel> {
    override fun invoke(recipe: Recipe, stepVariant: StepVariant, stepNumber: Int) = VideoUIModel(
        recipeId = recipe.id, //sid
        externalYoutubeId = recipe.externalId ?: "", //oid
        videoTag = recipe.hashCode().toString() + "_" + stepNumber, //uniqueId
        isGuidedVideoRecipe = recipe.isGuidedVideoRecipe, //isGuidedVideo
        isProVideoRecipe = recipe.isProVideoRecipe, //isProVideoRecipe
        isRegularVideoRecipe = recipe.isRegularVideoRecipe, //isRegularVideoRecipe
        isProRecipe = recipe.isProRecipe, //isProRecipe
        isGuided = true, //isGuidedRecipe
        sourceDisplayName = recipe.source?.sourceDisplayName ?: "", //source
        videoUrl = stepVariant.video?.videoUrls?.android ?: "", //url
        guidedVideoUrl = recipe.guidedVideoUrl ?: "", //guidedVideoUrl
        imagePreviewUrl = if (stepVariant.video?.videoUrls?.android.let { !TextUtils.isEmpty(it) } &&
            (!TextUtils.isEmpty(stepVariant.video?.snapshotUrl))) {
                // The snapshot is used only when both the step's Android video URL and its
                // snapshot URL are non-empty. TextUtils.isEmpty counts null as empty.
                stepVariant.video?.snapshotUrl ?: ""
            } else {
                // This covers a step with no video, or with a video but no snapshot, which falls
                // back to the step's still image. A null image becomes "".
                stepVariant.imageUrl ?: ""
            }, //imageUrl
        proVideoUrl = recipe.proVideoUrl ?: "", //proVideoUrl
        stepNumber = stepNumber, //durationSeconds
        hasAudio = stepVariant.video?.isHasAudio == true, //hasVideoAudio
        shouldAutoplayVideo = ObservableBoolean(true), //shouldAutoPlayVideo
        aspectRatio = VideoPlayer.AspectRatio.RATIO_16_9 //aspectRatio
    )
}
