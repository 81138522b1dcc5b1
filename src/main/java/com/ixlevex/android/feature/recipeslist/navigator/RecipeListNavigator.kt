/*
 * Routes taps on recipe-list items to the matching screen: recipe details, a pro collection
 * listing, a source profile, a collection listing, a standalone search tab, an in-app deep link,
 * or an article in a Custom Tab with a web view fallback. showSelectedItem switches on the item's
 * grid view type and casts the item to the UI model for that type. As a lifecycle observer it
 * binds the Custom Tabs service on start, unbinds it on stop and clears an image clip on resume,
 * so it must be registered on the activity's lifecycle. The public shared-element fields are set
 * from outside and read once by showRecipe.
 */
package com.ixlevex.android.feature.recipeslist.navigator

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.analytics.RecipeListTrackingHelper
import com.ixlevex.android.analytics.RecipeTrackingHelper
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.util.EndpointUtil
import com.ixlevex.android.feature.bottomnav.model.BottomNavTab
import com.ixlevex.android.feature.pro.activity.ProRecipeListingActivity
import com.ixlevex.android.feature.profile.activity.OtherSourcesProfileActivity
import com.ixlevex.android.feature.profile.model.mapper.ProCollectionItemVMToCollectionEntity
import com.ixlevex.android.feature.profile.navigator.ProfileNavigator
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.recipeslist.listener.RecipeListNavigatorDelegate
import com.ixlevex.android.feature.recipeslist.model.ArticleItemUI
import com.ixlevex.android.feature.recipeslist.model.GenericCTAItemUI
import com.ixlevex.android.feature.recipeslist.model.GridItemSelectedEvent
import com.ixlevex.android.feature.recipeslist.model.GridViewType
import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI
import com.ixlevex.android.feature.recipeslist.model.SourceSelectedEvent
import com.ixlevex.android.feature.recipeslist.model.SuggestedCollectionItemUI
import com.ixlevex.android.feature.recipeslist.model.SuggestedSearchItemUI
import com.ixlevex.android.feature.recipeslist.model.SuggestedSourceItemUI
import com.ixlevex.android.feature.recipeslist.model.VideoItemUI
import com.ixlevex.android.service.CustomChromeTabsBuilder
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.ui.WebviewFallback
import com.ixlevex.android.util.NavigateUtil

import java.io.Serializable

/**
 * @property activity is calling to show e requested item.
 * @property sharedElements is the view the want to be as a transaction to new Activity.
 */
class RecipeListNavigator(
    private val activity: Activity,
    private val recipeListNavigatorDelegate: RecipeListNavigatorDelegate
) : LifecycleObserver {

    /**
     * One builder per navigator, so the bind and unbind calls and showArticle all use the same
     * service connection.
     */
    private val customChromeTabsBuilder = CustomChromeTabsBuilder()

    /**
     * Only the first pair is used, as the scene-transition element in showRecipe. A non-empty list
     * turns the transition on, and showRecipe empties the list after using it.
     */
    var sharedElements: List<Pair<View, String>> = listOf()
    /**
     * Passed into the recipe details data together with the transition name, then reset to null in
     * the same step that clears sharedElements.
     */
    var sharedImageVisibleRect: Rect? = null
    /**
     * Held only until the next resume, when onResume removes its clip bounds and drops the
     * reference.
     */
    var clippedImage: ImageView? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The Custom Tabs service is bound on every start so showArticle can warm up and open
        // URLs. It is released when the activity stops.
        customChromeTabsBuilder.bindCustomTabsService(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Pairs with the bind in onStart, so each start/stop cycle binds and releases the service
        // once.
        customChromeTabsBuilder.unbindCustomTabsService(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Clearing clipBounds shows the whole image again when the list comes back to the
        // foreground. Setting the field to null afterwards makes later resumes do nothing until a
        // new image is assigned.
        clippedImage?.clipBounds = null
        clippedImage = null
    }

    /**
     * Handles the logic to open the items from the recipe list.
     *
     * @param gridItemSelectedEvent is calling to show e requested item.
     */
    fun showSelectedItem(gridItemSelectedEvent: GridItemSelectedEvent) {
        // Each branch casts recipe to one UI model. If an item's class does not match its
        // gridViewType, the cast throws ClassCastException. Types not listed fall into the empty
        // else branch and open nothing.
        val gridViewType = gridItemSelectedEvent.recipe.gridViewType
        when (gridViewType) {
            // The mapper turns the item into a collection entity for the listing screen. The
            // literal false is passed as buildIntent's second argument.
            GridViewType.PRO_COLLECTION ->
                activity.startActivity(
                    ProRecipeListingActivity.buildIntent(
                        activity, false,
                        ProCollectionItemVMToCollectionEntity().apply(gridItemSelectedEvent.recipe as ProCollectionItemUI)
                    )
                )
            GridViewType.GENERIC_CTA -> {
                val genericCtaVM = gridItemSelectedEvent.recipe as GenericCTAItemUI
                // The CTA click is tracked before the deep link is started, so it is recorded even
                // if the launch fails.
                RecipeListTrackingHelper.trackCTAItemClick(
                    genericCtaVM,
                    gridItemSelectedEvent.viewType,
                    gridItemSelectedEvent.proAnalyticsData,
                    gridItemSelectedEvent.trackingClickType
                )
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("ixlevex://${genericCtaVM.ctaUrl}")
                    ).apply {
                        putExtra(
                            "ExtraParams",
                            Bundle().apply {
                                putString("ExtraParamsAction", "home")
                            }
                        )
                    })
            }
            // Inside apply, this is the activity, which serves as the Intent's context. Only the
            // profile name is passed here, unlike showRecipeSource.
            GridViewType.SUGGESTED_SOURCE ->
                activity.apply {
                    startActivity(
                        Intent(this, OtherSourcesProfileActivity::class.java).apply {
                            putExtra("extra_recipe_profile_name", (gridItemSelectedEvent.recipe as SuggestedSourceItemUI).profileName)
                        }
                    )
                }
            GridViewType.SUGGESTED_COLLECTION -> {
                // A new ProfileNavigator is created for each click, and the collection's url name,
                // user name and owner name are read from the same cast item.
                ProfileNavigator(activity).navigateToCollectionListingItems(
                    (gridItemSelectedEvent.recipe as SuggestedCollectionItemUI).urlName,
                    (gridItemSelectedEvent.recipe as SuggestedCollectionItemUI).userName,
                    (gridItemSelectedEvent.recipe as SuggestedCollectionItemUI).collectionOwnerName
                )
            }
            // Carousel items skip the delegate's trackChangeToRecipe and use their own tracking in
            // showRecipeFromCarousel.
            GridViewType.EXPLODED_CAROUSEL ->
                showRecipeFromCarousel(gridItemSelectedEvent.recipe as GuidedItemUI, gridItemSelectedEvent.viewType, gridItemSelectedEvent.itemPosition)
            GridViewType.YUMMABLE_RECIPE -> {
                // Tracking runs for every recipe item, including types that reach the empty else
                // below and open no screen.
                recipeListNavigatorDelegate.trackChangeToRecipe(gridItemSelectedEvent)
                when ((gridItemSelectedEvent.recipe as RecipeItemUI).recipeItemType) {
                    // Only these four recipe types open details. Any other recipe type is tracked
                    // but not opened.
                    RecipeType.SingleRecipe,
                    RecipeType.UrbUrl,
                    RecipeType.SingleBlueApronRecipe,
                    RecipeType.GuidedOrConnected,
                    ->
                        showRecipe(gridItemSelectedEvent)
                    else -> {
                    }
                }
            }
            GridViewType.VIDEO -> showVideoRecipe(gridItemSelectedEvent)
            GridViewType.ARTICLE -> showArticle(gridItemSelectedEvent)
            GridViewType.SUGGESTED_SEARCH -> showSuggestedSearch(gridItemSelectedEvent)
            else -> {
            }
        }
    }

    private fun showRecipeFromCarousel(
        guidedItemUI: GuidedItemUI,
        viewType: AnalyticsConstants.ViewType,
        itemPosition: Int
    ) {
        // Records the open with a URL built from the item id and its mapped recipe type, plus the
        // promoted flag.
        DDETracking.handleOpenRecipe(DDETracking.generateRecipeCurrentUrl(guidedItemUI.id, RecipeAnalyticsHelper.mapRecipeType(guidedItemUI.recipeType)), guidedItemUI.isPromoted)

        RecipeTrackingHelper.trackCarouselClickEvent(viewType, guidedItemUI)

        // Unlike showRecipe and showVideoRecipe, this intent data is created directly and not
        // passed through the delegate's buildRecipeDetailsIntent. The local source is the fixed
        // value 12.
        val recipeDetailsIntentData = RecipeDetailsIntentData.Builder()
            .setRecipeId(guidedItemUI.id)
            .setRecipeType(guidedItemUI.recipeType)
            .setLocalSourceArea(guidedItemUI.localSourceArea)
            .setLocalContentId(guidedItemUI.localContentId)
            .setPreviousRelatedContent(guidedItemUI.relatedContent)
            .setRecipePosition(itemPosition)
            .setRecipeLocalSource(12)
            .setRecipeSourceFilter(guidedItemUI.recipeSourceFilter)
            .create()

        // Started for result with RECIPE_DETAILS, so the calling activity receives the details
        // screen's result.
        activity.startActivityForResult(RecipeActivity.buildRecipeActivityLaunchIntent(activity, recipeDetailsIntentData), ActivityRequestCodes.RECIPE_DETAILS)
    }

    private fun showRecipe(gridItemSelectedEvent: GridItemSelectedEvent) {
        val recipeItemUI = gridItemSelectedEvent.recipe as RecipeItemUI
        // The scheduled-from-overlay flag is true only when the item has a non-null scheduleDate.
        val recipeDetailsIntentBuilder = RecipeDetailsIntentData.Builder()
            .setRecipeId(recipeItemUI.recipeId)
            .setRecipeType(recipeItemUI.recipeItemType)
            .setLocalContentId(recipeItemUI.localContentId)
            .setLocalSourceArea(recipeItemUI.localSourceArea)
            .setRecipePosition(gridItemSelectedEvent.itemPosition)
            .setRecipeSourceFilter(gridItemSelectedEvent.recipeSourceFilter)
            .setIsScheduledFromOverlay(recipeItemUI.scheduleDate != null)

        // A shared-element transition is used only when the caller supplied elements and the item
        // has no video for the list. If either check fails, the plain launch below runs.
        if (sharedElements.isNotEmpty() && !recipeItemUI.videoModel.hasVideoForList()) {
            recipeDetailsIntentBuilder
                .setTransitionName(recipeItemUI.transitionName)
                .setSharedImageVisibleRect(sharedImageVisibleRect)

            // The options are built from sharedElements[0] before the list is cleared, because
            // clearing first would leave nothing to read.
            val options: ActivityOptions = ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements[0])
            // Clearing both values means a later click without fresh elements opens without a
            // transition and does not reuse a view from an earlier cell.
            sharedElements = emptyList()
            sharedImageVisibleRect = null

            activity.startActivityForResult(
                RecipeActivity.buildRecipeActivityLaunchIntent(activity, recipeListNavigatorDelegate.buildRecipeDetailsIntent(recipeDetailsIntentBuilder)),
                ActivityRequestCodes.RECIPE_DETAILS,
                options.toBundle()
            )
        } else {
            // This path leaves sharedElements and sharedImageVisibleRect as they were.
            activity.startActivityForResult(
                RecipeActivity.buildRecipeActivityLaunchIntent(activity, recipeListNavigatorDelegate.buildRecipeDetailsIntent(recipeDetailsIntentBuilder)),
                ActivityRequestCodes.RECIPE_DETAILS
            )
        }
    }

    private fun showVideoRecipe(gridItemSelectedEvent: GridItemSelectedEvent) {
        val videoItemUI = gridItemSelectedEvent.recipe as VideoItemUI
        // The recipe type is always Video here, whatever the item holds, and no shared-element
        // transition is applied.
        val recipeDetailsIntentBuilder = RecipeDetailsIntentData.Builder()
            .setRecipeId(videoItemUI.recipeId)
            .setRecipeType(RecipeType.Video)
            .setLocalContentId(videoItemUI.localContentId)
            .setLocalSourceArea(videoItemUI.localSourceArea)
            .setRecipePosition(gridItemSelectedEvent.itemPosition)
            .setRecipeSourceFilter(gridItemSelectedEvent.recipeSourceFilter)

        // Started with startActivity rather than for result, so no RECIPE_DETAILS result comes
        // back for video items.
        activity.startActivity(RecipeActivity.buildRecipeActivityLaunchIntent(activity, recipeListNavigatorDelegate.buildRecipeDetailsIntent(recipeDetailsIntentBuilder)))
    }

    private fun showArticle(gridItemSelectedEvent: GridItemSelectedEvent) {
        val articleItemUI = gridItemSelectedEvent.recipe as ArticleItemUI
        // The article's source URL passes through EndpointUtil.getUtmParamModifiedUrl, and the
        // resulting URL is used on both launch paths.
        val url = EndpointUtil.getUtmParamModifiedUrl(articleItemUI.sourceRecipeUrl)
        val fallback = WebviewFallback()
        // If mayLaunchUrl returns false, the Custom Tab is skipped and the web view fallback opens
        // the URL directly. The fallback is also handed to openCustomTab.
        if (customChromeTabsBuilder.mayLaunchUrl(url, null, null)) {
            // The article item's toString() result is passed as openCustomTab's second argument.
            customChromeTabsBuilder.openCustomTab(activity, articleItemUI.toString(), url, fallback)
        } else {
            fallback.openUri(activity, url)
        }
        // The page view is tracked after the launch on both paths.
        RecipeTrackingHelper.trackArticlePageViewEvent(articleItemUI)
    }

    private fun showSuggestedSearch(gridItemSelectedEvent: GridItemSelectedEvent) {
        val suggestedSearchItemUI = gridItemSelectedEvent.recipe as SuggestedSearchItemUI

        // Opens the search tab as a standalone screen. The map's values must be Serializable, and
        // here they are a boolean, the search query and the ACTION_SEARCH action string.
        NavigateUtil.openStandaloneTabActivity(
            BottomNavTab.SEARCH, activity,
            ArrayMap<String, Serializable>().apply {
                put("isStandaloneTab", true)
                put("query", suggestedSearchItemUI.searchQuery)
                put("intentAction", Intent.ACTION_SEARCH)
            })
    }

    /**
     * Called directly by the caller, not through showSelectedItem. Compared with the
     * suggested-source branch, it also passes the recipe id and the pro chef flag.
     */
    fun showRecipeSource(sourceSelected: SourceSelectedEvent) {
        activity.startActivity(
            Intent(activity, OtherSourcesProfileActivity::class.java).apply {
                putExtra("extra_recipe_profile_name", sourceSelected.profileName)
                putExtra("extra_recipe_id", sourceSelected.recipeId)
                putExtra("extra_is_pro_chef", sourceSelected.isProChef)
            }
        )
    }
}
