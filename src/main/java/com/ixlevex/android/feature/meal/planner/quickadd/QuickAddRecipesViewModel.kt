/*
 * Drives the quick-add recipe carousels: on ON_CREATE it shows the refresh bar and waits on a
 * timer, then combines the meal plan's recipe updates with the recommended carousels and marks
 * which carousel recipes are already in the plan. Results reach the view through carouselItems,
 * while clicks, closing and load failures go out as one-shot events. Both subscriptions live in
 * one CompositeDisposable that ON_DESTROY clears, so the object must be registered as a lifecycle
 * observer for loading to start and stop.
 */
package com.ixlevex.android.feature.meal.planner.quickadd

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.R
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.base.UserConnectionViewModel
import com.ixlevex.android.feature.meal.planner.RefreshBarUI
import com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselClickListener
import com.ixlevex.android.feature.meal.planner.quickadd.mapper.CarouselListToCarouselItemListMapper
import com.ixlevex.android.feature.meal.planner.quickadd.mapper.MealPlanItemListToCarouselRecipeListMapper
import com.ixlevex.android.feature.meal.planner.quickadd.models.CarouselItemType
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI
import com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI
import com.ixlevex.android.feature.shopping.list.vm.IUserIngredientsRefreshBarViewModel
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class QuickAddRecipesViewModel(
    private val app: Application,
    authRepo: AuthRepo
) : UserConnectionViewModel(app, authRepo), IUserIngredientsRefreshBarViewModel, LifecycleObserver {

    /**
     * Holds the timer subscription and, once the timer completes, the carousel subscription; both
     * are released together on ON_DESTROY.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Resolved from the app's repo provider on first use, which is when the carousel streams are
     * built after the timer completes.
     */
    private val mealPlannerRepo: MealPlannerRepo by lazy {
        IxlevexApp.getRepoProvider().provideMealPlannerRepository()
    }

    val mealPlanId = ObservableField<String>()

    val closeClickEvent = SingleLiveEvent<Void>()
    val viewMoreClickEvent = SingleLiveEvent<QuickAddCarouselItemUI>()
    val viewAllClickEvent = SingleLiveEvent<QuickAddCarouselItemUI>()

    /**
     * Set on the main thread, with the same list instance on every combined emission because the
     * carousel list is edited in place.
     */
    val carouselItems = MutableLiveData<List<QuickAddCarouselItemUI>>()
    val refreshBarUI =
        RefreshBarUI(true, app.getString(R.string.quick_add_refresh_message))

    val networkError = SingleLiveEvent<Throwable>()

    override fun refreshBarVisible(): ObservableBoolean = refreshBarUI.isVisible

    override fun refreshBarText(): ObservableField<String> = refreshBarUI.message

    override fun refreshBarIcon(): ObservableInt = refreshBarUI.icon

    override fun syncInProgress(): ObservableBoolean = refreshBarUI.syncInProgress

    val onCarouselListener by lazy {
        object : OnCarouselClickListener {
            override fun onExtraRecipesClick(carouselItemUI: QuickAddCarouselItemUI) {
                // Requires carouselItems to be set; the clicked item's position is looked up by
                // equality and stored on it before any event fires, and an item missing from the
                // list gets -1.
                val carouselItemUIList = carouselItems.value!!
                val orderInList = carouselItemUIList.indexOf(carouselItemUI)
                carouselItemUI.orderInList = orderInList
                // Only VIEW_MORE and VIEW_ALL raise an event; for any other type the stored
                // position is the only change.
                when (carouselItemUI.type) {
                    CarouselItemType.VIEW_MORE -> viewMoreClickEvent.value = carouselItemUI

                    CarouselItemType.VIEW_ALL -> viewAllClickEvent.value = carouselItemUI

                    else -> {
                        //no-op do nothing
                    }
                }
            }
        }
    }

    fun onCloseClicked() {
        closeClickEvent.call()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Loading starts only when the timer completes, about three seconds after ON_CREATE. The
        // refresh bar shows in progress from subscription until the first carousel result or an error.
        compositeDisposable.add(getTimedValue().doOnComplete {
            subscribeToCarouselsRecipes()
        }.doOnSubscribe {
            refreshBarUI.isVisible.set(true)
            refreshBarUI.syncInProgress.set(true)
        }.subscribe())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // clear disposes every held subscription but leaves the container usable for later
        // additions.
        compositeDisposable.clear()
    }

    /**
     * Called from the timer's completion; an error ends this subscription, so later meal plan
     * changes are not shown unless this runs again.
     */
    fun subscribeToCarouselsRecipes() {
        val disposable = getCarouselsWithSelectedRecipes()
            .doOnNext {
                refreshBarUI.isVisible.set(false)
                refreshBarUI.syncInProgress.set(false)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                carouselItems.value = it
            }, {
                refreshBarUI.isVisible.set(false)
                refreshBarUI.syncInProgress.set(false)
                networkError.value = it
                YLog.error("QuickAddRecipesViewModel", "loadCarousels", it)
            })

        compositeDisposable.add(disposable)
    }

    private fun getCarouselsWithSelectedRecipes(): Flowable<List<QuickAddCarouselItemUI>> {
        // combineLatest waits until both sources have emitted, then emits on each new value from
        // either; the recommended list arrives at most once, so later emissions come from meal
        // plan updates.
        return Flowable.combineLatest(
            getRecipeItemsFromMealPlan(),
            getRecommendedCarouselItems()
        ) { mealPlanRecipes: List<QuickAddCarouselRecipeItemUI>, carouselItems: List<QuickAddCarouselItemUI> ->
            carouselItems.apply {
                // The carousel list is mutated in place and returned as is; map is used only for
                // its side effects. Each pass clears selections first, so when the plan goes from
                // recipes A and B to only A, only A stays selected.
                this.map {
                    it.deselectRecipes()
                    it.selectRecipesBasedOn(mealPlanRecipes)
                }
            }
        }
    }

    private fun getRecipeItemsFromMealPlan(): Flowable<List<QuickAddCarouselRecipeItemUI>> {
        return mealPlannerRepo.mealPlanUpdates
            .map(MealPlanItemListToCarouselRecipeListMapper())
    }

    private fun getRecommendedCarouselItems(): Flowable<List<QuickAddCarouselItemUI>> {
        return mealPlannerRepo.mealPlanRecommendedRecipes
            .map(CarouselListToCarouselItemListMapper(app)).toFlowable()
    }

    /**
     * Emits 1 immediately, one more value after three seconds on the main thread, then completes,
     * and that completion starts loading.
     */
    private fun getTimedValue() = Flowable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        .startWith(1L)

    /**
     * Losing the connection closes the screen through the same event as the close button.
     */
    override fun onUserConnectedChanged(isConnected: Boolean) {
        if (!isConnected) {
            closeClickEvent.call()
        }
    }

    override fun onSync() {

    }
}
