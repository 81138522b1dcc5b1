/*
 * Tracks recipe selection toggles across quick-add carousels and writes the resulting changes to
 * the meal plan when an observed lifecycle pauses. A click flips the recipe's observable selected
 * flag, records the recipe in selectedRecipeItems keyed by recipeId, and re-marks every carousel
 * from that list so a recipe shown in several carousels shows one state. On pause, the pending
 * list is split into recipes to add and plan items to delete, sent as two chained repository
 * calls, and the submitted entries are then dropped. The save runs only if this object is
 * registered as a lifecycle observer.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.feature.mealplanner.model.MealPlanItem
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.analytics.MealPlannerTrackingHelper
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddRecipeClickData
import com.ixlevex.android.feature.meal.planner.quickadd.models.updateSelectionBasedOn
import com.ixlevex.android.tracking.AnalyticsConstants

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

class QuickAddRecipeSelectionViewModel(
  var screenType: AnalyticsConstants.ViewType) : ViewModel(), LifecycleObserver {
  /**
   * Pending toggles, one entry per recipeId; an entry stays after being toggled back, so a recipe
   * not in the plan that is selected and then deselected before a save yields neither an add nor a
   * delete.
   */
  val selectedRecipeItems = ArrayList<QuickAddCarouselRecipeItemUI>()
  val carouselItems = ObservableArrayList<QuickAddCarouselItemUI>()
  val carouselRecipeItems = ObservableArrayList<QuickAddCarouselRecipeItemUI>()
  private val mealPlannerRepo: MealPlannerRepo by lazy { IxlevexApp.getRepoProvider().provideMealPlannerRepository() }
  val onCarouselRecipeListener by lazy {
    object : OnCarouselRecipeClickListener {
      override fun onAddRecipeClick(
        selectedCarouselUI: QuickAddCarouselItemUI,
        selectedRecipeUI: QuickAddCarouselRecipeItemUI
      ) {
        // The flag is flipped first so that tracking and the stored selection entry both see the
        // new state.
        selectedRecipeUI.isSelected.set(
          !selectedRecipeUI.isSelected.get())
        MealPlannerTrackingHelper.trackAddOrDeleteEvents(
          selectedCarouselUI, selectedRecipeUI, screenType)
        addOrUpdateSelectedRecipes(selectedRecipeUI)
        updateAllCarouselSelection()
      }

      override fun onRecipeClick(
        selectedCarouselUI: QuickAddCarouselItemUI,
        selectedRecipeUI: QuickAddCarouselRecipeItemUI
      ) {
        // The position comes from indexOf within this carousel's list, giving -1 if the recipe is
        // not in it.
        recipeClickEvent.value = QuickAddRecipeClickData(
          selectedCarouselUI.id,
          selectedRecipeUI,
          selectedCarouselUI.recipeItems.indexOf(
            selectedRecipeUI),
          selectedCarouselUI.recipeItems.size,
          selectedCarouselUI.type, selectedCarouselUI.name)
        MealPlannerTrackingHelper.trackRecommendedRecipeCardClicked(
          selectedCarouselUI, selectedRecipeUI)
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    updateMealPlan()
  }

  var recipeClickEvent: SingleLiveEvent<QuickAddRecipeClickData> = SingleLiveEvent()

  fun addCarouselItems(carousels: List<QuickAddCarouselItemUI>) {
    carousels.forEach {
      // Selection marks are applied before publishing so observers never see stale marks.
      it.selectRecipesBasedOn(selectedRecipeItems)
    }
    carouselItems.clear()
    carouselItems.addAll(carousels)
  }

  fun addCarouselItem(recipeItems: List<QuickAddCarouselRecipeItemUI>) {
    // The selection is applied before publishing, as for carousels; updateAllCarouselSelection
    // does not touch this list.
    recipeItems.updateSelectionBasedOn(selectedRecipeItems)
    carouselRecipeItems.clear()
    carouselRecipeItems.addAll(recipeItems)
  }

  // Adds newly selected recipes and removes deselected ones, then forgets the pending selection.
  fun updateMealPlan() {
    // The submitted selection is forgotten only after both steps succeed; on failure it stays
    // pending for the next pause.
    if (selectedRecipeItems.isNotEmpty()) {
      // Snapshot of what is being submitted, so recipes added to the list while the save runs stay
      // pending.
      val submittedItems = ArrayList(selectedRecipeItems)
      // Both add and delete lists are computed here, when the chain is built, not when it runs.
      saveSelectedRecipes()
        .andThen(removeSavedRecipes())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete {
          selectedRecipeItems.removeAll(submittedItems)
        }
        .subscribe({}, { error ->
          YLog.debug("updateMealPlan", "${error.message}")
        })
    }
  }

  private fun saveSelectedRecipes(): Completable {
    val mealPlanItemModels = getMealPlanItemModels()
    YLog.debug("saveSelectedRecipes", "${mealPlanItemModels.size}")
    if (mealPlanItemModels.isEmpty()) {
      // Nothing to add skips the repository call entirely.
      return Completable.complete()
    }
    // The current meal plan is fetched only for its id, which the add call needs.
    return mealPlannerRepo.mealPlan.flatMapCompletable {
      mealPlannerRepo.addMealPlanRecipes(it.id, mealPlanItemModels)
    }
  }

  private fun removeSavedRecipes(): Completable {
    val mealPlanItemIds = getMealPlanItemIds()
    YLog.debug("removeSavedRecipes", "${mealPlanItemIds.size}")
    if (mealPlanItemIds.isEmpty()) {
      return Completable.complete()
    }
    return mealPlannerRepo.mealPlan.flatMapCompletable {
      mealPlannerRepo.deleteMealPlanItems(it.id, mealPlanItemIds)
    }

  }

  /**
   * Example: an entry with isInMealPlan true and isSelected false contributes its mealPlanItemId;
   * one still selected is ignored.
   */
  private fun getMealPlanItemIds() =
    selectedRecipeItems.filter { it.isInMealPlan }.filter { !it.isSelected.get() }.map {
      it.mealPlanItemId
    }

  private fun getMealPlanItemModels() =
    selectedRecipeItems.filter { !it.isInMealPlan }.filter { it.isSelected.get() }.map {
      MealPlanItem(it.recipeId, it.recipeUUID, it.servingSize, false)
    }


  internal fun addOrUpdateSelectedRecipes(recipeItemUI: QuickAddCarouselRecipeItemUI) {
    // Matching by recipeId rather than by object lets the same recipe from two carousels share one
    // entry.
    val selectedRecipe = selectedRecipeItems.firstOrNull { it.recipeId == recipeItemUI.recipeId }
    selectedRecipe?.let {
      it.updateSelectionFrom(recipeItemUI)
    } ?: selectedRecipeItems.add(recipeItemUI)
  }

  internal fun updateAllCarouselSelection() {
    carouselItems.forEach {
      it.selectRecipesBasedOn(selectedRecipeItems)
    }
  }
}
