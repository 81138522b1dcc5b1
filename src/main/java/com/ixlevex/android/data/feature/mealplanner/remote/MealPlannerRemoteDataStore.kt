/*
 * Exposes the meal-plan REST calls as RxJava Singles for the rest of the data layer. Calls that
 * fetch recommended or extra recipes convert the server DTOs to models through the mappers in the
 * mapper package. The add and update recipe calls build their request body from MealPlanItem lists
 * with a BiFunction mapper before calling the api. The add call also turns a server error into a
 * domain exception. The store holds no state beyond the injected api.
 */
package com.ixlevex.android.data.feature.mealplanner.remote

import com.ixlevex.android.data.feature.mealplanner.MealPlanDeleteItemsDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanDeletedRecipesDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanDto
import com.ixlevex.android.data.feature.mealplanner.MealPlanRecipesDto
import com.ixlevex.android.data.feature.mealplanner.MealPlansDto
import com.ixlevex.android.data.feature.mealplanner.exception.RecipeAlreadyAddedToMPException
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanExtraRecipes
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanRecipesCarouselModel
import com.ixlevex.android.data.feature.mealplanner.remote.mapper.CarouselDtoToModelMapper
import com.ixlevex.android.data.feature.mealplanner.remote.mapper.ExtraRecipesDtoToModelMapper
import com.ixlevex.android.data.feature.mealplanner.remote.mapper.MealPlanItemsApiCallToMealPlanRecipesDto
import com.ixlevex.android.data.feature.mealplanner.remote.mapper.MealPlanItemsToMealPlanRecipesDto
import com.ixlevex.android.data.remote.exception.ServerErrorException
import com.ixlevex.android.data.remote.rest.IxlevexApi
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Thin wrapper over IxlevexApi for meal plans. Every returned Single subscribes on the io
 * scheduler, so callers only pick the thread they observe on.
 */
class MealPlannerRemoteDataStore(private val api: IxlevexApi) {
    /**
     * CarouselDtoToModelMapper turns each carousel DTO into a model. A missing or unknown carousel
     * type becomes RECO there, so it does not fail the Single.
     */
    fun getMealPlanRecommendedRecipes():
            Single<List<MealPlanRecipesCarouselModel>> {
        return api.getMealPlanRecommendedRecipes().map(
            CarouselDtoToModelMapper()
        )
            .subscribeOn(Schedulers.io())
    }

    fun getMealPlan(): Single<MealPlansDto> {
        return api.getMealPlan().subscribeOn(Schedulers.io())
    }

    /**
     * The carouselId goes to the api unchanged. The mapper unwraps the feed, and a null feed ends
     * the Single with a NullPointerException error.
     */
    fun getMealPlanExtraRecipes(carouselId: String): Single<MealPlanExtraRecipes> {
        return api.getMealPlanExtraRecipes(carouselId)
            .map(ExtraRecipesDtoToModelMapper())
            .subscribeOn(Schedulers.io())

    }

    fun createMealPlan(): Single<MealPlanDto> {
        return api.createMealPlan().subscribeOn(Schedulers.io())
    }

    /**
     * Sends the whole MealPlansDto in one call and returns the list of plans the api responds
     * with.
     */
    fun updateMealPlan(mealPlan: MealPlansDto):
            Single<List<MealPlanDto>> {
        return api.updateMealPlan(mealPlan).subscribeOn(Schedulers.io())
    }

    fun deleteMealPlan(mealPlanId: String):
            Single<MealPlanDeletedRecipesDto> {
        return api.deleteMealPlan(mealPlanId).subscribeOn(Schedulers.io())
    }

    fun getMealPlanRecipes(mealPlanId: String): Single<MealPlanRecipesDto> {
        return api.getMealPlanRecipes(mealPlanId).subscribeOn(Schedulers.io())
    }

    fun addMealPlanRecipes(
        mealPlanId: String,
        items: List<MealPlanItem>
    ): Single<MealPlanRecipesDto> {
        // New items go out with null id and null mealPlanId on each entry, so only the wrapper's
        // mealPlanId names the target plan.
        return api.addMealPlanRecipes(
            MealPlanItemsApiCallToMealPlanRecipesDto().apply(mealPlanId, items)
        ).onErrorResumeNext {
            // Any ServerErrorException from this call is reported as
            // RecipeAlreadyAddedToMPException, whatever its cause, and every other error is passed
            // through unchanged.
            if (it is ServerErrorException) {
                Single.error(RecipeAlreadyAddedToMPException("this meal plan already has this recipe added"))
            } else {
                Single.error(it)
            }
        }
            .subscribeOn(Schedulers.io())
    }

    fun updateMealPlanRecipe(
        mealPlanId: String,
        items: List<MealPlanItem>
    ): Single<MealPlanRecipesDto> {
        // Unlike the add call, each item keeps its own item id, item type and plan id through
        // MealPlanItemsToMealPlanRecipesDto, and errors are not remapped.
        return api.updateMealPlanRecipes(
            MealPlanItemsToMealPlanRecipesDto().apply(mealPlanId, items)
        ).subscribeOn(Schedulers.io())
    }

    fun deleteMealPlanItem(mealPlanId: String, mealPlanItemId: String):
            Single<MealPlanDeletedRecipesDto> {
        return api.deleteMealPlanRecipe(mealPlanId, mealPlanItemId).subscribeOn(Schedulers.io())
    }

    /**
     * The item ids travel in a MealPlanDeleteItemsDto body rather than in the path, and an empty
     * list is sent as it is.
     */
    fun deleteMealPlanItems(mealPlanId: String, mealPlanItemIds: List<String>):
            Single<MealPlanDeletedRecipesDto> {
        return api.deleteMealPlanRecipes(MealPlanDeleteItemsDto(mealPlanId, mealPlanItemIds))
            .subscribeOn(Schedulers.io())
    }

    fun deleteMadeItems(mealPlanId: String): Single<MealPlanDeletedRecipesDto> {
        // Passes a fixed true flag as the second argument, so callers cannot send any other value
        // through this method.
        return api.deleteMadeRecipes(mealPlanId, true).subscribeOn(Schedulers.io())
    }

}
