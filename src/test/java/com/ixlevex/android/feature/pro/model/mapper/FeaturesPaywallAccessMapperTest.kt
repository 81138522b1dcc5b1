/*
 * Checks how FeaturesPaywallAccessMapper decides whether a paywall action may go ahead. Each case
 * builds a ProPaywallActionEvent from a list of ProFeature values and a fresh ProAnalyticsData,
 * then passes it to apply with a FeaturesAccess and reads the boolean result. A false result is
 * expected to come with a subscriptionSource written into that same analytics data, and the first
 * test checks that a true result leaves the field null. The remaining cases show which source wins
 * when several locked features arrive together.
 */
package com.ixlevex.android.feature.pro.model.mapper

import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Paywall: a locked feature stops the action and names the paywall's source; access lets it through. */
class FeaturesPaywallAccessMapperTest {

    /**
     * Only this level is set on the features under test, and every other FeaturesAccess field
     * keeps its default; the first test shows that this default grants a pro recipe.
     */
    private val paywalled = AccessLevel.ON_PAYWALLED

    /**
     * Runs the mapper on a case that must be refused and fails the test if apply returns true.
     */
    private fun source(access: FeaturesAccess, vararg features: ProFeature): TrackingSubscriptionSource? {
        val data = ProAnalyticsData(AnalyticsConstants.ViewType.EXPLORE)
        assertFalse(FeaturesPaywallAccessMapper().apply(ProPaywallActionEvent(features.toList(), data), access))
        // apply writes into the ProAnalyticsData it was handed, so the same object is read after
        // the call; this is null if the mapper set no source.
        return data.subscriptionSource
    }

    @Test
    fun proRecipeIsLockedUntilTheUserHasAccess() {
        // Only proRecipes is paywalled, so a pro recipe action is refused and traced to
        // PRO_RECIPE.
        assertEquals(TrackingSubscriptionSource.PRO_RECIPE, source(FeaturesAccess(proRecipes = paywalled), ProFeature.FEATURE_PRO_RECIPE))

        val data = ProAnalyticsData(AnalyticsConstants.ViewType.EXPLORE)
        // An all-default FeaturesAccess lets the same action through.
        assertTrue(FeaturesPaywallAccessMapper().apply(ProPaywallActionEvent(listOf(ProFeature.FEATURE_PRO_RECIPE), data), FeaturesAccess()))
        // A granted action carries no paywall source.
        assertNull(data.subscriptionSource)
    }

    @Test
    fun recipeSourcesWinThenTheFirstFeatureAndAnyOpenFeatureGrants() {
        // Locks each feature that the three following calls use.
        val allLocked = FeaturesAccess(nutritionInfo = paywalled, guidedRecipes = paywalled, searchFilters = paywalled,
            mealPlanner = paywalled, basicRecipes = paywalled)
        // Nutrition comes first in the list, yet the guided recipe names the source, so a recipe
        // feature outranks list order.
        assertEquals(TrackingSubscriptionSource.GUIDED_RECIPE,
            source(allLocked, ProFeature.FEATURE_NUTRITION_INFO, ProFeature.FEATURE_GUIDED_CONNECTED_RECIPE))
        // With no recipe feature in the list, the first feature, search filters, names the source
        // rather than the meal planner after it.
        assertEquals(TrackingSubscriptionSource.SEARCH_FILTERS,
            source(allLocked, ProFeature.FEATURE_SEARCH_FILTERS, ProFeature.FEATURE_MEAL_PLANNER))
        // A locked basic recipe maps to DIRECT, not to a source of its own.
        assertEquals(TrackingSubscriptionSource.DIRECT, source(allLocked, ProFeature.FEATURE_BASIC_RECIPE))

        val data = ProAnalyticsData(AnalyticsConstants.ViewType.EXPLORE)
        // The meal planner is locked below, but ingredient recognition keeps its default access.
        val mixed = ProPaywallActionEvent(listOf(ProFeature.FEATURE_MEAL_PLANNER, ProFeature.FEATURE_INGREDIENT_RECOGNITION), data)
        // One open feature is enough, and apply returns true for the whole event.
        assertTrue(FeaturesPaywallAccessMapper().apply(mixed, FeaturesAccess(mealPlanner = paywalled)))
    }
}
