/*
 * Backs a recipe's collection drawer by building a CollectionDrawerUI for the current recipe and
 * handing it the shared repositories, paywall UI and event streams. Paywall, meal-plan,
 * new-collection and feature-access callbacks are forwarded to that drawer, and they do nothing
 * until applyRecipe has created one. Pending yum updates from the collection repo are subscribed
 * at construction and turned into yum events on the main thread. onCleared ends that subscription
 * and clears the composite shared with the paywall UI.
 */
package com.ixlevex.android.feature.recipe.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.ixlevex.android.analytics.ProTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.CollectionRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.MealPlannerRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.PendingYum
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.collection.navigator.CollectionNavigator
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI
import com.ixlevex.android.feature.recipeslist.model.OnDrawerEventListener
import com.ixlevex.android.feature.recipeslist.model.YumEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RecipeCollectionViewModel(
    app: Application,
    val collectionRepo: CollectionRepo,
    val mealPlannerRepo: MealPlannerRepo,
    val recipeListRefreshRepo: RecipeListRefreshRepo,
    authRepo: AuthRepo,
    proRepo: ProSubscriptionRepo,
    val featureRepo: FeatureRepo,
) : AndroidViewModel(app), OnDrawerEventListener, PaywallVMFeatureDelegate {

    private val yLog = YLog.getLogger(this)

    /**
     * Shared with proPaywallUI, so clearing it in onCleared also ends the paywall's subscriptions.
     */
    private val disposable = CompositeDisposable()
    /**
     * Kept outside the composite and disposed on its own in onCleared.
     */
    var pendingYumDisposable: Disposable? = null

    /**
     * Receives this view model as well, which is how onUserSubscribedToPro,
     * onUserCanceledSubscriptionFlow and onFeatureAccessChanged get called back.
     */
    val proPaywallUI =
        ProPaywallUI(disposable, proRepo, featureRepo, authRepo, this)

    /**Observe errors*/
    val error = SingleLiveEvent<Throwable>()

    val confirmUnYum = SingleLiveEvent<CollectionNavigator.ConfirmUnYumListener>()

    val onUserSubscribedToPro = SingleLiveEvent<Void>()

    val onUserCancelledProFlow = SingleLiveEvent<Void>()

    val yummedEvent: SingleLiveEvent<YumEvent> = SingleLiveEvent()

    val addToMealPlanEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val onRecipeInMealPlanUpdated = SingleLiveEvent<Boolean>()

    init {
        // Failures are only logged; they are not posted to error, and after an error the stream
        // delivers no further pending yums.
        pendingYumDisposable =
            collectionRepo.pendingYumUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { pendingYum: PendingYum -> this.postYumEvent(pendingYum) }
                ) { e: Throwable ->
                    YLog.error(
                        RecipeCollectionViewModel::class.java.simpleName,
                        "Consume pending yum error: " + e.message + "}"
                    )
                }
    }

    /**
     * Stays null until applyRecipe runs, and is replaced only when a recipe with a different id is
     * applied.
     */
    var collectionDrawerUI: CollectionDrawerUI? = null

    override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent> = proPaywallUI.unlockProEvent

    override fun onUserSubscribedToPro() {
        yLog.d("onUserSubscribedToPro()")
        onUserSubscribedToPro.call()
    }

    override fun onUserCanceledSubscriptionFlow() {
        yLog.d("onUserCanceledSubscription()")
        onUserCancelledProFlow.call()
    }

    /**
     * Every pending update is reported as a yum with the flag set to true, keyed by the pending
     * recipe's id.
     */
    private fun postYumEvent(pendingYum: PendingYum) {
        val recipeId = pendingYum.pendingYumRecipe.recipeId
        yummedEvent.postValue(YumEvent.yum(true, recipeId, false))
    }

    /**
     * Maps both a null and an empty recipeId to "", so the drawer never receives null.
     */
    private fun getRecipeId(recipe: Recipe): String {
        return if (recipe.recipeId == null || recipe.recipeId.isEmpty())
            ""
        else
            recipe.recipeId
    }

    /**
     * Rebuilds the drawer only when recipe.id differs from the current drawer's recipeId. For
     * example, applying recipe A twice builds one drawer, and then applying B builds a new one.
     * The drawer's earlier state is kept on repeat calls for the same recipe.
     */
    fun applyRecipe(recipe: Recipe) {
        if (collectionDrawerUI?.recipeId != recipe.id) {
            collectionDrawerUI = CollectionDrawerUI(
                getApplication(),
                collectionRepo,
                mealPlannerRepo,
                recipeListRefreshRepo,
                proPaywallUI,
                error,
                confirmUnYum,
                recipe.id,
                getRecipeId(recipe),
                recipe.numberOfServings.toInt(),
                recipe.itemType,
                yummedEvent,
                recipe.yums.count.toInt(),
                ProTrackingHelper.mapRecipeAddToMPAnalyticsData(recipe, "", false),
                this,
                recipe.isYummableType,
                recipe.isAddToMealPlanEligible,
                addToMealPlanEvent,
                recipe
            )
        }

        // Runs on every call, including reuse, so a reused drawer picks up the latest feature
        // access.
        collectionDrawerUI?.onFeatureAccessChanged(featureRepo.featuresAccessModel)
    }

    /**
     * Updates the drawer's meal-plan state first; the follow-up yum handling runs only when the
     * recipe was added.
     */
    fun onRecipeInMealPlanUpdated(isInMealPlan: Boolean) {
        collectionDrawerUI?.onRecipeInMealPlanUpdated(isInMealPlan)
        if (isInMealPlan) {
            collectionDrawerUI?.handleYumAfterRecipeAddedToMealPlan()
        }
    }

    override fun onCleared() {
        super.onCleared()
        pendingYumDisposable?.dispose()
        // clear rather than dispose leaves the composite usable.
        disposable.clear()
    }

    /**
     * Uses value rather than postValue, so observers see the result at once on the calling thread.
     */
    override fun onMealPlanEvent(isAdded: Boolean) {
        onRecipeInMealPlanUpdated.value = isAdded
    }

    /**
     * Refreshes the drawer so a newly created collection shows up.
     */
    override fun onNewCollectionAdded(){
        collectionDrawerUI?.reloadDrawerData()
    }

    /**
     * Forwards paywall feature-access changes to the current drawer, if one exists.
     */
    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        YLog.debug("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
        collectionDrawerUI?.onFeatureAccessChanged(featureState)
    }
}
