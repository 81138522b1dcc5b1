/*
 * Picks one display label from a recipe's paywall features in priority order: pro, then guided,
 * then the original-recipes string. A list with both pro and guided gets the pro label. A list
 * with none of the three, including an empty list, maps to an empty string.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.data.ProFeature
import io.reactivex.functions.Function

/**
 * Maps the paywall features of a recipe to the label to display.
 */
class RecipeLabelMapper(val context: Context) : Function<List<ProFeature>, String> {
    override fun apply(paywallAccessType: List<ProFeature>): String {
        return when {
            paywallAccessType.contains(ProFeature.FEATURE_PRO_RECIPE) -> {
                context.getString(R.string.pro_recipe)
            }
            paywallAccessType.contains(ProFeature.FEATURE_GUIDED_CONNECTED_RECIPE) -> {
                context.getString(R.string.guided)
            }
            paywallAccessType.contains(ProFeature.FEATURE_IXLEVEX_RECIPE) -> {
                context.getString(R.string.ixlevex_original_recipes)
            }
            else -> ""
        }
    }
}
