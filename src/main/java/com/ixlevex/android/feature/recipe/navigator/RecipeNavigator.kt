/*
 * Opens the screens reachable from a recipe screen: nutrition details, CTA deep links, article
 * pages, related recipes, recipe directions, the related "view more" list and the author profile.
 * As a lifecycle observer of the owning RecipeActivity, it binds the custom tabs service on start
 * and unbinds it on stop. Both directions pre-warming and custom-tab launches go through that
 * binding. Several forward navigations set the public didNavigateForward flag, which this class
 * never clears. Related recipes open a new RecipeActivity for a result and carry the current
 * recipe's related and more-from-author content as JSON.
 */
package com.ixlevex.android.feature.recipe.navigator

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.activities.NutritionExtraActivity
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.analytics.RecipeListTrackingHelper
import com.ixlevex.android.analytics.RecipeTrackingHelper
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.data.util.EndpointUtil
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.recipe.activity.RecipesMoreActivity
import com.ixlevex.android.feature.recipe.model.MoreRecipesType
import com.ixlevex.android.feature.recipe.model.RelatedItemUI
import com.ixlevex.android.feature.recipeslist.mapper.RecipeToGenericCtaVMMapper
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.ui.WebviewFallback

/**
 * onStart and onStop run only if this instance is added as an observer of the activity's
 * lifecycle.
 */
class RecipeNavigator(private val recipeActivity: RecipeActivity,
                      private val appStateProvider: AppStateProvider) : LifecycleObserver, CustomChromeTabsBuilder.ConnectionCallback {
    private val customChromeTabsBuilder: CustomChromeTabsBuilder = CustomChromeTabsBuilder()
    private val yLog = YLog.getLogger(this)
    /**
     * Set to true by showNutritionDetails, showArticleRecipe (including articles reached through
     * showRelatedRecipe) and both openCustomChromeTab overloads. The CTA, related non-article,
     * more-related and profile paths leave it unchanged.
     */
    var didNavigateForward = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        customChromeTabsBuilder.bindCustomTabsService(recipeActivity)
        customChromeTabsBuilder.setConnectionCallback(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        customChromeTabsBuilder.unbindCustomTabsService(recipeActivity)
    }

    override fun onCustomTabsConnected() {
        yLog.d("custom tabs connected")
    }

    override fun onCustomTabsDisconnected() {
        yLog.d("custom tabs disconnected")
    }

    fun showNutritionDetails(recipe: Recipe?) {
        // A null recipe does nothing, and the recipe is passed to the nutrition screen in its
        // string form.
        if (recipe != null) {
            val intent = NutritionExtraActivity.buildNutritionLaunchIntent(recipeActivity, recipe.toString())
            didNavigateForward = true
            recipeActivity.startActivity(intent)
        }
    }

    fun showGeneriCtaRecipe(recipe: Recipe?) {
        // Unlike the other nullable entry points, a null recipe throws here instead of being
        // ignored.
        recipe!!.let {
            val genericCTAItemUI = RecipeToGenericCtaVMMapper().apply(it)
            RecipeListTrackingHelper.trackCTAItemClick(genericCTAItemUI,
                AnalyticsConstants.ViewType.RECIPE,
                ProAnalyticsData(AnalyticsConstants.ViewType.RECIPE, null, null),
                "card"
            )

            with(genericCTAItemUI) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ixlevex://${this.ctaUrl}"))
                val bundle = Bundle()
                bundle.putString("ExtraParamsAction",  "home");
                intent.putExtra(
                    "ExtraParams",
                    bundle
                );
                recipeActivity.startActivity(intent)
                // Finishing removes the recipe screen, so back navigation from the CTA target does
                // not return here.
                recipeActivity.finish()
            }
        }
    }

    fun showArticleRecipe(recipe: Recipe) {
        // Without a source there is no URL, so this returns before setting the flag or tracking
        // anything.
        if (recipe.source == null) {
            return
        }
        didNavigateForward = true
        val recipeUrl = EndpointUtil.getUtmParamModifiedUrl(recipe.source!!.sourceRecipeUrl)
        val fallback = WebviewFallback()

        // If the bound service accepts the URL, it opens in a custom tab. Otherwise the same
        // WebviewFallback opens it directly. The page view is tracked in both cases.
        if (customChromeTabsBuilder.mayLaunchUrl(recipeUrl, null, null)) {
            customChromeTabsBuilder.openCustomTab(recipeActivity, recipe.toString(), recipeUrl, fallback)
        } else {
            fallback.openUri(recipeActivity, recipeUrl)
        }

        RecipeTrackingHelper.trackArticlePageViewEvent(recipe)
    }

    fun showRelatedRecipe(relatedItemUI: RelatedItemUI) {
        val recipe = relatedItemUI.recipe
        RecipeTrackingHelper.trackRelatedRecipeSelected(AnalyticsConstants.ViewType.RECIPE, recipe, relatedItemUI.module)

        // Articles open as web pages. Any other type starts a new RecipeActivity for the selected
        // recipe.
        if (recipe.itemType == RecipeType.Article) {
            showArticleRecipe(recipe)
        } else {
            val relatedToRecipe = relatedItemUI.relatedToRecipe
            // The related and more-from-author lists come from the recipe the item relates to, not
            // the selected one, and are serialized to JSON for the intent.
            val relatedRecipeContentString = GsonFactory.gson.toJson(relatedToRecipe.relatedContent)
            val moreFromAuthorRecipeContentString = GsonFactory.gson.toJson(relatedToRecipe.moreContent)
            val recipeDetailsIntentData = RecipeDetailsIntentData.Builder()
                    .setRecipeId(recipe.id)
                    .setRecipeType(recipe.itemType)
                    .setLocalContentId(recipe.localContentId)
                    .setLocalSourceArea(recipe.localSourceArea)
                    .setPreviousRelatedContent(relatedRecipeContentString)
                    .setPreviousMoreFromAuthorContent(moreFromAuthorRecipeContentString)
                    .setRecipePosition(-1)
                    .setRecipeLocalSource(relatedItemUI.uiSourceType)
                    .setRecipeSourceFilter(recipe.currentGroup)
                    .setRecipeSourceTotalCount(0)
                    .create()
            val intent = RecipeActivity.buildRecipeActivityLaunchIntent(recipeActivity, recipeDetailsIntentData)
            // The scene transition is used only on non-tablets and for types other than
            // GuidedOrConnected. Every other case starts without transition options, using the
            // same request code.
            if (!appStateProvider.isTablet && recipe.itemType != RecipeType.GuidedOrConnected) {
                val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(recipeActivity).toBundle()
                recipeActivity.startActivityForResult(intent, 1006, bundle)
            } else {
                recipeActivity.startActivityForResult(intent, 1006)
            }
        }
    }

    fun openCustomChromeTab(url: String, recipe: Recipe) {
        didNavigateForward = true
        val recipeTypeValue = RecipeAnalyticsHelper.mapRecipeType(recipe.itemType)
        // Records a directions-module view for the recipe before opening the tab, then tracks a
        // directions page view.
        val recipeViewUri = DDETracking.generateRecipeCurrentUrl(recipe.id, recipeTypeValue, AnalyticsConstants.DDETrackingRecipeModules.DIRECTIONS)
        DDETracking.handleOpenRecipe(recipeViewUri, recipe.isPromoted())
        RecipeAnalyticsHelper.trackRecipePageView(AnalyticsConstants.ViewType.RECIPE_DIRECTIONS, recipe,
            recipeActivity)
        // The opened URL gets UTM parameters through EndpointUtil.
        customChromeTabsBuilder.openCustomTab(recipeActivity, recipe.toString(), EndpointUtil.getUtmParamModifiedUrl(url), WebviewFallback(), !recipe.isURBRecipe, false)
    }

    fun openCustomChromeTab(recipe: Recipe?) {
        yLog.d("openCustomChromeTab()")
        val url = recipe?.directionsUrl
        // A null recipe or a null directionsUrl opens nothing. The url is non-null only when the
        // recipe is, so the !! below cannot throw.
        url?.let {
            openCustomChromeTab(it, recipe!!)
        }
    }

    fun prepareForChromeCustomTabsForDirections(recipe: Recipe?) {
        // Resolves to the recipe's directionsUrl, or null if the recipe or the URL is null.
        val directionUrl = recipe?.directionsUrl?.let {  recipe.directionsUrl }
        directionUrl?.let {
            // Hints the raw directions URL to the custom tabs service and ignores the result. It
            // has an effect only while the service is bound between start and stop.
            customChromeTabsBuilder.mayLaunchUrl(Uri.parse(it), null, null)
        }
    }

    fun showMoreRelatedSelected(recipe: Recipe) {
        // The whole recipe is serialized to JSON and sent to the related view-more screen.
        val intentForRecipesViewMore = RecipesMoreActivity.getIntentForRecipesViewMore(recipeActivity, MoreRecipesType.MODE_RELATED_VIEW_MORE, GsonFactory.gson.toJson(recipe))
        recipeActivity.startActivity(intentForRecipesViewMore)
    }


    fun showAuthorProfile(recipe: Recipe) {
        val profileDto = recipe.getProfile()
        // A recipe without a profile still starts the profile screen, with a null profile name
        // extra.
        val profileName = if(profileDto == null) null else profileDto!!.getProfileName()
        val intent = Intent(recipeActivity, OtherSourcesProfileActivity::class.java)
        intent.putExtra("extra_recipe_profile_name", profileName)
        intent.putExtra("extra_recipe_id",recipe.id)
        recipeActivity.startActivity(intent)
    }
}
