/*
 * Handles the meal planner's overflow sheet actions and turns them into single-live events for the
 * view, with shopping-list changes going through MealPlannerRepo. Most actions dismiss the sheet
 * and post their own event. The shopping action instead adds or removes every planned recipe,
 * depending on plannerInShopping. It reports progress and results through InfoBarUI, tracks each
 * item and asks TabBadgeUI to refresh its shopping badge.
 */
package com.ixlevex.android.feature.meal.planner

import android.app.Application

import androidx.databinding.ObservableBoolean

import com.ixlevex.android.R
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate
import com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent

import io.reactivex.functions.Action

class BottomSheetMenuUI(
    val application: Application,
    private val infoBarUI: InfoBarUI,
    featureRepo: FeatureRepo,
    val mealPlannerRepo: MealPlannerRepo
) : MealPlanMenuDelegate, FeedbackClickHandler {

    val badgeUI = TabBadgeUI(featureRepo, mealPlannerRepo)

    private val openBottomSheetMenu = SingleLiveEvent<Boolean>()
    private val dismissBottomSheetMenu = SingleLiveEvent<Boolean>()
    private val openItemSheetMenu = SingleLiveEvent<MealPlannerItemUI>()
    private val helpClickEvent = SingleLiveEvent<Boolean>()
    private val feedbackClickEvent = SingleLiveEvent<Boolean>()
    private val cleanPlanClickEvent = SingleLiveEvent<Boolean>()

    /**
     * Sent as the clear-plan event's value so the view knows whether the plan held made items.
     */
    var planHasMadeItems: Boolean = false

    fun getOpenBottomSheetMenu() = openBottomSheetMenu
    fun getOpenItemSheetMenu() = openItemSheetMenu
    fun getHelpClickEvent() = helpClickEvent
    fun getFeedbackClickEvent() = feedbackClickEvent
    fun getCleanPlanClickEvent() = cleanPlanClickEvent

    override val isPlannerEmpty: ObservableBoolean = ObservableBoolean()
    private val plannerInShopping: ObservableBoolean = ObservableBoolean()
    fun isPlannerInShoppingObservable() = plannerInShopping

    override val dismissSheetEvent get() = dismissBottomSheetMenu

    override fun onDismissSheetClicked() { dismissBottomSheetMenu.call() }
    override fun onClearPlannerClicked() {
        dismissBottomSheetMenu.call()
        cleanPlanClickEvent.postValue(planHasMadeItems)
    }

    override fun onShoppingListClicked() {
        dismissBottomSheetMenu.call()
        infoBarUI.show(application.getString(R.string.recipe_start_add_to_shopping))
        // Works as a toggle: when the planner is not yet in shopping everything is added,
        // otherwise everything is removed. The progress text shown first is replaced once the
        // repository reports back, since each show restarts the info bar.
        if (!plannerInShopping.get()){
            addAllRecipesToShopping(ShoppingListAddEvent.AddType.MealPlanOverflowMenu)
        } else {
            removeAllRecipesFromShopping(ShoppingListAddEvent.AddType.MealPlanOverflowMenu)
        }
    }

    override fun onHelpClicked() {
        helpClickEvent.postValue(true)
        dismissBottomSheetMenu.call()
    }

    override fun onFeedbackClicked() {
        feedbackClickEvent.postValue(true)
        dismissBottomSheetMenu.call()
    }

    override val isPlannerInShopping get() = plannerInShopping.get()

    fun removeAllRecipesFromShopping(addType: ShoppingListAddEvent.AddType) {
        // The result list drives both the count in the info bar and one tracking call per item;
        // for example, three removed items give a count of 3 and three tracking calls. Nothing
        // happens until subscribe runs at the end.
        mealPlannerRepo.removeAllItemsFromShopping()
            .doOnSuccess{ added ->
                infoBarUI.show(application.getString(R.string.recipes_removed_from_shopping, added.size))
                for (item in added) {
                    MealPlannerTrackingHelper.trackRemoveFromShopping(
                        item.mealPlanId, item.mealPlanItemId, item.recipeId, addType)
                }
                badgeUI.shoppingBadgeUpdate.postValue(true)

            }
            .subscribe()
    }

    fun addAllRecipesToShopping(addType: ShoppingListAddEvent.AddType) {
        mealPlannerRepo.addAllItemsToShopping()
            .doOnSuccess{ added ->
                infoBarUI.show(application.getString(R.string.recipes_added_from_shopping, added.size))
                for (item in added) {
                    MealPlannerTrackingHelper.trackAddToShopping(
                        item.mealPlanId, item.mealPlanItemId, item.recipeId, addType)
                }
                // Signals TabBadgeUI to refresh the shopping badge; postValue allows this from a
                // background thread.
                badgeUI.shoppingBadgeUpdate.postValue(true)
            }
            .subscribe()
    }

    override fun onFeedbackIconClicked() {
        // Routes the icon tap through the menu path, so it also dismisses the sheet.
        onFeedbackClicked()
    }

    override fun getFeedbackClickHandler(): Action {
        // Unlike onFeedbackClicked, this handler posts the feedback event without dismissing the
        // sheet.
        return Action { feedbackClickEvent.postValue(true) }
    }

}
