/*
 * Builds RecipeMoreViewModel from navigation extras and a SavedStateHandle, using the given
 * SavedStateRegistryOwner and no default arguments. The mode read from the extras decides how one
 * shared JSON string is parsed. It becomes a BrandCompact for promoted brands, or a Recipe for tag
 * and related-recipe views. The mode also sets the title, URL, tag type and tracking URL that go
 * with it. Values a mode does not set keep their defaults, and all of them are handed, with the
 * repositories and the handle, to the view model constructor.
 */
package com.ixlevex.android.feature.recipe.model.factory

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.feature.recipe.model.MoreRecipesType
import com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel
import com.ixlevex.android.model.BrandCompact
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde.DDETracking

class RecipeMoreFactory(
    owner: SavedStateRegistryOwner, private val extras: Bundle
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        return if (modelClass.isAssignableFrom(RecipeMoreViewModel::class.java)) {
            // The bundle must hold a MoreRecipesType under this key; a missing or differently
            // typed value makes this cast throw before any view model is built.
            val extraType = extras.getSerializable("extra_mode") as MoreRecipesType
            val extraRecipeJson = extras.getString("extra_recipe_json")
            // The tracking recipe type is always derived from RecipeType.SingleRecipe, whatever
            // the mode.
            val trackingRecipeType = RecipeAnalyticsHelper.mapRecipeType(RecipeType.SingleRecipe)
            // These defaults reach the view model unchanged for any mode the when below does not
            // handle: null recipe and brand, empty title and URL, tag type 0, no tracking URL, not
            // expanded.
            var baseRecipe: Recipe? = null
            var brandCompact: BrandCompact? = null
            var extraUrl = ""
            var extraTagType = 0
            var title = ""
            var extraManualTrackingUrl: String? = null
            var isRelatedRecipeExpanded = false
            when (extraType) {
                MoreRecipesType.MODE_PROMOTED_BRAND -> {
                    // The brand data is passed under the recipe JSON key
                    brandCompact = GsonFactory.gson.fromJson(
                        extraRecipeJson, BrandCompact::class.java
                    )
                    // A null parse result or null brand name leaves the title empty.
                    title = brandCompact?.brandName ?: ""
                }
                MoreRecipesType.MODE_TAGS -> {
                    baseRecipe = GsonFactory.gson.fromJson(extraRecipeJson, Recipe::class.java)
                    // With no tag type in the bundle, getInt returns 0, which selects the
                    // nutrition-tags tracking module. For example, a tag type of 2 selects the
                    // recipe-tags module instead.
                    extraTagType = extras.getInt("extra_tag_type")
                    // Tag type 0 marks nutrition tags
                    extraManualTrackingUrl =
                        if (extraTagType == 0) DDETracking.generateRecipeCurrentUrl(
                            baseRecipe!!.id, trackingRecipeType,
                            AnalyticsConstants.DDETrackingRecipeModules.NUTRITION_TAGS_EXPANDED
                        ) else DDETracking.generateRecipeCurrentUrl(
                            baseRecipe!!.id, trackingRecipeType,
                            AnalyticsConstants.DDETrackingRecipeModules.RECIPE_TAGS_EXPANDED
                        )
                    // A missing URL becomes an empty string.
                    extraUrl = extras.getString("extra_url", "")
                    val extraTitle: String = extras.getString("extra_title", "")
                    // The title is replaced only when a non-empty title was passed; otherwise it
                    // stays empty.
                    if (!TextUtils.isEmpty(extraTitle)) title = extraTitle
                }
                MoreRecipesType.MODE_RELATED_VIEW_MORE -> {
                    baseRecipe = GsonFactory.gson.fromJson(extraRecipeJson, Recipe::class.java)
                    isRelatedRecipeExpanded = true
                    // Unlike the tag mode, a null recipe here is passed on as a null id rather
                    // than throwing.
                    extraManualTrackingUrl = DDETracking.generateRecipeCurrentUrl(
                        baseRecipe?.id,
                        trackingRecipeType,
                        AnalyticsConstants.DDETrackingRecipeModules.RELATED_EXPANDED
                    )
                    title = baseRecipe?.name ?: ""
                }
                else -> {}
            }
            // The handle is passed through so the view model can use saved state. The remaining
            // arguments are the values resolved above, in constructor order.
            RecipeMoreViewModel(
                IxlevexApp.getProvider().provideApplication(),
                IxlevexApp.getRepoProvider().provideMealPlannerRepository(),
                DataInjector.repoProvider.provideAccountRepo(),
                DataInjector.repoProvider.provideAuthRepo(),
                DataInjector.repoProvider.provideSearchRepo(),
                IxlevexApp.getRepoProvider().provideRecipeRepo(),
                IxlevexApp.getRepoProvider().provideCollectionRepo(),
                DataInjector.repoProvider.provideHelpBubbleRepo(),
                DataInjector.repoProvider.provideRecipeListRefreshRepo(),
                DataInjector.repoProvider.provideFacilitationRepo(),
                IxlevexApp.getRepoProvider().provideProSubscriptionRepo(),
                DataInjector.repoProvider.provideFeatureRepo(),
                IxlevexApp.getProvider().provideAppState(),
                handle,
                extraType,
                baseRecipe,
                brandCompact,
                title,
                isRelatedRecipeExpanded,
                extraUrl,
                extraTagType,
                extraManualTrackingUrl
            )
        } else {
            // Any class other than RecipeMoreViewModel or its supertypes is rejected, so the
            // unchecked cast to T only applies to a matching class.
            throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }

}
