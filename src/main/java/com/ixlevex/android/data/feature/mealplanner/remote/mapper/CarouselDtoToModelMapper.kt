/*
 * Converts the recommended-recipes response into one carousel model per carousel, in the order the
 * response lists them. FeedsToRecipesMapper turns each carousel's feed into recipes.
 */
package com.ixlevex.android.data.feature.mealplanner.remote.mapper

import com.ixlevex.android.data.feature.mealplanner.CarouselDto
import com.ixlevex.android.data.feature.mealplanner.model.CarouselModelType
import com.ixlevex.android.data.feature.mealplanner.model.CarouselWrapper
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanRecipesCarouselModel
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper
import io.reactivex.functions.Function

class CarouselDtoToModelMapper
    : Function<CarouselWrapper, List<MealPlanRecipesCarouselModel>> {
    // Carousels are appended as they are iterated, so the output order matches the input, and an
    // empty carousels list yields an empty list.
    override fun apply(dtos: CarouselWrapper): List<MealPlanRecipesCarouselModel> {
        val recipesCarousel = arrayListOf<MealPlanRecipesCarouselModel>()
        dtos.carousels.forEach { dto ->
            val name = dto.carouselName
            val carouselId = dto.carouselId
            val carouselType = getCarouselType(dto)
            val feedList = FeedsToRecipesMapper().apply(dto.feed)
            recipesCarousel.add(
                MealPlanRecipesCarouselModel(
                    name,
                    carouselId,
                    carouselType,
                    feedList
                )
            )

        }
        return recipesCarousel
    }

    // A null type becomes RECO, and so does any key for which fromKey throws or returns null. For
    // example, a type string unknown to CarouselModelType maps to RECO instead of failing the
    // whole response.
    private fun getCarouselType(dto: CarouselDto) =
        dto.carouselType?.let { runCatching { CarouselModelType.fromKey(it) }.getOrNull() } ?: CarouselModelType.RECO
}
