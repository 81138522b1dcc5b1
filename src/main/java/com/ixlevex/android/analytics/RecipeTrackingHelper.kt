/*
 * Builds analytics events for recipe-related actions and sends them either to Analytics.trackEvent
 * or to DDETracking. DDETracking receives URL-based view and open events. Each method copies
 * fields from a Recipe or a list-item UI model into a new event and sends it at once, with no
 * shared state between calls. trackRelatedRecipeSelected uses both channels: it records the recipe
 * open through DDETracking, then reuses trackCarouselClickEvent for the click.
 */
package com.ixlevex.android.analytics

import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipe.model.MoreRecipesType
import com.ixlevex.android.feature.recipeslist.model.ArticleItemUI
import com.ixlevex.android.feature.recipeslist.model.ExplodedCarouselItemUI
import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.CarouselClickEvent
import com.ixlevex.android.tracking.data.model.CarouselScrollEvent
import com.ixlevex.android.tracking.data.model.MadeItEvent
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams

import kotlin.jvm.JvmStatic

object RecipeTrackingHelper {
    @JvmStatic
    fun trackMoreRecipes(runMode: MoreRecipesType, recipe: Recipe?, tagType: Int) {
        // Only the tags mode and the related view-more mode send a view event; every other mode
        // does nothing.
        when (runMode) {
            // A tagType of 0 is passed on as true and any other value as false; a null recipe
            // still sends the event, with a null id.
            MoreRecipesType.MODE_TAGS -> DDETracking.handleViewEvent(DDETracking.generateRecipiesMoreActivityTagsCurrentUrl(recipe?.id, tagType == 0))
            MoreRecipesType.MODE_RELATED_VIEW_MORE -> DDETracking.handleViewEvent(DDETracking.generateRecipesMoreActivityRelatedViewMoreCurrentUrl(recipe?.id))
            else -> {}
        }
    }

    @JvmStatic
    fun trackArticlePageViewEvent(recipe: Recipe) {
        val event = PageViewEvent(ViewType.ARTICLE)
        event.contentId = recipe.id
        // The source display name fills both author and promotedBy, so with no source both stay
        // null.
        event.author = recipe.source?.sourceDisplayName
        event.isPromoted = recipe.isPromoted
        event.promotedBy = recipe.source?.sourceDisplayName
        // Screen duration is always reported as zero here.
        event.setScreenDuration(0)
        event.articleTitle = recipe.name

        Analytics.trackEvent(event)
    }

    /**
     * Builds the same article event as the Recipe overload, but reads it from a list-item UI model
     * whose display name and title are already flat fields.
     */
    @JvmStatic
    fun trackArticlePageViewEvent(recipe: ArticleItemUI) {
        val event = PageViewEvent(ViewType.ARTICLE)
        event.contentId = recipe.recipeId
        event.author = recipe.sourceDisplayName
        event.isPromoted = recipe.isPromoted
        event.promotedBy = recipe.sourceDisplayName
        event.setScreenDuration(0)
        event.articleTitle = recipe.titleText

        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackMadeItButtonClick(recipe: Recipe) {
        val event = MadeItEvent(recipe.id, recipe.source?.sourceDisplayName, recipe.isGuided, recipe.isProRecipe)
        // The screen params are fixed to "recipe/recipe" whatever screen the call comes from.
        event.setAnalyticsScreenParams(AnalyticsScreenParams("recipe/recipe"))

        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackPagination(viewType: ViewType, pageNo: Int) {
        val event = PageViewEvent(viewType)

        // Only the view type and page index are set; no content fields are attached.
        event.setViewPageIndex(pageNo)
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackCarouselClickEvent(viewType: ViewType?, recipe: Recipe?, module: String?) {
        // A null recipe sends nothing at all.
        recipe?.let {
            val event = CarouselClickEvent(viewType)
            event.contentId = it.id
            event.author = it.source?.sourceDisplayName
            event.setModuleType(module)
            Analytics.trackEvent(event)
        }
    }

    @JvmStatic
    fun trackCarouselClickEvent(viewType: ViewType?, recipe: GuidedItemUI) {
        val event = CarouselClickEvent(viewType)
        event.contentId = recipe.id
        event.author = recipe.author
        // The module type is fixed for guided items instead of being taken from the caller.
        event.setModuleType("guidedvariations")
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackExploadedCarouselClickEvent(viewType: ViewType?, recipe: ExplodedCarouselItemUI, module: String?) {
        val event = CarouselClickEvent(viewType)
        event.contentId = recipe.recipeId
        event.author = recipe.sourceDisplayName
        event.setModuleType(module)
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackCarouselScrollEvent(viewType: ViewType?, recipe: ExplodedCarouselItemUI) {
        val event = CarouselScrollEvent(viewType)

        event.contentId = recipe.recipeId
        event.author = recipe.sourceDisplayName
        // Example: author "Chef" and title "Soups" give "Chef/Soups"; with a null author the value
        // is just "Soups".
        event.collectionNameByOwner = (if (event.author != null) event.author + "/" else "") + recipe.title
        event.setFlavorCollection(true)
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackRelatedRecipeSelected(viewType: ViewType, recipe: Recipe, module: String) {
        // The open-recipe URL is built from the id and the type mapped by RecipeAnalyticsHelper,
        // and the promoted flag is passed alongside it.
        DDETracking.handleOpenRecipe(
            DDETracking.generateRecipeCurrentUrl(recipe.id, RecipeAnalyticsHelper.mapRecipeType(recipe.itemType)),
            recipe.isPromoted
        )
        // The recipe is non-null here, so the delegated carousel click always fires.
        trackCarouselClickEvent(viewType, recipe, module)
    }
}
