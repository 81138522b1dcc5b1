package com.ixlevex.android.feature.recipeslist.mapper

import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import io.reactivex.functions.BiFunction

/**
 * Returns false when any of the given features is at [AccessLevel.ON_USER_ACCESS] in the feature state,
 * true otherwise.
 */
class RecipeFeatureAccessMapper : BiFunction<List<ProFeature>, FeaturesAccess, Boolean> {
    /**
     * Returns false on the first listed feature at ON_USER_ACCESS, so list order never changes the
     * result. The result is never null. For example,
     * [FEATURE_PRO_RECIPE, FEATURE_BASIC_RECIPE] with basicRecipes at ON_USER_ACCESS gives false.
     */
    override fun apply(paywallAccessType: List<ProFeature>, featureState: FeaturesAccess): Boolean {
        for (recipeAccessType in paywallAccessType) {
            when (recipeAccessType) {
                ProFeature.FEATURE_PRO_RECIPE -> {
                    if (featureState.proRecipes == AccessLevel.ON_USER_ACCESS) {
                        return false
                    }
                }
                ProFeature.FEATURE_GUIDED_CONNECTED_RECIPE -> {
                    if (featureState.guidedRecipes == AccessLevel.ON_USER_ACCESS) {
                        return false
                    }
                }
                ProFeature.FEATURE_IXLEVEX_RECIPE -> {
                    if (featureState.ixlevexRecipes == AccessLevel.ON_USER_ACCESS) {
                        return false
                    }
                }
                ProFeature.FEATURE_BASIC_RECIPE -> {
                    if (featureState.basicRecipes == AccessLevel.ON_USER_ACCESS) {
                        return false
                    }
                }
                else -> {
                }
            }
        }
        // Reached for an empty list or for a list holding only unchecked features.
        return true
    }
}
