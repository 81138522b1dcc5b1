/*
 * Names the four subscription screens: a general landing and three upsells.
 */
package com.ixlevex.android.feature.pro.model

enum class SubscribeScreenType {
    GENERAL_LANDING, GENERAL_UPSELL, ONBOARDING_UPSELL, MEAL_PLANNER_UPSELL
}
