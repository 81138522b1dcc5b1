/*
 * Holds one related recipe's display data plus observable fields that data binding can watch, so
 * the row updates when they change. All constructor values are fixed except isInMealPlan, whose
 * reference can be replaced. The observable fields start empty, false or NONE and are set later.
 * onFeatureAccessChanged recomputes the lock flag from the item's paywall features and the current
 * access state through the mapper.
 */
package com.ixlevex.android.feature.useringredients.relatedrecipes.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.feature.recipeslist.mapper.RecipeFeatureAccessMapper
import com.ixlevex.android.util.IxlevexAnimationUtils

data class RelatedRecipeItemUI(
    val itemId: Long,
    val imageUrl: String?,
    val recipeTitle: String,
    val isInShoppingList: ObservableBoolean,
    var isInMealPlan: ObservableBoolean,
    val sourceDisplayName: String,
    val recipeIxlevexId: String,
    val recipeItemType: RecipeType,
    val localContentId: String,
    val localSourceArea: String,
    val isTypeLabelVisible: Boolean,
    val typeLabel: String,
    val recipeAccessMapper: RecipeFeatureAccessMapper,
    val paywallAccessType: List<ProFeature>
) {
    val imageDefaultRes = R.drawable.no_recipe_image_gradient
    val toggleAnimation: ObservableField<IxlevexAnimationUtils.FadeType> =
        ObservableField(IxlevexAnimationUtils.FadeType.NONE)
    val itemIcon: ObservableField<Int> = ObservableField()
    val itemChecked: ObservableField<Boolean> = ObservableField(false)
    val itemText: ObservableField<Int> = ObservableField()
    val isPaywallLocked: ObservableBoolean = ObservableBoolean()

    /**
     * Call this on every access change: isPaywallLocked starts false and keeps its last value
     * until the next call.
     */
    fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
        isPaywallLocked.set(recipeAccessMapper.apply(paywallAccessType, featureState))
    }
}
