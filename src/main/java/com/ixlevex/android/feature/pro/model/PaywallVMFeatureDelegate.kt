/*
 * Contract for a paywall view model. Implementers must supply the unlock-Pro event stream. The
 * feature-access, subscribed and canceled callbacks by default only write verbose logs, so an
 * implementer overrides just the ones it reacts to.
 */
package com.ixlevex.android.feature.pro.model

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.featureaccess.model.FeaturesAccess
import com.ixlevex.android.data.reactive.SingleLiveEvent

interface PaywallVMFeatureDelegate {
    fun onFeatureAccessChanged(featureState: FeaturesAccess) {
        YLog.verbose("PaywallVMFeatureDelegate", "onFeatureAccessChanged: $featureState")
    }
    fun onUserSubscribedToPro() {
        YLog.verbose("PaywallVMFeatureDelegate", "onUserSubscribedToPro()")
    }
    fun onUserCanceledSubscriptionFlow() {
        YLog.verbose("PaywallVMFeatureDelegate", "onUserCanceledSubscriptionFlow()")
    }
    fun getUnlockProEvent(): SingleLiveEvent<ProUnlockRequestEvent>
}
