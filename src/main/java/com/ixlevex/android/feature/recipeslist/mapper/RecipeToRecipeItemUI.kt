/*
 * Maps a Recipe and its list position to a RecipeItemUI, as an RxJava BiFunction. The mapper holds
 * repositories, SingleLiveEvent channels, observable flags and mutable schedule-overlay
 * collections, and hands the same instances to every item it builds. All items of one list
 * therefore report through shared channels and share overlay state. Each call also builds the
 * item's video model from the same recipe and position, then sets image visibility and feature
 * access on the new item before returning it.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import android.app.Application

import androidx.databinding.ObservableBoolean

import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.collection.navigator.CollectionNavigator
import com.ixlevex.android.feature.permissions.PermissionsListener
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.model.OnBubblesActionListener
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler
import com.ixlevex.android.feature.recipeslist.model.YumEvent
import com.ixlevex.android.feature.video.mapper.RecipeToRecipeVideoMapper
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.ui.datetimepicker.ScheduleDateTimePicker

import io.reactivex.functions.BiFunction

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * The overlay map and the disabled list are mutable and passed by reference, so a change made to
 * them through one item or by the owner is visible to every item built here. The fields are val,
 * so pointing the mapper at different collections needs a new mapper instance.
 */
class RecipeToRecipeItemUI(
    private val app: Application,
    private val featureRepo: FeatureRepo,
    private val collectionRepo: CollectionRepo,
    private val mealPlannerRepo: MealPlannerRepo,
    private val accountRepo: AccountRepo,
    private val recipeListRefreshRepo: RecipeListRefreshRepo,
    private val  recipeToRecipeVideo: RecipeToRecipeVideoMapper,
    private val error: SingleLiveEvent<Throwable >,
    private val proPaywallUI: ProPaywallUI,
    private val confirmUnYum: SingleLiveEvent<CollectionNavigator.ConfirmUnYumListener>,
    private val yummedEvent: SingleLiveEvent<YumEvent>,
    private val proAnalyticsData: ProAnalyticsData,
    private val recipesWithScheduleOverlay: HashMap<Int, Date>,
    private val recipeWithScheduleOverlayDisabled: ArrayList<Int>,
    private val bubbleRepo : HelpBubbleRepo,
    private val screenInfo: YAnalyticsScreenInfo,
    private val listFeature: RecipeListFeature,
    private val gridHandler: RecipesGridHandler,
    private val showSchedulling: SingleLiveEvent<ScheduleDateTimePicker.Builder>,
    private val requestPermission: SingleLiveEvent<PermissionsListener>,
    private val bubblesListener: OnBubblesActionListener,
    private val showRecipeDetails: ObservableBoolean,
    private val viewType: AnalyticsConstants.ViewType,
    private val addToMealPlanEvent: SingleLiveEvent<Boolean>,
    private val recipeAccessMapper: RecipeFeatureAccessMapper,
    private val recipeLabelMapper: RecipeLabelMapper
): BiFunction<Recipe, Int,RecipeItemUI> {

    // position goes to both itemPosition and the video mapper, so the two agree on the index.
    // recipeHashCode and transitionName come from the whole recipe's hashCode, not the id: a hash
    // of 42 gives transitionName "42", and two recipes that compare equal get the same transition
    // name.
    override fun apply(recipe: Recipe,position: Int): RecipeItemUI {

        // isGuided, isIxlevexRecipe and isProRecipe are read from paywallAccessType membership,
        // not from the recipe's own flags, while isPromoted and isConnected are copied directly.
        // Missing image, source, profile and brand values become empty strings, and hasBrand is
        // true only when brand is non-null. isLinkIconVisible mirrors isURBRecipe, both
        // currentGroup and recipeSourceFilter take recipe.currentGroup, and the overlay map is
        // passed as the same object typed with nullable Date values.
        return RecipeItemUI(
            app = app,
            accountRepo = accountRepo,
            recipe = recipe,
            itemPosition = position,
            recipeHashCode = recipe.hashCode(),
            transitionName = recipe.hashCode().toString(),
            collectionRepo = collectionRepo,
            mealPlannerRepo = mealPlannerRepo,
            recipeListRefreshRepo = recipeListRefreshRepo,
            videoModel = recipeToRecipeVideo.apply(recipe,position),
            proPaywallUI = proPaywallUI,
            error = error,
            confirmUnYum = confirmUnYum,
            yummedEvent = yummedEvent,
            recipeId = recipe.id,
            plannerRecipeId = recipe.recipeId,
            trackingId = recipe.trackingid,
            contentId = recipe.contentId,
            recipeItemType = recipe.itemType,
            yumCount = recipe.yums.count.toInt(),
            scheduleDate = recipe.scheduleDate,
            resizableImageUrl = recipe.resizableImageUrl ?: "",
            directionTimeInSecondsForSchedule = recipe.directionTimeInSecondsForSchedule,
            ingredientLines = recipe.ingredientLines,
            ingredientsCount = recipe.ingredientsCount,
            pantryMatchingIngredientsCount = recipe.pantryMatchingIngredients.size,
            isGuided = recipe.paywallAccessType.contains(ProFeature.FEATURE_GUIDED_CONNECTED_RECIPE),
            isConnected = recipe.isConnected,
            isIxlevexRecipe = recipe.paywallAccessType.contains(ProFeature.FEATURE_IXLEVEX_RECIPE),
            isPromoted = recipe.isPromoted,
            isProRecipe = recipe.paywallAccessType.contains(ProFeature.FEATURE_PRO_RECIPE),
            isURBRecipe = recipe.isURBRecipe,
            typeLabel = recipeLabelMapper.apply(recipe.paywallAccessType),
            titleText = recipe.name,
            sourceDisplayName = recipe.source?.sourceDisplayName ?: "",
            profileName = recipe.profile?.profileName ?: "",
            hasBrand = recipe.brand != null,
            brandAdLogoUrl = recipe.brand?.adLogoUrl ?: "",
            brandDisplayName = recipe.brand?.displayName ?: "",
            brandId = recipe.brand?.id ?: "",
            currentGroup = recipe.currentGroup,
            recipeScheduleState = recipe.recipeScheduleState,
            isLinkIconVisible = recipe.isURBRecipe,
            localContentId = recipe.localContentId,
            localSourceArea = recipe.localSourceArea,
            recipesWithScheduleOverlay = recipesWithScheduleOverlay as HashMap<Int, Date?>,
            recipeWithScheduleOverlayDisabled = recipeWithScheduleOverlayDisabled,
            bubbleRepo = bubbleRepo,
            proAnalyticsData = proAnalyticsData,
            screenInfo = screenInfo,
            viewType = viewType,
            listFeature = listFeature,
            gridHandler = gridHandler,
            showSchedulling = showSchedulling,
            requestPermission = requestPermission,
            showRecipeDetails = showRecipeDetails,
            bubblesListener = bubblesListener,
            recipeSourceFilter = recipe.currentGroup,
            addToMealPlanEvent = addToMealPlanEvent,
            paywallAccessType = recipe.paywallAccessType,
            recipeAccessMapper = recipeAccessMapper
        ).apply {
            // Runs after the constructor: the image is hidden whenever the video model reports a
            // video for the list, and shown otherwise.
            isRecipeImageVisible.set(!videoModel.hasVideoForList())
            // Applies the access model featureRepo holds at this moment, so an item starts with
            // the access state current when it was mapped.
            onFeatureAccessChanged(featureRepo.featuresAccessModel)
        }


    }

}
