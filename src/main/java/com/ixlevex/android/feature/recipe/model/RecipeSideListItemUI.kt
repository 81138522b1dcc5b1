/*
 * Holds the fixed display data for one recipe in a side list, together with an observable flag
 * that says whether the item is behind a paywall. Each time onFeatureAccessChanged receives a new
 * feature-access state, it recomputes the flag by passing the item's required pro features and
 * that state to recipeAccessMapper.
 */
package com.ixlevex.android.feature.recipe.model

import androidx.databinding.ObservableBoolean
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper

class RecipeSideListItemUI(
    val recipeId: String,
    val itemId: Long,
    val localContentId: String?,
    val recipeName: String,
    val profileName: String?,
    val sourceDisplayName: String,
    val imageResource: String?,
    val isConnected: Boolean,
    val isGuided: Boolean,
    val isProRecipe: Boolean,
    val isTypeLabelVisible: Boolean,
    val isURBRecipe: Boolean,
    val typeLabel: String,
    val typeImageResource: Int,
    val typeImageVisibility: Boolean,
    val recipeAccessMapper: RecipeFeatureAccessMapper,
    val paywallAccessType: List<ProFeature>
) {
    /**
     * Starts false, so the item shows as unlocked until the first feature-access update arrives.
     */
    val isPaywallLocked: ObservableBoolean = ObservableBoolean()

    fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
        isPaywallLocked.set(recipeAccessMapper.apply(paywallAccessType, featureState))
    }
}
