/*
 * Opens either the recipe details screen for a picked suggestion or the yums search screen for a
 * typed query, starting each from the host fragment. Each public method first records an analytics
 * event through the shared private tracking helper, then builds an Intent and calls
 * startActivityForResult with its own request code, so the result is delivered to that fragment.
 * The helper builds one CollectionsSearchEvent per call and adds screen parameters only for a
 * ProfileFragment host. The fragment must be attached when either method runs, because
 * requireActivity throws otherwise.
 */
package com.ixlevex.android.feature.collection.navigator

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ixlevex.android.activities.ActivityRequestCodes
import com.ixlevex.android.activities.RecipeActivity
import com.ixlevex.android.feature.collection.activity.YumsSearchActivity
import com.ixlevex.android.feature.profile.fragment.ProfileFragment
import com.ixlevex.android.feature.recipe.RecipeDetailsIntentData
import com.ixlevex.android.feature.search.model.SuggestionsItemUI
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.CollectionsSearchEvent
import com.ixlevex.android.tracking.dde.DDETracking
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper

class YumsSearchNavigator(val fragment: Fragment) {
    fun showRecipeForSuggestion(query: String, suggestion: SuggestionsItemUI) {
        trackMyYumsSearchSuggestionClick(suggestion.text, "profile")
        DDETracking.handleOpenRecipe(DDETracking.generateRecipeCurrentUrl(suggestion.recipeUrl), false)

        // The suggestion's recipeUrl serves as both the recipe id and the local content id, and
        // the typed query goes in as the source filter.
        val data = RecipeDetailsIntentData.Builder()
            .setRecipeId(suggestion.recipeUrl)
            .setLocalContentId(suggestion.recipeUrl)
            .setLocalSourceArea("related_recipes")
            .setRecipeLocalSource(4)
            .setRecipeSourceFilter(query)
            .create()
        val intent: Intent =
            RecipeActivity.buildRecipeActivityLaunchIntent(fragment.requireActivity(), data)

        // The result comes back to the fragment's onActivityResult under RECIPE_DETAILS, not to
        // its activity.
        fragment.startActivityForResult(intent, ActivityRequestCodes.RECIPE_DETAILS)
    }

    fun showSearchForQuery(query: String) {
        trackMyYumsSearchEvent(query, "profile/yums")

        val intent = Intent(fragment.requireActivity(), YumsSearchActivity::class.java)
        // Any reader of this intent has to use the same "yums_search_query" key to get the query
        // back.
        intent.putExtra("yums_search_query", query)

        fragment.startActivityForResult(intent, ActivityRequestCodes.YUMS_SEARCH)
    }

    private fun trackMyYumsSearchSuggestionClick(selectedRecipeName: String, viewType: String) {
        trackMyYumsSearchEvents(
            AnalyticsConstants.EventType.EventMyYumsSearchSuggestionClickEvent,
            selectedRecipeName,
            viewType
        )
    }

    private fun trackMyYumsSearchEvent(searchQuery: String, viewType: String) {
        trackMyYumsSearchEvents(AnalyticsConstants.EventType.EventMyYumsSearchEvent, searchQuery, viewType)
    }

    private fun trackMyYumsSearchEvents(
        eventType: AnalyticsConstants.EventType,
        searchSuggestionString: String,
        viewType: String?
    ) {
        // The event always starts with MY_YUMS as its view type, and the view type is then set
        // again from the argument below.
        val event = CollectionsSearchEvent(eventType, AnalyticsConstants.ViewType.MY_YUMS)
        event.searchSuggestionString = searchSuggestionString
        // A null viewType falls back to the MY_YUMS string, while both callers here pass a
        // literal: "profile" for a suggestion click and "profile/yums" for a search.
        when {
            viewType != null -> event.setViewType(viewType)
            else -> event.setViewType(AnalyticsConstants.ViewType.MY_YUMS.toString())
        }

        // For a ProfileFragment host, screen params for the profile collections search are
        // attached, and for any other fragment the event has none.
        when (fragment) {
            is ProfileFragment -> {
                val analyticsScreenParams =
                    YAnalyticsHelper.getAnalyticsScreenParams(AnalyticsConstants.ViewType.PROFILE_COLLECTIONS_SEARCH)
                // The safe call means a null result skips the content type, and that null is still
                // passed to the event on the next line.
                analyticsScreenParams?.setScreenContentType("search")
                event.setAnalyticsScreenParams(analyticsScreenParams)
            }
        }

        Analytics.trackEvent(event)
    }
}
