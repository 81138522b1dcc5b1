/*
 * Unwraps the extra-recipes response for one carousel into a model holding the carousel id and
 * that carousel's feed converted to recipes.
 */
package com.ixlevex.android.data.feature.mealplanner.remote.mapper

import com.ixlevex.android.data.feature.mealplanner.MealPlanExtraRecipesDto
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanExtraRecipes
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper
import io.reactivex.functions.Function

class ExtraRecipesDtoToModelMapper
    : Function<MealPlanExtraRecipesDto, MealPlanExtraRecipes> {
    override fun apply(dto: MealPlanExtraRecipesDto): MealPlanExtraRecipes {
        val carouselId = dto.carouselId
        // The feed must be non-null. Otherwise the !! throws NullPointerException, which the data
        // store's map delivers as the Single's error.
        val feedList = FeedsToRecipesMapper().apply(dto.feed!!)
        return MealPlanExtraRecipes(carouselId, feedList)
    }
}
