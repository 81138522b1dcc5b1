package com.ixlevex.android.feature.recipeslist.mapper

import android.content.Context
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI
import io.reactivex.functions.Function

/**
 * Converts a list of recipes into a guided Item  List [GuidedItemUI]
 *
 * @property [relatedContent] (optional) relates parent content in a collection
 * @property [featureRepo] (required) FeatureRepo
 * @property [context] (required) current context
 */
class RecipeListToGuidedItemsList(
    val context: Context,
    private val relatedContent: String?,
    private val featureRepo: FeatureRepo,
    private val recipeAccessMapper: RecipeFeatureAccessMapper,
) : Function<List<Recipe>, List<GuidedItemUI>> {

    override fun apply(recipes: List<Recipe>): List<GuidedItemUI> {

        // One item mapper is built per call and reused for every recipe. Output keeps input order
        // and size, and an empty input gives an empty list.
        val mapItem = RecipeToGuidedItem(context, relatedContent, featureRepo, recipeAccessMapper)
        val list = mutableListOf<GuidedItemUI>()

        for (recipe in recipes) {
            list.add(mapItem.apply(recipe))
        }

        return list
    }
}
