/*
 * Where a user reached the Pro landing from. The type value is sent and copied into
 * leadLandingType; IXLEVEX_RECIPE sends "original_recipe".
 */
package com.ixlevex.android.tracking.data.model.pro

enum class TrackingSubscriptionSource constructor(val type: String) {
    DIRECT("direct"),
    MEAL_PLANNER("meal_planner"),
    PRO_RECIPE("pro_recipe"),
    GUIDED_RECIPE("guided_recipe"),
    IXLEVEX_RECIPE("original_recipe"),
    NUTRITION("nutrition_info"),
    IR("ingredient_recognition"),
    SEARCH_FILTERS("filters"),
    ONBOARDING("onboarding")
}
