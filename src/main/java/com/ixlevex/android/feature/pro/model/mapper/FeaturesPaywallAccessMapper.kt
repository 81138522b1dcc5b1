/*
 * Decides whether access is granted for the features named by a paywall action, as an RxJava
 * BiFunction that combines a ProPaywallActionEvent with the current FeaturesAccess. It walks the
 * event's features in order. Access is granted once any mapped feature has ON_USER_ACCESS. While
 * access is still denied, it records a tracking source for each feature it checks. On denial it
 * picks one of those sources and writes it into the event's trackingData, so the call changes its
 * input as well as returning the flag.
 */
package com.ixlevex.android.feature.pro.model.mapper

import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource

import io.reactivex.functions.BiFunction

class FeaturesPaywallAccessMapper : BiFunction<ProPaywallActionEvent, FeaturesAccess, Boolean> {
    override fun apply(paywallAction: ProPaywallActionEvent, access: FeaturesAccess): Boolean {
        // Only ever goes from false to true, because each branch ORs into it; after that, later
        // features add no sources.
        var isAccessGranted = false
        // Sources appear in the order their features were checked and may repeat, since both
        // DIRECT and FEATURE_BASIC_RECIPE add DIRECT.
        val subscriptionSources = mutableListOf<TrackingSubscriptionSource>()
        paywallAction.features.forEach { proFeature ->
            when (proFeature) {
                // DIRECT never grants access; it only records a source while access is denied.
                ProFeature.DIRECT -> {
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.DIRECT)
                    }
                }
                // Every feature branch has this shape: grant if this feature's level is
                // ON_USER_ACCESS, otherwise record its source. Example: with features
                // [NUTRITION_INFO, MEAL_PLANNER] and only mealPlanner on, NUTRITION is recorded,
                // then the flag turns true and MEAL_PLANNER is not recorded.
                ProFeature.FEATURE_MEAL_PLANNER -> {
                    isAccessGranted = isAccessGranted || access.mealPlanner==AccessLevel.ON_USER_ACCESS
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.MEAL_PLANNER)
                    }
                }
                ProFeature.FEATURE_INGREDIENT_RECOGNITION -> {
                    isAccessGranted = isAccessGranted || access.ingredientRecognition==AccessLevel.ON_USER_ACCESS
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.IR)
                    }
                }
                ProFeature.FEATURE_NUTRITION_INFO -> {
                    isAccessGranted = isAccessGranted || access.nutritionInfo==AccessLevel.ON_USER_ACCESS
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.NUTRITION)
                    }
                }
                ProFeature.FEATURE_SEARCH_FILTERS -> {
                    isAccessGranted = isAccessGranted || access.searchFilters==AccessLevel.ON_USER_ACCESS
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.SEARCH_FILTERS)
                    }
                }
                ProFeature.FEATURE_PRO_RECIPE -> {
                    isAccessGranted = isAccessGranted || access.proRecipes==AccessLevel.ON_USER_ACCESS
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.PRO_RECIPE)
                    }
                }
                ProFeature.FEATURE_IXLEVEX_RECIPE -> {
                    isAccessGranted = isAccessGranted || access.ixlevexRecipes==AccessLevel.ON_USER_ACCESS
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.IXLEVEX_RECIPE)
                    }
                }
                ProFeature.FEATURE_GUIDED_CONNECTED_RECIPE -> {
                    isAccessGranted = isAccessGranted || access.guidedRecipes==AccessLevel.ON_USER_ACCESS
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.GUIDED_RECIPE)
                    }
                }
                // Basic recipes are tracked under DIRECT rather than a source of their own.
                ProFeature.FEATURE_BASIC_RECIPE -> {
                    isAccessGranted = isAccessGranted || access.basicRecipes==AccessLevel.ON_USER_ACCESS
                    if (!isAccessGranted) {
                        subscriptionSources.add(TrackingSubscriptionSource.DIRECT)
                    }
                }
                else -> Unit
            }
        }
        // When access is granted, any sources gathered before the grant are dropped and
        // trackingData is left as it was.
        if (!isAccessGranted) {
            // PRO_RECIPE wins, then GUIDED_RECIPE, then IXLEVEX_RECIPE, whatever their position;
            // otherwise the first recorded source is used. Example: [NUTRITION, IXLEVEX_RECIPE,
            // PRO_RECIPE] yields PRO_RECIPE, and [SEARCH_FILTERS, NUTRITION] yields
            // SEARCH_FILTERS.
            val subscriptionSource =
                    if (subscriptionSources.contains(TrackingSubscriptionSource.PRO_RECIPE)) {
                        TrackingSubscriptionSource.PRO_RECIPE
                    } else if (subscriptionSources.contains(TrackingSubscriptionSource.GUIDED_RECIPE)) {
                        TrackingSubscriptionSource.GUIDED_RECIPE
                    } else if (subscriptionSources.contains(TrackingSubscriptionSource.IXLEVEX_RECIPE)) {
                        TrackingSubscriptionSource.IXLEVEX_RECIPE
                    } else {
                        subscriptionSources[0]
                    }
            paywallAction.trackingData.subscriptionSource = subscriptionSource
        }
        return isAccessGranted

    }
}
