/*
 * Turns carousel models into UI carousel items, keeping the input order. Each item gets an action
 * type and a localized action label chosen by the model type, and its recipe list is filled
 * through RecipeListToCarouselRecipeListMapper. The Application is used only to resolve string
 * resources. A null recipe list gives an empty carousel instead of an error.
 */
package com.ixlevex.android.feature.meal.planner.quickadd.mapper

import android.app.Application
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.mealplanner.model.CarouselModelType
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanRecipesCarouselModel
import com.ixlevex.android.feature.meal.planner.quickadd.models.CarouselItemType
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import io.reactivex.functions.Function

class CarouselListToCarouselItemListMapper(val app: Application) : Function<List<MealPlanRecipesCarouselModel>, List<QuickAddCarouselItemUI>> {

    @Throws(Exception::class)
    override fun apply(carouselModels: List<MealPlanRecipesCarouselModel>): List<QuickAddCarouselItemUI> {
        val items = mutableListOf<QuickAddCarouselItemUI>()
        for (c in carouselModels) {
            val carouselItem = QuickAddCarouselItemUI(c.carouselId, getCarouselItemType(c.type))
            val recipeModels = c.recipeList ?: listOf()
            carouselItem.name = c.carouselName
            carouselItem.viewName = getCarouselViewName(c.type)
            carouselItem.recipeItems
                .addAll(
                    RecipeListToCarouselRecipeListMapper().apply(recipeModels)
                )
            items.add(carouselItem)
        }
        return items
    }

    /**
     * Both when expressions must cover every CarouselModelType, so a new enum value will not
     * compile until it is handled here.
     */
    private fun getCarouselViewName(type: CarouselModelType): String = when (type) {
        CarouselModelType.RECO -> app.getString(R.string.quick_add_view_more)
        CarouselModelType.USER_COLLECTION -> app.getString(R.string.quick_add_view_all)
    }

    private fun getCarouselItemType(type: CarouselModelType): CarouselItemType = when (type) {
        CarouselModelType.RECO -> CarouselItemType.VIEW_MORE
        CarouselModelType.USER_COLLECTION -> CarouselItemType.VIEW_ALL
    }
}
