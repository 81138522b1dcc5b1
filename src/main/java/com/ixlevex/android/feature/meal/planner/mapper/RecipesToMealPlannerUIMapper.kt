/*
 * Turns a list of meal plan items into the full meal planner screen model, and can be used as an
 * RxJava mapping function. Conversion of each item is handed to RecipeToMealPlannerItemUIMapper.
 * The converted items are then checked for whether every one is already in the shopping list.
 * Finally they are wrapped with a smart prompt header and a feedback footer. The constructor's
 * listeners, bottom sheet and displayed flag are passed through unchanged.
 */
package com.ixlevex.android.feature.meal.planner.mapper

import android.content.Context

import com.ixlevex.android.R
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.feature.meal.planner.BottomSheetMenuUI
import com.ixlevex.android.feature.meal.planner.MealPlanPromptListener
import com.ixlevex.android.feature.meal.planner.MealPlannerFooterUI
import com.ixlevex.android.feature.meal.planner.MealPlannerItemUI
import com.ixlevex.android.feature.meal.planner.MealPlannerListUI
import com.ixlevex.android.feature.meal.planner.MealPlannerSmartPromptUI
import com.ixlevex.android.feature.meal.planner.listeners.MealPlannerItemActions
import com.ixlevex.android.feature.meal.planner.listeners.MealPlannerItemListener
import com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler

import io.reactivex.functions.Function

class RecipesToMealPlannerUIMapper(
    private val context: Context,
    private val madeItListener: MealPlannerItemListener,
    private val mealPlanPromptListener: MealPlanPromptListener,
    private val itemActions: MealPlannerItemActions,
    private val bottomSheetMenuUI: BottomSheetMenuUI,
    private val wasSmartPromptDisplayed: Boolean
) : Function<List<MealPlanItem>, MealPlannerListUI> {
    override fun apply(items: List<MealPlanItem>): MealPlannerListUI {
        // A fresh item mapper is built on every call, so clicks on each item reach the made-it
        // listener and item actions given here.
        val mealPlanItems = RecipeToMealPlannerItemUIMapper(
            context,
            madeItListener,
            itemActions
        ).apply(items)
        // The check runs on the converted UI items, not on the raw MealPlanItem list.
        val allRecipesInShopping = areAllRecipesInShopping(mealPlanItems)

        return MealPlannerListUI(
            mealPlannerSmartPromptUI, mealPlanItems, mealPlannerFooterUI,
            allRecipesInShopping, wasSmartPromptDisplayed
        )
    }


    private fun areAllRecipesInShopping(mealPlanItems: List<MealPlannerItemUI>): Boolean {
        // An empty plan yields false, so it is never reported as all in the shopping list.
        if (mealPlanItems.isNullOrEmpty()) return false
        // Stops at the first item not in the shopping list: with three items where the second is
        // missing, the result is false and the third is never checked.
        mealPlanItems.forEach { item ->
            if (!item.isInShoppingList()) {
                return false
            }
        }
        return true
    }


    /**
     * The getter builds a new prompt, reading three string resources through the context, each
     * time it is read.
     */
    private val mealPlannerSmartPromptUI: MealPlannerSmartPromptUI
        get() {
            val title: String = context.getString(R.string.meal_plan_add_all_title)
            val description: String = context.getString(R.string.meal_plan_add_all_description)
            val cta: String = context.getString(R.string.meal_plan_add_all_cta)
            return MealPlannerSmartPromptUI(title, description, cta, mealPlanPromptListener)
        }

    /**
     * bottomSheetMenuUI must also implement FeedbackClickHandler, otherwise the cast throws
     * ClassCastException when the footer is built.
     */
    private val mealPlannerFooterUI: MealPlannerFooterUI
        get() = MealPlannerFooterUI(bottomSheetMenuUI as FeedbackClickHandler)

}
