/*
 * Upsell variants, each with the name stored in an upsell event.
 */
package com.ixlevex.android.tracking.data.model.pro

enum class UpsellVersion constructor(val versionName: String) {
    GENERAL("general"),
    MEAL_PLANNER("meal_planner")
}
