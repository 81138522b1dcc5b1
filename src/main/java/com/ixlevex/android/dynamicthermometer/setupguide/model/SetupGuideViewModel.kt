/*
 * Holds the setup guide screen's button label, animation flag and forward-navigation event, and
 * reports analytics for prompt views and button clicks. setAndTrackPromptView stores the animation
 * step and logs a prompt view plus a CTA impression. onProgressForwardClick later reuses that
 * stored step to log the click before firing navigateForward. The view call should therefore come
 * first if clicks are to carry the step.
 */
package com.ixlevex.android.dynamicthermometer.setupguide.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.CtaActionType

class SetupGuideViewModel(val app: Application) : AndroidViewModel(app) {
    /**
     * Starts at the next-button string, so the !! reads in the tracking calls find a value. The
     * label sent to analytics is resolved from this resource id.
     */
    val actionButtonText = NonNullLiveData<Int>(R.string.button_next)
    val animationPlayed = NonNullLiveData<Boolean>(false)
    val navigateForward = SingleLiveEvent<Void>()

    /**
     * The annotation has SOURCE retention, so it leaves no trace at runtime. Click tracking reads
     * this property, not the contentFeature argument of setAndTrackPromptView, which does not
     * update it.
     */
    @ContentFeature
    @set:ContentFeature
    var currentContentFeature : String = "thermometer_setup_guide_overview"

    fun onProgressForwardClick() {
        trackPromptClick(animationStep, currentContentFeature)
        navigateForward.call()
    }

    companion object {
        @Retention(AnnotationRetention.SOURCE)
        annotation class ContentFeature
    }

    /**
     * Null until setAndTrackPromptView runs. It is shared between view and click tracking, so both
     * report the same suffix.
     */
    private var animationStep: Int? = null

    /**
     * Appends the step to the feature key: step 2 gives thermometer_setup_guide_overview2, and a
     * null step leaves the key unchanged.
     */
    private fun trackPromptClick(animationStep: Int?, contentFeature: String) {
        ThermometerAnalytics.trackCtaClick(
            AnalyticsConstants.ViewType.THERMOMETER_SETUP_GUIDE,
            CtaActionType.THERMOMETER_SETUP_GUIDE,
            app.getString(actionButtonText.value!!),
            false,
            false,
            contentFeature = contentFeature + (animationStep?.toString() ?: ""))
    }

    fun setAndTrackPromptView(animationStep: Int? = null, @ContentFeature contentFeature: String) {
        this.animationStep = animationStep
        // Uses the same suffix rule as trackPromptClick, computed once and sent with both the
        // prompt view and the CTA impression.
        val contentFeatureDe = contentFeature + (animationStep?.toString() ?: "")
        ThermometerAnalytics.trackThermometerSetupGuidePromptView(
            AnalyticsConstants.ViewType.THERMOMETER_SETUP_GUIDE,
            AnalyticsConstants.PromptType.THERMOMETER_SETUP_GUIDE,
            contentFeatureDe
        )
        ThermometerAnalytics.trackCtaImpression(
            AnalyticsConstants.ViewType.THERMOMETER_SETUP_GUIDE,
            CtaActionType.THERMOMETER_SETUP_GUIDE,
            app.getString(actionButtonText.value!!),
            false,
            false,
            contentFeature = contentFeatureDe
        )
    }
}
