/*
 * Backs the nutrition section of a recipe. Assigning recipe maps it, together with the current
 * nutrition access level, into nutritionUI. Feature access changes update isPaywallLocked and
 * repeat that mapping. Selecting nutrition sends a paywall action to proPaywallUI, which carries
 * the callback that fires showNutrition. The CompositeDisposable is shared with proPaywallUI and
 * cleared when the view model is cleared.
 */
package com.ixlevex.android.feature.recipe.model

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.ProFeature
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.model.PaywallVMFeatureDelegate
import com.ixlevex.android.feature.pro.model.ProPaywallActionEvent
import com.ixlevex.android.feature.pro.model.ProPaywallUI
import com.ixlevex.android.feature.pro.model.ProUnlockRequestEvent
import com.ixlevex.android.feature.recipe.model.mapper.NutritionTextMapper
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import io.reactivex.disposables.CompositeDisposable

class NutritionViewModel(
    app: Application,
    authRepo: AuthRepo,
    proRepo: ProSubscriptionRepo,
    val featureRepo: FeatureRepo
) : AndroidViewModel(app), LifecycleObserver, PaywallVMFeatureDelegate {

    private val yLog = YLog.getLogger(this)

    private val disposable = CompositeDisposable()
    /**
     * This view model is passed in as the paywall delegate, and the same disposable is shared so
     * both are cleared together.
     */
    val proPaywallUI = ProPaywallUI(disposable, proRepo, featureRepo, authRepo, this)
    val mapper = NutritionTextMapper(getApplication<Application>())

    /**
     * The setter remaps immediately, so setting recipe replaces nutritionUI.
     */
    var recipe: Recipe? = null
        set(value) {
            field = value
            applyRecipe()
        }
    var nutritionUI: NutritionUI = NutritionUI()
    var showNutrition = SingleLiveEvent<Void>()
    val isPaywallLocked = ObservableBoolean()

    private fun applyRecipe() {

        // A null recipe leaves the previous nutritionUI in place. The access level is read fresh
        // on each call.
        recipe?.let { recipe ->
            nutritionUI = mapper.apply(featureRepo.featuresAccessModel.nutritionInfo, recipe)
        }
    }

    override fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent> {
        return proPaywallUI.unlockProEvent
    }

    fun onNutritionSelected(isFromButton: Boolean) {
        // The analytics label depends on the entry point: the view-more string when isFromButton
        // is true, otherwise the header title string. The recipe id is attached when known.
        val data = ProAnalyticsData(AnalyticsConstants.ViewType.RECIPE, if (isFromButton) getApplication<Application>().getString(R.string.recipe_nutrition_header_view_more) else getApplication<Application>().getString(R.string.recipe_nutrition_header_title))
        data.screenContentId = recipe?.id
        proPaywallUI.onPaywallActionSelected(ProPaywallActionEvent({
            showNutrition.call()
        }, ProFeature.FEATURE_NUTRITION_INFO, data))
    }

    override fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        yLog.d("onFeatureAccessChanged: $featureState")
        // Only ON_PAYWALLED counts as locked, and every other access level unlocks. Remapping
        // afterwards makes nutritionUI reflect the new level.
        isPaywallLocked.set(featureState.nutritionInfo == AccessLevel.ON_PAYWALLED)
        applyRecipe()
    }

    override fun onCleared() {
        super.onCleared()
        // This disposes subscriptions in the shared disposable, including any held for
        // proPaywallUI.
        disposable.clear()
    }
}
