/*
 * Drives the quick-add more-recipes screen and must be added as a lifecycle observer. ON_CREATE
 * waits about three seconds, then combines meal plan updates with the extra recipes for the
 * carousel in args and publishes the result to carouselRecipeItems. ON_DESTROY clears every
 * subscription in compositeDisposable. refreshBarUI shows a syncing state while loading and is
 * hidden on each result or on error, and any error is also sent through networkError. Back and
 * done clicks are forwarded as one-shot events for the view.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.meal.planner.RefreshBarUI
import com.ixlevex.android.feature.meal.planner.quickadd.mapper.MealPlanItemListToCarouselRecipeListMapper
import com.ixlevex.android.feature.meal.planner.quickadd.mapper.RecipeListToCarouselRecipeListMapper
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI
import com.ixlevex.android.feature.meal.planner.quickadd.models.deselectAll
import com.ixlevex.android.feature.meal.planner.quickadd.models.updateSelectionBasedOn
import com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class QuickAddMoreRecipesViewModel(
    app: Application,
    val args: QuickAddMoreRecipesFragmentArgs
) : AndroidViewModel(app), IUserIngredientsRefreshBarViewModel, LifecycleObserver {
    /**
     * The repository is resolved on first use, which happens when subscribeToSelectedRecipes
     * builds the streams.
     */
    private val mealPlannerRepo: MealPlannerRepo by lazy { IxlevexApp.getRepoProvider().provideMealPlannerRepository() }

    private val compositeDisposable = CompositeDisposable()
    val doneClickEvent = SingleLiveEvent<Void>()
    val backClickEvent = SingleLiveEvent<Void>()
    val carouselRecipeItems = MutableLiveData<List<QuickAddCarouselRecipeItemUI>>()
    val refreshBarUI = RefreshBarUI(
        isVisible = true,
        message = app.getString(R.string.quick_add_refresh_message)
    )
    val networkError = SingleLiveEvent<Throwable>()
    val carouselName = ObservableField<String>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        // getTimedValue emits 1 at once, then 0 after three seconds, then completes. Only the
        // completion is used, so loading begins about three seconds after ON_CREATE.
        compositeDisposable.add(getTimedValue()
            .doOnComplete { subscribeToSelectedRecipes() }
            .subscribe())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // clear disposes every added subscription but leaves the container usable, so later
        // additions still work.
        compositeDisposable.clear()
    }

    override fun refreshBarVisible(): ObservableBoolean = refreshBarUI.isVisible

    override fun refreshBarText(): ObservableField<String> = refreshBarUI.message

    override fun refreshBarIcon(): ObservableInt = refreshBarUI.icon

    override fun syncInProgress(): ObservableBoolean = refreshBarUI.syncInProgress

    fun onBackClicked() {
        backClickEvent.call()
    }

    fun onDoneClicked() {
        doneClickEvent.call()
    }

    private fun subscribeToSelectedRecipes() {
        // The subscription is added to the same container, so ON_DESTROY also stops the combined
        // stream.
        compositeDisposable.add(getSelectedRecipesFor(args.carouselItem.id)
            .doOnSubscribe {
                refreshBarUI.isVisible.set(true)
                refreshBarUI.syncInProgress.set(true)
            }.doOnNext {
                refreshBarUI.isVisible.set(false)
                refreshBarUI.syncInProgress.set(false)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                carouselRecipeItems.value = it
            }, {
                refreshBarUI.isVisible.set(false)
                refreshBarUI.syncInProgress.set(false)
                networkError.value = it
                YLog.error("QuickAddRecipesViewModel", it.stackTraceToString())
            }))
    }

    private fun getSelectedRecipesFor(carouselId: String): Flowable<List<QuickAddCarouselRecipeItemUI>> {
        // combineLatest emits only after both sources have emitted once. Each later meal plan
        // update reruns the combiner against the latest carousel list. The combiner returns the
        // very list object it received, after applying deselectAll and then
        // updateSelectionBasedOn, in that order.
        return Flowable.combineLatest(
            getRecipeItemsFromMealPlan(),
            getRecipesItemsFor(carouselId),
            { mealPlanRecipes: List<QuickAddCarouselRecipeItemUI>, carouselRecipeItems: List<QuickAddCarouselRecipeItemUI> ->
                carouselRecipeItems.apply {
                    carouselRecipeItems.deselectAll()
                    carouselRecipeItems.updateSelectionBasedOn(mealPlanRecipes)
                }
            })
    }

    private fun getRecipeItemsFromMealPlan(): Flowable<List<QuickAddCarouselRecipeItemUI>> {
        // The mapper converts each meal plan emission into carousel recipe items so they can be
        // compared with the carousel list.
        return mealPlannerRepo.mealPlanUpdates
            .map(MealPlanItemListToCarouselRecipeListMapper())
    }

    private fun getRecipesItemsFor(carouselId: String): Flowable<List<QuickAddCarouselRecipeItemUI>> {
        // A null feed becomes an empty list, which yields an empty carousel instead of failing the
        // map. toFlowable turns the single response into a stream that emits at most once.
        return mealPlannerRepo.getMealPlanExtraRecipes(carouselId)
            .map { it.feed ?: emptyList() }
            .map(RecipeListToCarouselRecipeListMapper())
            .toFlowable()
    }

    private fun getTimedValue(): Flowable<Long> {
        // The timer runs on the main thread, so the delayed work in onCreate starts there.
        return Flowable.timer(3L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .startWith(1L)
    }

    override fun onSync() {

    }

}
