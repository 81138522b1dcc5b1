/*
 * Drives the Pro subscription screen: when its lifecycle owner is created, it fetches subscription
 * plans from proRepo and hands them with itself to ProPlanToVM, then loads the chef and
 * recipe-collection carousels into observable lists. Every subscribe button runs through the
 * debounced onStartProSubscriptionSelected, which emits a login request or a flow event.
 * Confirming fetches the plans again, subscribes to the repo's subscription flow status, and emits
 * a LaunchBillingEvent for the first plan, so the view starts the purchase. All Rx subscriptions
 * share one CompositeDisposable that is disposed in onCleared, and most user actions also send
 * analytics events.
 */
package com.ixlevex.android.feature.pro.model

import android.app.Application
import android.net.Uri
import android.os.Bundle

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.android.billingclient.api.SkuDetails
import com.facebook.appevents.AppEventsLogger
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.ProSubscriptionRepo
import com.ixlevex.android.data.RecipeRepo
import com.ixlevex.android.data.feature.account.exception.NoSubscriptionProductsException
import com.ixlevex.android.data.feature.account.exception.ProNotAvailableException
import com.ixlevex.android.data.feature.account.model.ProFeatureStateEnum
import com.ixlevex.android.data.feature.account.model.SubscriptionFlowState
import com.ixlevex.android.data.feature.account.model.SubscriptionPlan
import com.ixlevex.android.data.feature.account.model.ProSubscription
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.pro.listener.OnRetrySubscriptionFlowListener
import com.ixlevex.android.feature.pro.model.event.LaunchBillingEvent
import com.ixlevex.android.feature.pro.model.event.SubscriptionFlowEvents
import com.ixlevex.android.feature.pro.model.mapper.ProChefsCollectionToVM
import com.ixlevex.android.feature.pro.model.mapper.ProPlanToVM
import com.ixlevex.android.feature.pro.model.mapper.ProRecipeListToVM
import com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import com.ixlevex.android.tracking.data.model.ProSubscriptionModuleView
import com.ixlevex.android.tracking.data.model.SubscriptionSignup
import com.ixlevex.android.tracking.data.model.recipe.pro.ProSubscriptionPurchaseClickEvent
import com.ixlevex.android.tracking.data.model.recipe.pro.SubscriptionSignupClickEvent
import com.ixlevex.android.tracking.data.model.recipe.pro.SubscriptionSignupEvent
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.util.StringUtils
import com.ixlevex.android.view.UiDebouncer

import io.reactivex.disposables.CompositeDisposable

/**
 * As a LifecycleObserver, init runs on each ON_CREATE of whatever owner registers it; the retry
 * callbacks come from OnRetrySubscriptionFlowListener.
 */
class SubscribeProViewModel(
    application: Application,
    private val proRepo: ProSubscriptionRepo,
    private val authRepo: AuthRepo,
    private val accountRepo: AccountRepo,
    private val recipeRepo: RecipeRepo
) : AndroidViewModel(application), LifecycleObserver, OnRetrySubscriptionFlowListener {
    private val yLog = YLog.getLogger(this)

    /**
     * Stops init from fetching plans again once they have loaded; it is reset to false on a fetch
     * error and in onAuthenticationSucceeded, so the next init fetches again.
     */
    private var initSuccess: Boolean = false

    /**
     * Passed as the parameters of the "Signup" app event in trackSuccess; it stays null unless the
     * screen sets it.
     */
    var trackingBundle: Bundle? = null

    /**
     * The same debouncer gates both onStartProSubscriptionSelected and
     * onConfirmProSubscriptionSelected, so the two actions share its state.
     */
    private val debouncer = UiDebouncer()

    // Events - UI
    val isLoading = ObservableBoolean()
    val isTrialedAlready = ObservableBoolean()
    val subscribeButtonLabel = ObservableField(MixpanelTweaks.proCheckoutCtaDiscountTrialRegion.get())
    /**
     * The "-" fills the price slot of the tweak format until the plans are mapped.
     */
    val priceLabel = ObservableField(
        String.format(
            MixpanelTweaks.proSubscriptionRenewalTrial.get()!!,
            "-"
        )
    )
    val priceLabelConfirm = ObservableField<String>(
        application.getString(
            R.string.ixlevex_pro_confirm_subscription_price_trial,
            14,
            "-"
        )
    )
    val dateLabelConfirm = ObservableField<String>(
        application.getString(
            R.string.ixlevex_pro_confirm_subscription_charge_date,
            "-",
            "-"
        )
    )
    /**
     * Given its first value by the init block through updateProTermsValue.
     */
    val proTerms = ObservableField<CharSequence>()
    val videoCoverImageUri = ObservableField(MixpanelTweaks.proSubscriptionVideoCoverUri.get())
    val chefViewModels: ObservableList<ProChefViewModel> = ObservableArrayList<ProChefViewModel>()
    val subscribeButtonEndSection = ObservableField(MixpanelTweaks.proSubscriptionEndSectionButtonNewUser.get())
    val subscribeEndSectionTitle = ObservableField(MixpanelTweaks.proSubscriptionEndSectionTitleNewUser.get())
    val subscribeFloatingTitle = ObservableField(MixpanelTweaks.proSubscriptionBottomBannerTitleNewUser.get())
    val subscribeFloatingButton = ObservableField(MixpanelTweaks.proSubscriptionFloatingButtonTextTrial.get())

    // Events - Single event - Subscribe to them with observer
    val launchBillingEvent = SingleLiveEvent<LaunchBillingEvent>()
    /**
     * Fired when the user is not connected; the login result is expected back through
     * onAuthenticationSucceeded.
     */
    var launchLogin = SingleLiveEvent<Any>()
    val events = SingleLiveEvent<SubscriptionFlowEvents>()
    val closeConfirmationDialog = SingleLiveEvent<Any>()
    /**
     * Receives ProNotAvailableException, NoSubscriptionProductsException, and any error from the
     * repo streams.
     */
    val errors = SingleLiveEvent<Throwable>()
    val videoUri = SingleLiveEvent<Uri>()
    val proCollections: ObservableList<ProCollectionItemUI> = ObservableArrayList<ProCollectionItemUI>()
    val isMakeModeValuePropSection = ObservableBoolean(MixpanelTweaks.proSubscriptionMakeModeValuePropSection.get())
    val isChefCarouselSection = ObservableBoolean(MixpanelTweaks.proSubscriptionChefCarouselSection.get())
    val isCollectionCarouselSection = ObservableBoolean(MixpanelTweaks.proSubscriptionCollectionCarouselSection.get())
    val playVideoIntro = SingleLiveEvent<Any>()

    // Disposables

    private val disposables = CompositeDisposable()

    /**
     * Sets the terms text with a "-" placeholder, so proTerms is never empty before plans load.
     */
    init {
        updateProTermsValue(
            application.getString(
                R.string.ixlevex_pro_terms_trial,
                "-"
            )
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        // The video URI is set on every call, but the plans are fetched only while initSuccess is
        // false.
        yLog.d("init()")
        videoUri.value = Uri.parse(MixpanelTweaks.proSubscriptionVideoUri.get())
        if (!initSuccess) {
            isLoading.set(true)
            // When Pro is not available, nothing is fetched and initSuccess stays false, so a
            // later init checks the feature state again.
            if (proRepo.proFeatureState() == ProFeatureStateEnum.PRO_NOT_AVAILABLE) {
                errors.value = ProNotAvailableException("PRO_NOT_AVAILABLE reported by repo")
            } else {
                disposables.add(
                    proRepo.getSubscriptionPlans()
                        .subscribe({
                            onProductsRetrieved(it)
                        }, {
                            onRetrieveProductsError(it)
                        })
                )
            }
        }
    }

    /**
     * Errors are only logged, so a failed fetch leaves the collection carousel with whatever it
     * held before.
     */
    private fun loadProCollections() {
        disposables.add(
            recipeRepo.fetchProCollections()
                .map(ProRecipeListToVM())
                .subscribe({
                    handleCuratedRecipesCollection(it)
                }, {
                    yLog.e("Load recipe collections", it)
                })
        )
    }

    /**
     * Empty chef lists are filtered out, so they never reach handleProChefsCollection and the old
     * list stays shown; errors are only logged.
     */
    private fun loadChefsCollection() {
        disposables.add(
            proRepo.getChefsCollection()
                .filter { it.size > 0 }
                .map {
                    ProChefsCollectionToVM().apply(it)
                }.subscribe(
                    {
                        handleProChefsCollection(it)
                    }, {
                        yLog.e("Load pro chefs collections", it)
                    }
                )
        )
    }

    private fun handleCuratedRecipesCollection(recipeList: List<ProCollectionItemUI>) {
        // Clearing and then adding replaces the whole contents, so bound adapters get a clear
        // notification followed by an insert.
        proCollections.clear()
        proCollections.addAll(recipeList)
    }

    private fun handleProChefsCollection(proChefViewModels: List<ProChefViewModel>) {
        chefViewModels.clear()
        chefViewModels.addAll(proChefViewModels)
    }

    /**
     * Public, so other callers can route errors here; it resets initSuccess so that the next init
     * retries the fetch.
     */
    fun onRetrieveProductsError(throwable: Throwable) {
        yLog.d("onRetrieveProductsError()", throwable)
        initSuccess = false
        isLoading.set(false)
        errors.value = throwable
    }

    private fun onProductsRetrieved(plansModel: ProSubscription) {
        yLog.d("onProductsRetrieved()")
        // initSuccess is set before the empty check; an empty plan list then goes through
        // onRetrieveProductsError, which sets it back to false and emits
        // NoSubscriptionProductsException.
        initSuccess = true
        if (plansModel.plans.isEmpty()) {
            onRetrieveProductsError(NoSubscriptionProductsException("no products"))
        } else {
            ProPlanToVM.map(getApplication<Application>(), plansModel, this)
            // The carousels load only after plans succeed, and isLoading is cleared once these
            // loads have started, not once they finish.
            loadChefsCollection()
            loadProCollections()
            trackSubscriptionSignupView(SubscriptionSignup.FirstButton)
            isLoading.set(false)
        }
    }

    fun onCloseSelected() {
        events.value = SubscriptionFlowEvents.CLOSE
    }

    override fun onRetrySelected() {
        // simply try again with the same flow
        onStartProSubscriptionSelected()
    }

    override fun onRetryLastStepSelected() {
        // revalidate token if there is a problem subscribing along the way
        proRepo.retryTokenValidation()
    }

    /**
     * The checks run in order: not connected asks for login; an active, non-cancelled Pro account
     * gets ACCOUNT_IS_PRO; any feature state other than PRO_AVAILABLE closes; otherwise
     * confirmation is requested. For example, a connected user with a cancelled Pro account and
     * PRO_AVAILABLE reaches REQUEST_CONFIRMATIN.
     */
    fun onStartProSubscriptionSelected() {
        yLog.d("onStartProSubscriptionSelected()")
        if (debouncer.isBounce()) {
            yLog.d("onStartProSubscriptionSelected: bounced")
            return
        }
        debouncer.onEvent()
        if (!authRepo.isConnected) {
            launchLogin.call()
        } else if (proRepo.isAccountPro() && !proRepo.isProCancelled()) {
            events.value =
                SubscriptionFlowEvents.ACCOUNT_IS_PRO // the account already has an active pro subscription
        } else if (proRepo.proFeatureState() != ProFeatureStateEnum.PRO_AVAILABLE) {
            events.value = SubscriptionFlowEvents.CLOSE // close the screen, nothing to do here
        } else {
            events.value =
                SubscriptionFlowEvents.REQUEST_CONFIRMATIN // signal the confirmation steps needs to be triggered
        }
    }

    fun onFirstButtonClick() {
        onStartProSubscriptionSelected()
        // The click is tracked even when onStartProSubscriptionSelected returned early because of
        // a bounce.
        trackSubscriptionSignupClick(subscribeButtonLabel.get(), SubscriptionSignup.FirstButton)
    }

    fun onSecondButtonClick() {
        onStartProSubscriptionSelected()
        trackSubscriptionSignupClick(subscribeButtonEndSection.get(), SubscriptionSignup.SecondButton)
    }

    fun onFloatingButtonClick() {
        onStartProSubscriptionSelected()
        trackSubscriptionSignupClick(subscribeButtonLabel.get(), SubscriptionSignup.FloatingButton)
    }

    /**
     * Closes the confirmation dialog and fetches the plans again instead of reusing the ones
     * mapped in init.
     */
    fun onConfirmProSubscriptionSelected() {
        yLog.d("onConfirmProSubscriptionSelected()")
        if (debouncer.isBounce()) {
            yLog.d("onConfirmProSubscriptionSelected: bounced")
            return
        }
        debouncer.onEvent()
        closeConfirmationDialog.call()
        isLoading.set(true)
        disposables.add(proRepo.getSubscriptionPlans().subscribe({
            // The first component of the ProSubscription is taken as the plan list; only a
            // non-empty list goes on to subscribeToPro.
            if (it.component1().size > 0) { // check if the plan list has at least an item
                subscribeToPro(it.component1())
            } else {
                isLoading.set(false)
                errors.value = NoSubscriptionProductsException("no products, this is unexpected")
            }
        }, {
            yLog.d("onStartProSubscriptionSelected: ", it)
            isLoading.set(false)
            errors.value = it
        }))
    }

    /**
     * The flow-status subscription is set up before launchBillingEvent is emitted, so the states
     * produced by the purchase reach onSubscriptionStatusUpdated. The caller makes sure plans is
     * not empty.
     */
    private fun subscribeToPro(plans: List<SubscriptionPlan>) {
        trackStartCheckout()
        isLoading.set(true)
        disposables.add(
            proRepo.getSubscriptionFlowStatus()
                .subscribe({
                    onSubscriptionStatusUpdated(it)
                }, {
                    onSubscriptionFlowError(it)
                })
        )

        // only the first plan is used
        plans[0].skuDetails.let {
            trackSubscriptionSubscribeNow(it)
            launchBillingEvent.value = LaunchBillingEvent(
                it,
                proRepo.getBillingClient()
            )
        }
    }

    /**
     * Runs StringUtils.setTermPrivacyLink twice in a row, once with each terms resource value and
     * both times with the "Terms of Service" label, then stores the styled result in proTerms.
     */
    fun updateProTermsValue(terms: CharSequence) {
        StringUtils.setTermPrivacyLink(
            terms,
            R.color.ixlevex_pro_turcoise,
            getApplication(),
            getApplication<Application>().getString(R.string.terms_of_service_value),
            "Terms of Service"
        ).let {
            StringUtils.setTermPrivacyLink(
                it,
                R.color.ixlevex_pro_turcoise,
                getApplication(),
                getApplication<Application>().getString(R.string.pro_subscription_terms_value),
                "Terms of Service"
            )
        }.let {
            proTerms.set(it)
        }
    }

    private fun onSubscriptionStatusUpdated(it: SubscriptionFlowState) {
        // Any state other than Success or Error is ignored, so isLoading stays set while the flow
        // is still in progress.
        when (it) {
            is SubscriptionFlowState.Success -> {
                isLoading.set(false)
                events.value = SubscriptionFlowEvents.BILLING_SUCCESS
                trackSuccess()
            }
            is SubscriptionFlowState.Error -> {
                onSubscriptionFlowError(it.throwable)
            }
            else -> {}
        }
    }

    private fun onSubscriptionFlowError(throwable: Throwable) {
        isLoading.set(false)
        errors.value = throwable
    }

    /**
     * Logs a Facebook app event named "Signup", with trackingBundle as its parameters.
     */
    private fun trackSuccess() {
        AppEventsLogger.newLogger(getApplication<Application>()).logEvent("Signup", trackingBundle)
    }

    private fun trackStartCheckout() {
        AppEventsLogger.newLogger(getApplication<Application>()).logEvent("EVENT_NAME_INITIATED_CHECKOUT")
    }

    fun onCloseConfirmationSelected() {
        closeConfirmationDialog.call()
    }

    /**
     * Disposing stops every pending plan, collection and flow-status subscription so that none of
     * them calls back into this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Public; here it is called only after plans load, tagged with FirstButton and the current
     * first-button label.
     */
    fun trackSubscriptionSignupView(subscriptionSignup: SubscriptionSignup) {
        SubscriptionSignupEvent(
            AnalyticsConstants.EventType.EventProSignupView,
            subscribeButtonLabel.get(),
            subscriptionSignup,
            isTrialedAlready.get()
        ).apply { YAnalyticsHelper.addAnalyticsScreenParams(this) }.let { analyticsEvent ->
            Analytics.trackEvent(analyticsEvent)
        }
    }

    /**
     * The button label and the trial flag are sent together with the SubscriptionSignup value for
     * each click.
     */
    private fun trackSubscriptionSignupClick(buttonName: String?, subscriptionSignup: SubscriptionSignup) {
        SubscriptionSignupClickEvent(
            buttonName,
            subscriptionSignup,
            isTrialedAlready.get()
        ).apply { YAnalyticsHelper.addAnalyticsScreenParams(this) }.let { analyticsEvent ->
            Analytics.trackEvent(analyticsEvent)
        }
    }

    /**
     * Sends the SKU title and price together with the confirm button's text and the trial flag.
     */
    private fun trackSubscriptionSubscribeNow(skuDetails: SkuDetails) {
        ProSubscriptionPurchaseClickEvent(
            isTrialedAlready.get(),
            skuDetails.title,
            skuDetails.price,
            getApplication<Application>().getString(R.string.ixlevex_pro_confirm_subscription_subscribe_button)
        )
            .apply { YAnalyticsHelper.addAnalyticsScreenParams(this) }.let { analyticsEvent ->
                Analytics.trackEvent(analyticsEvent)
            }
    }

    /**
     * Public so the view can report module impressions; screen params are added before the event
     * is sent.
     */
    fun trackModuleView(moduleName: String, moduleType: String?, eventName: String) {
        ProSubscriptionModuleView(moduleName, moduleType, eventName)
            .apply { YAnalyticsHelper.addAnalyticsScreenParams(this) }.let { analyticsEvent ->
                Analytics.trackEvent(analyticsEvent)
            }
    }

    fun onAuthenticationSucceeded() {
        // Resetting initSuccess makes init fetch the plans again. That fetch is asynchronous, so
        // onRetrySelected runs at once on the repo's current state and does not wait for it.
        initSuccess = false
        init()
        onRetrySelected()
    }

    /**
     * Starts the subscription flow when the screen is opened from a deeplink.
     * */
    fun deeplinkOpenConfirmDialog() {
        // Unlike the button handlers, no click event is tracked here.
        onStartProSubscriptionSelected()
    }

    /**
     * The view does the playback when playVideoIntro fires; the trailer play is also tracked as a
     * module view.
     */
    fun playVideoExternally() {
        playVideoIntro.call()
        trackModuleView("Pro Feature Trailer", "Video", "Video Play")
    }
}
