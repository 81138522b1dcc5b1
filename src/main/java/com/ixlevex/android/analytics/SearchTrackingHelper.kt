/*
 * Builds the search analytics: page views, new-search and filter-change events, pantry-filter
 * events, and the search-results URL sent to DDETracking. Most values come from the search
 * repository's filter preferences. These are read synchronously with blockingFirst each time they
 * are needed, so every call reflects the filters at that moment. Events that depend on the
 * preferences are wrapped in an AnalyticsAction, and its call() builds the event, so those reads
 * happen when Analytics runs the action. searchFiltersJSON and mapSearchUri both turn the diet and
 * allergy filters into lists of ids, keeping only the filters that are set.
 */
package com.ixlevex.android.analytics

import androidx.recyclerview.widget.GridLayoutManager

import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI
import com.ixlevex.android.service.RequestIntentService
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.PromptAction
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsAction
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.data.model.RecipeViewEvent
import com.ixlevex.android.tracking.data.model.SearchFilteredEvent
import com.ixlevex.android.tracking.data.model.SearchQueryEvent
import com.ixlevex.android.tracking.data.model.pantry.SearchQueryWithPantryFilterEvent
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.tracking.util.Optional

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlin.jvm.JvmStatic

object SearchTrackingHelper {
    /**
     * These are the search type labels for SearchQueryEvent; the voice label is chosen only when
     * the search was opened from voice.
     */
    const val DEFAULT_SEARCH_TYPE = "other"
    const val SEARCH_TYPE_VOICE = "Ok Google Voice Search"

    /**
     * Track page view event for this view.
     */
    @JvmStatic
    fun trackPageViewEvent(
        viewType: ViewType, screenDelegate: YAnalyticsScreenInfo?,
        pageNo: Int? = null
    ) {
        val event = PageViewEvent(viewType)
        // A null delegate leaves out the screen params, and a null page number leaves out the page
        // index.
        screenDelegate?.addScreenParamsForTracking(event)
        pageNo?.let { event.setViewPageIndex(it) }
        Analytics.trackEvent(event)
    }

    /**
     * Track new search.
     */
    @JvmStatic
    fun trackNewSearch(
        viewType: ViewType, screenDelegate: YAnalyticsScreenInfo,
        openedFromVoiceSearch: Boolean
    ) {
        Analytics.trackEvent(object : AnalyticsAction() {
            override fun call(): Optional<AnalyticsEvent> {
                // Because the preferences are read inside call(), blockingFirst blocks whichever
                // thread runs the action until the repository emits.
                val searchRepo = DataInjector.repoProvider.provideSearchRepo()
                val filtersPrefs = searchRepo.filtersPreferences.blockingFirst()

                val event = SearchQueryEvent(viewType)
                // The connection state comes from the auth repository at the moment the action
                // runs.
                event.setConnected(
                    DataInjector.repoProvider.provideAuthRepo().isConnected
                )
                event.setSearchType(if (openedFromVoiceSearch) SEARCH_TYPE_VOICE else DEFAULT_SEARCH_TYPE)
                event.setDietaryPreferencesOn(
                    filtersPrefs.isDietaryPrefsEnabled
                )
                screenDelegate.addScreenParamsForTracking(event)
                event.query = filtersPrefs.query
                // searchFiltersJSON does its own blockingFirst read, so the filters JSON and the
                // query above come from two separate reads of the preferences.
                event.setSearchFilters(searchFiltersJSON)
                return Optional.Some(event)
            }
        })
    }

    @JvmStatic
    fun trackSearchWithPantryFilter() {
        Analytics.trackEvent(object : AnalyticsAction() {
            override fun call(): Optional<out AnalyticsEvent> {
                val searchRepo = DataInjector.repoProvider.provideSearchRepo()
                val filtersPrefs = searchRepo.filtersPreferences.blockingFirst()

                // An event is produced only when the pantry-ready filter is on; otherwise
                // Optional.None is returned and no event is built.
                if (filtersPrefs.pantryFilter.isPantryReadyEnabled) {
                    val event = SearchQueryWithPantryFilterEvent(filtersPrefs.query, pantryFilterSetJsonForTracking)
                    event.setAnalyticsScreenParams(AnalyticsScreenParams("search/internal"))
                    return Optional.Some(event)
                } else {
                    return Optional.None
                }
            }
        })
    }

    private val pantryFilterSetJsonForTracking: String
        get() = with(java.util.HashMap<String, Any>()) {
            val listPantryFilterSet = ArrayList<String>().apply { add("set") }
            put("virtualPantry", listPantryFilterSet)
            GsonFactory.getGson().toJson(this)
        }


    @JvmStatic
    fun trackFilterChange(
        viewType: ViewType, filterAction: Boolean,
        filterName: String, filterValue: String,
        query: String?, screenType: String
    ) {
        Analytics.trackEvent(object : AnalyticsAction() {
            override fun call(): Optional<AnalyticsEvent> {
                // The same filters JSON and query are set on both the screen params and the event;
                // a null query becomes an empty string in both places.
                val analyticsScreenParams = AnalyticsScreenParams(screenType)
                analyticsScreenParams.setSearchFilters(searchFiltersJSON)
                analyticsScreenParams.setSearchQuery(query ?: "")
                val event = SearchFilteredEvent(viewType)
                event.query = query ?: ""
                event.setSearchFilters(searchFiltersJSON)
                event.filterName = filterName
                event.isFilterSet = filterAction
                event.filterValue = filterValue
                event.setAnalyticsScreenParams(analyticsScreenParams)
                return Optional.Some(event)
            }
        })
    }

    @JvmStatic
    val searchFiltersJSON: String
        get() {
            val prefs = DataInjector.repoProvider
                .provideSearchRepo()
                .filtersPreferences
                .blockingFirst()

            // With dietary preferences off the map stays empty, and the result is {}.
            val filtersDetails: MutableMap<String, Any> = HashMap()
            if (prefs.isDietaryPrefsEnabled) {
                val dislikedIngredients = ArrayList<String>()
                val allowedAllergy = ArrayList<String>()
                val allowedDiets = ArrayList<String>()
                dislikedIngredients.addAll(prefs.dislikedIngredients)
                for (dietFilter in prefs.diets) {
                    // Only the third and fourth components of each filter are used: its id and
                    // whether it is set. Example: diets ("vegan", set) and ("keto", not set) give
                    // allowedDiet ["vegan"].
                    val (_, _, actualId, isSet) = dietFilter
                    if (isSet) allowedDiets.add(actualId)
                }
                for (allergyFilter in prefs.allergies) {
                    val (_, _, actualId, isSet) = allergyFilter
                    if (isSet) {
                        allowedAllergy.add(actualId)
                    }
                }
                // The three lists are written even when empty, so an enabled filter set with
                // nothing chosen gives three empty arrays.
                filtersDetails["excludedIngredient"] = dislikedIngredients
                filtersDetails["allowedAllergy"] = allowedAllergy
                filtersDetails["allowedDiet"] = allowedDiets
            }
            return GsonFactory.getGson().toJson(filtersDetails)
        }

    /**
     * Map uri for search page.
     */
    @JvmStatic
    fun mapSearchUri(): String {
        val preferences = DataInjector.repoProvider
            .provideSearchRepo()
            .filtersPreferences
            .blockingFirst()

        // Only the second component of the account settings is used: the require-pictures flag.
        val (_, requirePictures) = DataInjector.repoProvider
            .provideAccountRepo()
            .accountSettings

        var searchUrl: String
        try {
            val searchQuery = preferences.query ?: ""
            // Example: requirePictures true and query "pasta salad" give the results URL followed
            // by requirePictures=1&start=0&maxResult=18&q=pasta+salad.
            searchUrl = (RequestIntentService.IXLEVEX_SEARCH_RESULTS_URL
                    + "requirePictures=" + (if (requirePictures) 1 else 0)
                    + "&start=0&maxResult=18" + "&q=" + URLEncoder.encode(searchQuery, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
                YLog.error("getSearchUri", "Exception in getSearchUri(): " + e.message)
            // If encoding fails, the base becomes a fixed path with no query string, and every
            // later parameter is appended to it directly, each starting with &.
            searchUrl = "/mapi/v17/content/search"
        }

        // This yes/no value fills all three userPreferences flags below.
        var isDietEnabled = "no"
        if (preferences.isDietaryPrefsEnabled) {
            isDietEnabled = "yes"
            val dislikedIngredients = ArrayList(preferences.dislikedIngredients)
            val allowedDiets = ArrayList<String>()
            val allowedAllergy = ArrayList<String>()
            for (dietFilter in preferences.diets) {
                val (_, _, actualId, isSet) = dietFilter
                if (isSet) {
                    allowedDiets.add(actualId)
                }
            }
            for (allergyFilter in preferences.allergies) {
                val (_, _, actualId, isSet) = allergyFilter
                if (isSet) {
                    allowedAllergy.add(actualId)
                }
            }
            // Each list item is appended as its own encoded parameter, for example
            // "&excludedIngredient[]=a&excludedIngredient[]=b".
            searchUrl = searchUrl + arrayParam("excludedIngredient", dislikedIngredients)
            searchUrl = searchUrl + arrayParam("allowedAllergy", allowedAllergy)
            searchUrl = searchUrl + arrayParam("allowedDiet", allowedDiets)
        }
        // These three flags are appended whether or not dietary preferences are enabled.
        searchUrl = (searchUrl + "&userPreferences.foodfinder-apply-dietary-restrictions=" + isDietEnabled
                + "&userPreferences.foodfinder-apply-allergy-restrictions=" + isDietEnabled
                + "&userPreferences.foodfinder-exclude-disliked-ingredients=" + isDietEnabled)

        // The connected and guided filters are added as bare flags with no value.
        if (preferences.isConnectedRecipesEnabled) {
            searchUrl += "&connected"
        }
        if (preferences.isGuidedRecipesEnabled) {
            searchUrl += "&guided"
        }

        searchUrl = if (preferences.isDietaryPrefsEnabled) {
            isDietEnabled = preferences.isDietaryPrefsEnabled.let { if (it) "yes" else "no"}
            (searchUrl + "&userPreferences.foodfinder-apply-dietary-restrictions=" + isDietEnabled
                    + "&userPreferences.foodfinder-apply-allergy-restrictions=" + isDietEnabled
                    + "&userPreferences.foodfinder-exclude-disliked-ingredients=" + isDietEnabled
                    + filteredSources)
        } else {
            // In either branch, the URL ends with the excluded-source parameter from
            // filteredSources.
            searchUrl + filteredSources
        }

        return searchUrl
    }

    /**
     * Sends three virtual pantry events in order for one apply action: the prompt click, the
     * pantry-ready search with state "Set" on the search/internal screen, and the pantry
     * call-to-action with true.
     */
    @JvmStatic
    fun trackPantryReadyApplyFilter(currentSearchQuery: String) {
        // Track virtual pantry prompt click
        VirtualPantryTrackingHelper.trackVirtualPantrySearchPromptClick(
            ViewType.SEARCH_RESULTS, null,
            PromptAction.PANTRY_READY_FILTER, "Find Pantry-Ready Recipes", currentSearchQuery,
            PromptType.PANTRY_READY_FILTER
        )
        VirtualPantryTrackingHelper.trackVirtualPantryReadySearch(
            ViewType.SEARCH_RESULTS, currentSearchQuery,
            "Set", "search/internal", "search", currentSearchQuery, null
        )
        VirtualPantryTrackingHelper.trackPantryCTA(currentSearchQuery, true)
    }

    /**
     * Example: "allowedDiet" with ["vegan", "low fat"] gives
     * "&allowedDiet[]=vegan&allowedDiet[]=low+fat", and an empty list gives an empty string.
     */
    private fun arrayParam(name: String, values: List<String>): String =
        values.joinToString("") { "&" + name + "[]=" + URLEncoder.encode(it, "UTF-8") }

    // Query part that excludes results of a filtered-out source.
    private val filteredSources: String
        get() {
            var excludedSourcesUri = ""
            try {
                // One fixed source name is encoded into a single excludedSource[] parameter; if
                // encoding fails the result stays an empty string.
                excludedSourcesUri = "&excludedSource[]=" + URLEncoder.encode("EveryDay with Rachael Ray", "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                //Ignore encoding errors
            }
            return excludedSourcesUri
        }

    @JvmStatic
    fun trackListExitedEvent(layoutManager: GridLayoutManager?) {
        if (layoutManager != null) {
            // Converts the last visible position into a row index. Example: position 10 with
            // spanCount 2 gives row 5. A null layout manager sends nothing.
            DDETracking.handleListExitedEvent(layoutManager.findLastVisibleItemPosition() / layoutManager.spanCount)
        }
    }

    @JvmStatic
    fun trackRecipeViewEvent(recipe: RecipeItemUI) {
        // Only the recipe name is set on the view event before it is sent, and the DDETracking
        // open follows it.
        val event = RecipeViewEvent(ViewType.SEARCH_RESULTS)
        event.recipeName = recipe.titleText
        Analytics.trackEvent(event)
        // The open-recipe URL carries the id, the mapped recipe type, a null third argument and
        // the item's tracking data.
        DDETracking.handleOpenRecipe(
            DDETracking.generateRecipeCurrentUrl(
                recipe.recipeId, 
                RecipeAnalyticsHelper.mapRecipeType(recipe.recipeItemType),
                null,
                recipe.trackingData
            ),
            recipe.isPromoted
        )
    }

    @JvmStatic
    fun trackViewEvent() {
        // The URL is rebuilt from the filter preferences on every call, so the view event reflects
        // the filters at the time it is sent.
        DDETracking.handleViewEvent(mapSearchUri())
    }
}
