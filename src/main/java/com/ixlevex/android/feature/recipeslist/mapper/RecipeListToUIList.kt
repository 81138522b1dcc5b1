/*
 * Turns a page of Recipe data into list items for the recipe grid and writes them into a shared
 * ObservableList, either in place, by appending or by replacing the whole list. A call to invoke
 * first decides whether the incoming page only refreshes items already shown. If so, it patches
 * schedule and yum data on the existing RecipeItemUI objects. Otherwise each recipe is routed by
 * its RecipeType to one of the sub-mappers built at construction time, and the results are
 * appended or swapped in. The returned RecipeListMappedType tells the caller which of these three
 * things happened.
 */
package com.ixlevex.android.feature.recipeslist.mapper

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.collection.navigator.CollectionNavigator
import com.ixlevex.android.feature.permissions.PermissionsListener
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.mapper.ProCollectionToVM
import com.ixlevex.android.feature.recipeslist.RecipeListFeature
import com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding
import com.ixlevex.android.feature.recipeslist.model.OnBubblesActionListener
import com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler
import com.ixlevex.android.feature.recipeslist.model.YumEvent
import com.ixlevex.android.feature.video.mapper.RecipeToRecipeVideoMapper
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo
import com.ixlevex.android.ui.datetimepicker.ScheduleDateTimePicker
import com.ixlevex.android.view.VideoPlayer

import java.util.Date
import java.util.HashMap

/**
 * Works as a five-argument function: current items, new recipes, reload flag, offset and new-list
 * flag. The many constructor arguments are only passed on to the sub-mappers, and
 * recipeToRecipeItemUI takes most of them.
 */
class RecipeListToUIList(
  app: Application,
  featureRepo: FeatureRepo,
  mealPlannerRepo: MealPlannerRepo,
  recipeListRefreshRepo: RecipeListRefreshRepo,
  recipeRepo: RecipeRepo,
  accountRepo: AccountRepo,
  bubblesRepo: HelpBubbleRepo,
  collectionRepo: CollectionRepo,
  error: SingleLiveEvent<Throwable>,
  proPaywallUI: ProPaywallUI,
  confirmUnYum: SingleLiveEvent<CollectionNavigator.ConfirmUnYumListener>,
  yummedEvent: SingleLiveEvent<YumEvent>,
  feature: RecipeListFeature,
  proAnalyticsData: ProAnalyticsData,
  recipesWithScheduleOverlay: HashMap<Int, Date>,
  recipeWithScheduleOverlayDisabled: ArrayList<Int>,
  screenInfo: YAnalyticsScreenInfo,
  gridHandler: RecipesGridHandler,
  showSchedulling: SingleLiveEvent<ScheduleDateTimePicker.Builder>,
  requestPermission: SingleLiveEvent<PermissionsListener>,
  bubblesListener: OnBubblesActionListener,
  showRecipeDetails: ObservableBoolean,
  val shouldAutoplayVideo: ObservableBoolean,
  chosenVideoListener: RecipeListBinding.ChosenVideoListener,
  viewType: AnalyticsConstants.ViewType,
  addToMealPlanEvent : SingleLiveEvent<Boolean>
): Function5<ObservableList<RecipeItemTypeUI>, List<Recipe>, Boolean, Int, Boolean,
RecipeListMappedType> {


  private val recipeToProVM = ProCollectionToVM()
  private val recipeToSuggestedSourceVM = RecipeToSuggestedSourceVMMapper()
  private val recipeToCarouselVM =
    RecipeToCarouselUIMapper(app,
      featureRepo,
      recipeRepo,
      feature,
      viewType,
      RecipeFeatureAccessMapper())
  private val recipeToCTAVM = RecipeToGenericCtaVMMapper()
  private val recipeToSuggestedSearchVM = RecipeToSuggestedSearchVMMapper(app)
  private val recipeToRecipeVideo =
    RecipeToRecipeVideoMapper(app, chosenVideoListener, shouldAutoplayVideo,
      VideoPlayer.AspectRatio.RATIO_1_1)
  private val recipeToSuggestedCollection = RecipeToSuggestedCollectionUIMapper()
  private val recipeToArticle = RecipeToArticleItemUIMapper()
  private val recipeToVideo = RecipeToVideoItemUIMapper(app,
    recipeToRecipeVideo,
    showRecipeDetails,
    gridHandler)
  /**
   * Handles the recipe types that become full recipe cards; it receives the absolute list position
   * as well as the recipe.
   */
  private val recipeToRecipeItemUI: RecipeToRecipeItemUI =
    RecipeToRecipeItemUI(app, featureRepo, collectionRepo, mealPlannerRepo, accountRepo,
      recipeListRefreshRepo, recipeToRecipeVideo, error, proPaywallUI, confirmUnYum,
      yummedEvent, proAnalyticsData, recipesWithScheduleOverlay, recipeWithScheduleOverlayDisabled,
      bubblesRepo, screenInfo, feature, gridHandler, showSchedulling, requestPermission,
      bubblesListener, showRecipeDetails, viewType, addToMealPlanEvent, RecipeFeatureAccessMapper(),
      RecipeLabelMapper(app))


  /**
   * The update-only path runs only on a reload of the same list whose size did not change. With 20
   * items shown and 20 recipes arriving on reload, items are patched in place and nothing is added
   * or removed.
   */
  override fun invoke(
    currentRecipes: ObservableList<RecipeItemTypeUI>, recipes: List<Recipe>,
    shouldReload: Boolean, offset: Int,
    isNewList: Boolean
  ): RecipeListMappedType {
    // if reload & !isNewlist & currentRecipes.isNotEmpty()
    val isUpdateOnly = shouldReload && !isNewList && currentRecipes.isNotEmpty()
        && currentRecipes.size == recipes.size

    YLog.debug("RecipeListToUIList",
      "isUpdateOnly: $isUpdateOnly for >>> shouldReload: " + "$shouldReload, isNewList: " +
          "$isNewList, currentRecipes.isNotEmpty: ${currentRecipes.isNotEmpty()}, "
          + "currentRecipes: ${currentRecipes.size} + ${recipes.size} :recipes ")

    return when {
      isUpdateOnly -> {
        updateExistingItems(recipes, currentRecipes)
        RecipeListMappedType.RECIPE_LIST_UPDATE_ONLY
      }
      else -> {
        // The && binds tighter than ||, so this reads as offset == 0, or isNewList, or (sizes
        // differ and shouldReload). With offset 20, no reload and no new list, nothing is cleared
        // and the page is appended. With a reload where 20 items are shown but 25 arrive, the list
        // is replaced.
        val shouldClear = offset == 0 || isNewList || currentRecipes.size != recipes.size &&
            shouldReload

        mapNewPage(recipes, currentRecipes, shouldClear)

        // Returns RECIPE_LIST_NEW when the list was replaced and RECIPE_LIST_NEW_PAGE when items
        // were appended.
        if (shouldClear) RecipeListMappedType.RECIPE_LIST_NEW else RecipeListMappedType.RECIPE_LIST_NEW_PAGE
      }
    }.also {
      YLog.debug("RecipeListToUIList", "====== currentRecipes: ${currentRecipes.size} =======")
    }
  }

  private fun updateExistingItems(recipes: List<Recipe>,
    currentRecipes: List<RecipeItemTypeUI>) {
    YLog.debug("RecipeListToUIList", "updateExistingItems()")

    // The update-only path guarantees equal sizes, so currentRecipes[index] is always in range
    // here.
    recipes.forEachIndexed { index, recipe ->
      val currentItem = currentRecipes[index]
      // An item is matched only if its itemId equals the hash of the recipe id and it is a
      // RecipeItemUI. Other item kinds, and items at a shifted position, are left untouched.
      if (currentItem.itemId == recipe.id.hashCode().toLong() && currentItem is RecipeItemUI) {
        with(currentItem) {
          this.recipe.eventId = recipe.eventId
          this.recipe.scheduleDate = recipe.scheduleDate
          scheduleDate = recipe.scheduleDate
          recipeScheduleState = recipe.recipeScheduleState
          isDisplayScheduleIcon.set(
            recipe.recipeScheduleState == AnalyticsConstants.ScheduleState.SCHEDULED)
          // The yum count is copied first so that reloadDrawerData works with the new value.
          collectionDrawerUI.yumCount = recipe.yums.count.toInt()
          collectionDrawerUI.reloadDrawerData()
        }
      }
    }
  }

  private fun mapNewPage(recipes: List<Recipe>, currentRecipes: ObservableList<RecipeItemTypeUI>,
    shouldClear: Boolean) {
    YLog.debug("RecipeListToUIList", "mapNewPage - shouldClear: $shouldClear")
    val newMappedRecipeItems: MutableList<RecipeItemTypeUI> = ArrayList()

    // Positions passed to the mappers are absolute within the final list. With 20 items kept, the
    // third recipe of the page gets position 22, and after a clear it gets position 2.
    var currentIndex = if (shouldClear) 0 else currentRecipes.size
    recipes.forEachIndexed { index, recipe ->
      val type = when (recipe.itemType) {
        RecipeType.RecipeCollection -> {
          when {
            // The digitalCookBook display option, compared without regard to case, takes
            // precedence over isExplode.
            recipe.displayOption.equals("digitalCookBook", ignoreCase = true) -> recipeToProVM.apply(recipe)
            recipe.isExplode -> recipeToCarouselVM.apply(recipe)
            else -> recipeToSuggestedCollection.apply(recipe)
          }
        }
        RecipeType.SingleRecipe, RecipeType.GuidedOrConnected, RecipeType.SingleBlueApronRecipe, RecipeType.UrbUrl -> {
          recipeToRecipeItemUI.apply(recipe, index + currentIndex)
        }
        RecipeType.GenericCTA -> recipeToCTAVM.apply(recipe)
        RecipeType.SuggestedSource -> recipeToSuggestedSourceVM.apply(recipe)
        RecipeType.Article -> recipeToArticle.apply(recipe)
        RecipeType.Video -> recipeToVideo.apply(recipe, index + currentIndex)
        RecipeType.SuggestedSearch -> recipeToSuggestedSearchVM.apply(recipe)
        // This throw happens before currentRecipes is changed, so a failing page leaves the shown
        // list as it was.
        RecipeType.Unknown -> throw NotImplementedError("RecipeType.Unknown not implemented in recipe list")
      }
      newMappedRecipeItems.add(type)
    }

    // All items are mapped first and only then is the list cleared, so observers see one clear and
    // one addAll rather than a change per item.
    if (shouldClear) {
      currentRecipes.clear()
    }

    currentRecipes.addAll(newMappedRecipeItems)
  }
}
