/*
 * Converts MealPlanItem lists into MealPlannerItemUI rows as an RxJava Function. Items are first
 * ordered by sortMealPlanItems. Each row then receives both listeners, and its observable fields
 * are filled from made state, shopping-list membership, the optional schedule and recipe data. The
 * Context supplies localized strings, plurals and time formatting.
 */
package com.ixlevex.android.feature.meal.planner.mapper

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI
import com.ixlevex.android.feature.meal.planner.listeners.MealPlannerItemActions
import com.ixlevex.android.feature.meal.planner.listeners.MealPlannerItemListener
import com.ixlevex.android.util.DateUtils
import io.reactivex.functions.Function

class RecipeToMealPlannerItemUIMapper(
    private val context: Context,
    private val madeItListener: MealPlannerItemListener,
    private val itemActions: MealPlannerItemActions
) : Function<List<MealPlanItem>, List<MealPlannerItemUI>> {

    override fun apply(items: List<MealPlanItem>): List<MealPlannerItemUI> {
        val uiItems = mutableListOf<MealPlannerItemUI>()

        sortMealPlanItems(items).forEach { item ->
            val mealPlannerItemUI =
                MealPlannerItemUI(
                    item.mealPlanId,
                    item.mealPlanItemId,
                    item.recipeId,
                    madeItListener,
                    itemActions
                )

            mealPlannerItemUI.madeIt = item.isMade
            // Made items are dimmed to half opacity with a green check, and unmade ones are fully
            // opaque with the bubble check.
            if (item.isMade) {
                mealPlannerItemUI.opacity.set(0.5f)
                mealPlannerItemUI.madeItResId.set(R.drawable.ic_check_green)
            } else {
                mealPlannerItemUI.opacity.set(1f)
                mealPlannerItemUI.madeItResId.set(R.drawable.ic_check_bubble)
            }

            // An icon is set here only for items in the shopping list; otherwise shoppingListResId
            // keeps its initial value from MealPlannerItemUI.
            if (item.isInShoppingList) mealPlannerItemUI.shoppingListResId.set(R.drawable.ic_remove_from_shopping_list)

            // Schedule fields are filled only when scheduledRecipe exists. The day label is given
            // the localized today string to use.
            item.scheduledRecipe?.let { scheduledRecipe ->
                mealPlannerItemUI.scheduled.set(true)

                val timeInMillis = scheduledRecipe.eatTime
                val day = DateUtils.getDayOfMonthFromDate(
                    timeInMillis,
                    context.getString(R.string.plan_item_today_label)
                )
                val hour = DateUtils.getFormattedTime(timeInMillis, context)

                mealPlannerItemUI.apply {
                    scheduledDay.set(day)
                    scheduledHour.set(hour)
                    scheduledTime = timeInMillis
                    scheduledStartTime = scheduledRecipe.startTime
                    scheduledEventId = scheduledRecipe.eventId
                }
            }

            mealPlannerItemUI.recipeImageUrl.set(item.recipe?.resizableImageUrl)
            mealPlannerItemUI.recipeTitle.set(item.recipe?.name)

            // Seconds are truncated to whole minutes: 150 s gives 2 and 59 s gives 0. A missing
            // recipe or time also gives 0, which hides the duration and zeroes the guideline.
            val duration = (item.recipe?.totalTimeInSeconds?.toInt() ?: 0) / 60
            if (duration > 0) {
                mealPlannerItemUI.recipeDuration.set(
                    context.resources.getQuantityString(
                        R.plurals.plan_item_time_plurals,
                        duration,
                        duration
                    )
                )
            } else mealPlannerItemUI.apply {
                recipeDurationVisibility.set(false)
                delimitatorGuidelinePercent.set(0f)
            }
            // A null recipe or null ingredient list counts as zero, so the zero plural form is
            // still set.
            val ingredients = item.recipe?.ingredientLines?.size ?: 0
            mealPlannerItemUI.recipeIngredients.set(
                context.resources.getQuantityString(
                    R.plurals.plan_item_ingredients_plurals,
                    ingredients,
                    ingredients
                )
            )

            uiItems.add(mealPlannerItemUI)
        }

        return uiItems
    }

    /**
     * Builds three groups in order: scheduled items by ascending eatTime, unscheduled unmade items
     * with the newest createTime first, then unscheduled made items by ascending modifiedTime. The
     * filters split the input without overlap, so each item appears exactly once. Example:
     * scheduled items at 9:00 and 8:00, plus one unmade and one made item, come out as 8:00, 9:00,
     * unmade, made.
     */
    private fun sortMealPlanItems(items: List<MealPlanItem>): List<MealPlanItem> {
        val sortedList = mutableListOf<MealPlanItem>()
        sortedList.addAll(items.filter { it.scheduledRecipe != null }.sortedBy { it.scheduledRecipe?.eatTime })
        sortedList.addAll(items.filter { it.scheduledRecipe == null && !it.isMade }.sortedByDescending { it.createTime })
        sortedList.addAll(items.filter { it.scheduledRecipe == null && it.isMade }.sortedBy { it.modifiedTime })
        return sortedList
    }

}
