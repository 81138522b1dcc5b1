/*
 * Holds the video model for the recipe being shown, together with an autoplay flag read once from
 * facilitationRepo at construction. setVideoModelFor builds a new VideoUIModel only when the
 * recipe is non-null and has a different id from the current model. It marks that model as playing
 * and publishes it through LiveData. On ON_CREATE, the current model's aspect ratio is recomputed
 * from device type and orientation.
 */
package com.ixlevex.android.feature.recipe.model

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.video.mapper.RecipeToRecipeVideoMapper
import com.ixlevex.android.feature.video.model.VideoPlayerViewState
import com.ixlevex.android.feature.video.model.VideoUIModel
import com.ixlevex.android.view.VideoPlayer.AspectRatio

class RecipeVideoViewModel(
    app: Application,
    val facilitationRepo: FacilitationRepo,
    val appStateProvider: AppStateProvider
) : AndroidViewModel(app), LifecycleObserver {

    @JvmField
    val recipeVideoUIModel: MutableLiveData<VideoUIModel> = MutableLiveData()
    val shouldAutoplayVideo = ObservableBoolean(true)

    init {
        shouldAutoplayVideo.set(facilitationRepo.shouldAutoplayVideo())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onConfigurationChange() {
        // The ratio is written into the existing model in place rather than through setValue, so
        // LiveData observers receive no new emission from this call.
        recipeVideoUIModel.value?.aspectRatio = aspectRatio
    }

    private val aspectRatio: AspectRatio
        get() {
            return if (appStateProvider.isTablet) {
                if (appStateProvider.isLandscape) {
                    AspectRatio.RATIO_16_6
                } else {
                    AspectRatio.RATIO_1_1
                }
            } else {
                AspectRatio.RATIO_16_9
            }
        }

    /**
     * Returns true only when a new model was published; calling it twice with the same recipe
     * returns true and then false.
     */
    fun setVideoModelFor(recipe: Recipe?): Boolean {
        val shouldSetNewVideoModel = shouldSetNewVideoModel(recipe)
        if (shouldSetNewVideoModel) {
            val mapper = RecipeToRecipeVideoMapper(
                application = getApplication(),
                shouldAutoplayVideo = shouldAutoplayVideo,
                aspectRatio = aspectRatio
            )
            // setValue requires the main thread. The mapper is given index 0, and the model is
            // marked as the playing video before it is published.
            recipeVideoUIModel.setValue(
                mapper.apply(
                    recipe!!,
                    0
                ).apply { setCurrentPlayingVideo(true) }
            )
        }
        return shouldSetNewVideoModel
    }

    private fun shouldSetNewVideoModel(recipe: Recipe?): Boolean {
        // False for a null recipe and false when the current model's recipeId already equals
        // recipe.id; true when there is no model yet or the ids differ.
        return recipe != null && !(recipeVideoUIModel.value != null && recipeVideoUIModel.value?.recipeId == recipe.id)
    }

    fun shouldAutoplayVideo(): Boolean {
        // Reads the repository on every call, unlike the observable field, which was set only at
        // construction.
        return facilitationRepo.shouldAutoplayVideo()
    }

    fun getVideoState(): VideoPlayerViewState? {
        return recipeVideoUIModel.value?.videoState
    }

    fun getVideoUIState(): VideoUIModel? {
        return recipeVideoUIModel.value
    }
}
