/*
 * Drives an onboarding upsell screen that offers a subscription plan. On construction it loads
 * plans from the repository to fill the terms text and the button label. When the user subscribes
 * it reloads the plans, listens to the repository's purchase-flow status and emits an event asking
 * the view to launch billing with the first plan. Observable fields and single-shot live events
 * carry loading state, errors, success and close requests to the view. Subscriptions made after
 * construction are held in one composite that is disposed in onCleared.
 */
package com.ixlevex.android.feature.onboarding.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import com.ixlevex.android.R
import com.ixlevex.android.analytics.OnBoardingTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.feature.account.exception.NoSubscriptionProductsException
import com.ixlevex.android.data.feature.account.model.SubscriptionFlowState
import com.ixlevex.android.data.feature.account.model.SubscriptionPlan
import com.ixlevex.android.data.feature.account.model.SubscriptionPlans
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.listener.OnRetrySubscriptionFlowListener
import com.ixlevex.android.feature.pro.model.event.LaunchBillingEvent
import com.ixlevex.android.feature.pro.model.mapper.ProPlanToVM
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages
import com.ixlevex.android.util.StringUtils

import io.reactivex.disposables.CompositeDisposable

class ProUpsellViewModel(
  val app: Application,
  val proRepo: ProSubscriptionRepo,
  val helpBubbleRepo: HelpBubbleRepo
) : AndroidViewModel(app), OnRetrySubscriptionFlowListener {

  private val yLog = YLog.getLogger(this)

  /**
   * Starts with "-" in place of a price, so the terms text can be shown before any plan has
   * loaded.
   */
  val proTerms: ObservableField<CharSequence> =
    ObservableField(mapPriceForTerms("-"))
  val buttonText: ObservableField<String> =
    ObservableField(app.getString(R.string.pro_upsell_subscribe_button_placeholder))

  val close: SingleLiveEvent<Void> = SingleLiveEvent()
  val errors: SingleLiveEvent<Throwable> = SingleLiveEvent()
  /**
   * True from construction because the init block is already loading plans; each error or success
   * path sets it back to false.
   */
  val isLoading: ObservableBoolean = ObservableBoolean(true)
  val launchBillingEvent: SingleLiveEvent<LaunchBillingEvent> = SingleLiveEvent()
  val subscriptionSuccess: SingleLiveEvent<Boolean> = SingleLiveEvent()
  var disposables = CompositeDisposable()

  init {
    proRepo.getSubscriptionPlans().subscribe({ plansModel ->
      onProductsRetrieved(plansModel)
    }, { throwable ->
      onRetrieveProductsError(throwable)
    })

    OnBoardingTrackingHelper.trackProUpsellPageView(OnBoardingPages.UPSELL)
  }

  private fun onRetrieveProductsError(throwable: Throwable) {
    yLog.d("onRetrieveProductsError()", throwable)
    isLoading.set(false)
    errors.value = throwable
  }

  private fun onProductsRetrieved(plansModel: SubscriptionPlans) {
    yLog.d("onProductsRetrieved()")
    // An empty plan list is handled as a retrieval error, so the view still leaves the loading
    // state and receives an error.
    if(plansModel.plans.isEmpty()) {
      onRetrieveProductsError(NoSubscriptionProductsException("no products"))
    } else {
      // Only the first plan is used, both for the trial period in the button label and for the
      // price in the terms.
      val plan = plansModel.plans[0]
      buttonText.set(
        getApplication<Application>().getString(R.string.pro_upsell_subscribe_button, ProPlanToVM.getTrialPeriod(plan))
      )
      proTerms.set(mapPriceForTerms(plan.skuDetails.price))
      isLoading.set(false)
    }
  }

  private fun mapPriceForTerms(planPrice: String): CharSequence {
    var terms: CharSequence = getApplication<Application>().getString(R.string.ixlevex_pro_terms_upsell, planPrice)
    terms = StringUtils.setTermPrivacyLinkUnderlined(
      terms, R.color.ixlevex_pro_turcoise, getApplication<Application>(),
      getApplication<Application>().getString(R.string.ixlevex_pro_terms_upsell_href_text), "Terms of Service"
    )
    return terms
  }

  fun onSubscribeSelected() {
    // Set before the repository call so the view shows progress while the plans are fetched again.
    isLoading.set(true)
    //get the plans from the repo; start the purchase flow with the first one, or report an error
    disposables.add(
      proRepo.getSubscriptionPlans().subscribe({ (plans) ->
        if (plans.isNotEmpty()) {
          subscribeToPro(plans)
        } else {
          isLoading.set(false)
          errors.value = NoSubscriptionProductsException("no products, this is unexpected")
        }
      }, { e ->
        yLog.d("onStartProSubscriptionSelected: ", e)
        isLoading.set(false)
        errors.value = e
      })
    )
  }

  private fun subscribeToPro(plans: List<SubscriptionPlan>) {
    OnBoardingTrackingHelper.trackUpsellSubscribe()
    isLoading.set(true)
    // Registered before the billing event is sent, so the status listener is in place when billing
    // starts; each subscribe attempt adds another listener to the composite.
    disposables.add(
      proRepo.subscriptionFlowStatus.subscribe({ status ->
        onSubscriptionStatusUpdated(status)
      }, { throwable ->
        onSubscriptionError(throwable)
      })
    )

    //only the first plan is offered
    val plan = plans[0]
    launchBillingEvent.value = LaunchBillingEvent(plan.skuDetails, proRepo.billingClient)

  }

  private fun onSubscriptionStatusUpdated(status: SubscriptionFlowState) {
    // Only Success and Error end the loading state; any other state leaves it unchanged, so
    // progress stays visible during intermediate steps.
    when (status) {
      is SubscriptionFlowState.Success -> {
        //we consider this step that the user has seen it.
        helpBubbleRepo.setProIntroDismissed()
        isLoading.set(false)
        subscriptionSuccess.value = true
      }
      is SubscriptionFlowState.Error -> onSubscriptionError(status.throwable)
      //nothing to do for the other states
      else -> { /* nothing */
      }
    }
  }

  private fun onSubscriptionError(throwable: Throwable) {
    isLoading.set(false)
    errors.value = throwable
  }

  override fun onRetrySelected() {
    onSubscribeSelected()
  }

  override fun onRetryLastStepSelected() {
    // Unlike onRetrySelected, this neither reloads plans nor changes isLoading; it only asks the
    // repository to retry token validation.
    proRepo.retryTokenValidation()
  }

  fun onClose() {
    close.call()
    OnBoardingTrackingHelper.trackUpsellExit()
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes every subscription added to the composite; anything added to it after this is
    // disposed at once.
    disposables.dispose()
  }
}
