/*
 * Lists the paid-feature identifiers; declaration order fixes each ordinal, so inserting or
 * reordering entries shifts them.
 */
package com.ixlevex.android.data

enum class ProFeature {
    DIRECT,
    FEATURE_MEAL_PLANNER,
    FEATURE_INGREDIENT_RECOGNITION,
    FEATURE_NUTRITION_INFO,
    FEATURE_SEARCH_FILTERS,
    FEATURE_PRO_RECIPE,
    FEATURE_IXLEVEX_RECIPE,
    FEATURE_GUIDED_CONNECTED_RECIPE,
    FEATURE_BASIC_RECIPE
}
