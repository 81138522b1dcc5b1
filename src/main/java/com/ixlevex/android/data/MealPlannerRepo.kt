/*
 * Declares the meal planner contract. It covers syncing plans and items, reading the plan and
 * recommended or extra recipes, and editing, scheduling and deleting plan items. It also covers
 * marking items made and moving recipes into and out of the shopping list. mealPlanUpdates is a
 * Flowable stream of item lists. Other reads are one-shot Singles, and writes return Completables
 * or Singles with the changed items.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.mealplanner.model.MealPlan
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanExtraRecipes
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanRecipesCarouselModel
import com.ixlevex.android.data.feature.recipe.model.Recipe
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface MealPlannerRepo {

    fun syncMealPlanner(): Completable
    val mealPlan: Single<MealPlan>
    val mealPlanUpdates: Flowable<List<MealPlanItem>>
    val lastSyncTimestamp: Long
    val mealPlanRecommendedRecipes: Single<List<MealPlanRecipesCarouselModel>>
    fun getMealPlanExtraRecipes(carouselId: String): Single<MealPlanExtraRecipes>
    /**
     * deleteMealPlan and deleteMadeOnlyItems return Single<Int>, a count whose meaning the
     * interface leaves to implementations.
     */
    fun deleteMealPlan(mealPlanId: String): Single<Int>
    /**
     * Unlike the other writes, it returns nothing, so callers get no Rx signal of completion or
     * failure.
     */
    fun saveMealPlanItems(recipe: Recipe): Unit
    fun getMealPlanItem(mealPlanItemId: String): Single<MealPlanItem>
    fun getRecipeBy(recipeId: String): Single<Recipe>
    fun getMealPlanItemsFor(recipeId: String): Single<List<MealPlanItem>>
    fun updateScheduleRecipe(recipe: Recipe): Completable
    fun addMealPlanRecipes(mealPlanId: String, items: List<MealPlanItem>): Completable
    fun updateMealPlanItems(mealPlanId: String, items: List<MealPlanItem>): Completable
    fun deleteMadeOnlyItems(mealPlanId: String): Single<Int>
    fun deleteMealPlanItems(mealPlanId: String, mealPlanItemIds: List<String>): Completable
    fun deleteMealPlanItem(mealPlanId: String, mealPlanItemId: String): Completable
    fun addAllItemsToShopping(): Single<List<MealPlanItem>>
    fun removeAllItemsFromShopping(): Single<List<MealPlanItem>>
    fun addRecipeToShopping(mealPlanItemId: String, recipeId: String): Single<MealPlanItem>
    fun removeRecipeFromShopping(mealPlanItemId: String, recipeId: String): Completable
    fun updateMadeItem(isMade: Boolean, mealPlanItemId: String, mealPlanId: String): Single<MealPlanItem>
    fun updateShoppingListStatus(): Completable
    fun hasItemsNotMade(): Single<Boolean>
    fun getRecipe(mealPlanId: String, planItemId: String, recipeId: String): Single<Recipe>
    fun onLogout(): Completable
    fun syncMealPlanItems(mealPlanId: String): Completable
}
