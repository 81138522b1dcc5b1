/*
 * Builds an ExplodedCarouselItemUI from a Recipe whose collection is exploded into a carousel. It
 * passes the repos and analytics settings through, serializes relatedContent to a JSON string with
 * the shared Gson instance, and tags the item with a source area taken from the list feature. The
 * itemId is the hash of the recipe id, the same scheme RecipeListToUIList uses to match items.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import android.content.Context

import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.model.ExplodedCarouselItemUI
import com.ixlevex.android.tracking.AnalyticsConstants

import io.reactivex.functions.Function

/**
 * Mapper of Carousel item within recipe list.
 * */
@Suppress("IMPLICIT_CAST_TO_ANY")
class RecipeToCarouselUIMapper(
  private val appContext: Context,
  private val featureRepo: FeatureRepo,
  private val recipeRepo: RecipeRepo,
  private val feature: RecipeListFeature,
  private val analyticsActiveViewType: AnalyticsConstants.ViewType,
  private val recipeAccessMapper: RecipeFeatureAccessMapper
) : Function<Recipe, ExplodedCarouselItemUI> {

  override fun apply(recipe: Recipe): ExplodedCarouselItemUI {

    // Maps the list feature to a local source area tag. Any feature other than the four listed
    // gets an empty tag.
    val navigatorTag = when (feature) {
      RecipeListFeature.HOME -> "recommendations"
      RecipeListFeature.SEARCH -> "temporary_search_results"
      RecipeListFeature.COLLECTION -> "temporary_collection_recipes"
      RecipeListFeature.PRO_RECIPE_COLLECTION -> "pro_recipes_collections"
      else -> ""
    }

    // Both recipeId and localContentId take the recipe id, and currentGroup is passed both as
    // currentGroup and as recipeSourceFilter.
    return with(recipe) {
      ExplodedCarouselItemUI(
        appContext = appContext,
        featureRepo = featureRepo,
        recipeRepo = recipeRepo,
        itemId = recipe.id.hashCode().toLong(),
        recipeId = recipe.id,
        itemType = itemType,
        relatedContent = GsonFactory.gson.toJson(relatedContent),
        currentGroup = currentGroup,
        sourceDisplayName = source?.sourceDisplayName,
        isPromoted = isPromoted,
        localSourceArea = navigatorTag,
        localContentId = id,
        title = name,
        analyticsActiveViewType = analyticsActiveViewType,
        recipeAccessMapper = recipeAccessMapper,
        recipeSourceFilter = recipe.currentGroup
      )
    }
  }
}
