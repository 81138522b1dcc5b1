/*
 * Backs the thermometer welcome screen. At construction it reads the pairing state from the
 * thermometer repository and a feature access flag, publishes both as live data, and records a
 * prompt-view analytics event. Each of the three button handlers logs a prompt click and a CTA
 * click, using the button's string resource as the label, then fires its own one-shot event for
 * the screen to observe. The pairing flag set in init also decides whether analytics report the
 * returning or the new welcome prompt.
 */
package com.ixlevex.android.dynamicthermometer.welcome.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.AnalyticsConstants.PromptAction
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.dde2.CtaActionType

class WelcomeViewModel(
    val app: Application,
    val repeaterId: String?,
    val thermometerRepo: ThermometerRepo,
    val featureRepo: FeatureRepo
) : AndroidViewModel(app) {

    /**
     * Starts false and is set once in init. Both tracking methods read it to choose between the
     * return and new prompt names.
     */
    val isAlreadyPaired = NonNullLiveData(false)
    val alreadyKnowTheDrill = SingleLiveEvent<Void?>()
    val buyButtonClicked = SingleLiveEvent<Void?>()
    val letsGoButtonClicked = SingleLiveEvent<Void?>()
    /**
     * Defaults to true, but init overwrites it. After construction it is true only when the rich
     * UI flag is ON_USER_ACCESS and the thermometer is not already paired; for example, flag on
     * and already paired gives false.
     */
    val isAvailableAtUserLocation = NonNullLiveData<Boolean>(true)

    init {
        val richUIFlagState = featureRepo.featuresAccessModel.thermometerRichUI ==
                AccessLevel.ON_USER_ACCESS
        // Must be assigned before trackPromptView runs, otherwise that call would read the initial
        // false and always report the new-user prompt.
        isAlreadyPaired.value = thermometerRepo.isAlreadyPaired()

        isAvailableAtUserLocation.value = richUIFlagState && !thermometerRepo.isAlreadyPaired()
        trackPromptView()
    }

    fun alreadyKnowTheDrill() {
        val promptLabel = app.getString(R.string.thermometer_already_paired_label)
        trackPromptClick(promptLabel = promptLabel)
        alreadyKnowTheDrill.call()
    }

    fun onBuyButtonClicked() {
        val promptLabel = app.getString(R.string.buy_now)
        trackPromptClick(promptLabel = promptLabel)
        buyButtonClicked.call()
    }

    fun onLetsGoButtonClicked() {
        val promptLabel = app.getString(R.string.lets_go)
        trackPromptClick(promptLabel = promptLabel)
        letsGoButtonClicked.call()
    }

    private fun trackPromptView() {
        val promptLabel = if (isAlreadyPaired.value) {
            "thermometer_connect_welcome_return"
        } else {
            "thermometer_connect_welcome_new"
        }
        ThermometerAnalytics.trackThermometerSetupGuidePromptView(
            ViewType.THERMOMETER_SETUP_GUIDE,
            PromptType.THERMOMETER_WELCOME,
            promptLabel
        )
        // The impression always carries the lets_go label, whatever the pairing state.
        ThermometerAnalytics.trackCtaImpression(
            ViewType.THERMOMETER_SETUP_GUIDE,
            CtaActionType.THERMOMETER_CONNECT_WELCOME,
            app.getString(R.string.lets_go),
            false,
            false
        )
    }

    private fun trackPromptClick(promptLabel: String) {
        val welcomeLabel = if (isAlreadyPaired.value) {
            "thermometer_connect_welcome_return"
        } else {
            "thermometer_connect_welcome_new"
        }
        ThermometerAnalytics.trackThermometerSetupGuidePromptClick(
            ViewType.THERMOMETER_SETUP_GUIDE,
            PromptType.THERMOMETER_WELCOME,
            PromptAction.THERMOMETER_WELCOME,
            promptName = welcomeLabel,
            promptLabel = promptLabel
        )
        // Unlike the impression, the CTA click carries the label of the button that was actually
        // pressed.
        ThermometerAnalytics.trackCtaClick(
            ViewType.THERMOMETER_SETUP_GUIDE,
            CtaActionType.THERMOMETER_CONNECT_WELCOME,
            promptLabel,
            false,
            false
        )
    }
}
