/*
 * Maps each screen a meal plan can be opened from to the screen name reported in analytics, taken
 * from the analytics view types except for Home.
 */
package com.ixlevex.android.tracking.data.model.meal.planner

import com.ixlevex.android.tracking.AnalyticsConstants
import java.util.Objects

/**
 * The screen Origin
 */
enum class MealPlanEntryPoint(val screenName: String) {
    /**
     * requireNonNull throws NullPointerException with the given message if the view type's text is
     * null, which would fail while the enum class initialises rather than later when the name is
     * read.
     */
    ShoppingList(
        Objects.requireNonNull(
            AnalyticsConstants.ViewType.SHOPPING_LIST.toString(),
            "SHOPPING_LIST.toString() must not be null"
        )
    ),
    Pantry(
        Objects.requireNonNull(
            AnalyticsConstants.ViewType.VIRTUAL_PANTRY.toString(),
            "VIRTUAL_PANTRY.toString() must not be null"
        )
    ),
    Recipe(
        Objects.requireNonNull(
            AnalyticsConstants.ViewType.RECIPE.toString(),
            "RECIPE.toString() must not be null"
        )
    ),
    /**
     * Home is the only entry given a literal name instead of a view type's text.
     */
    Home("Session Start Page"),
    Search(
        Objects.requireNonNull(
            AnalyticsConstants.ViewType.SEARCH_RESULTS.toString(),
            "SEARCH_RESULTS.toString() must not be null"
        )
    ),
    Profile(
        Objects.requireNonNull(
            AnalyticsConstants.ViewType.PROFILE_WEBSITE.toString(),
            "PROFILE_WEBSITE.toString() must not be null"
        )
    ),
    ConnectedAppliances(
        Objects.requireNonNull(
            AnalyticsConstants.ViewType.CONNECTED_KITCHEN.toString(),
            "CONNECTED_KITCHEN.toString() must not be null"
        )
    )
}
