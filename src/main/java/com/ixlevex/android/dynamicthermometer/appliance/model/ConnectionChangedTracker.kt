/*
 * Sends the tracking events that follow a change out of a connecting status. It acts as a callback
 * that takes super properties and reports through ApplianceViewModel.trackConnectionEvents.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerConnectionTrackType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties

internal class ConnectionChangedTracker(
    private val previousConnectionStatus: ConnectionStatus,
    private val viewModel: ApplianceViewModel
) : (ThermometerSuperProperties) -> Unit {
    /**
     * The two checks are independent. From ConnectingRepeater, both DOCK_SUCCESS and PROBE_SEARCH
     * fire; from ConnectingProbe, neither fires; from any other status, only PROBE_SEARCH fires.
     */
    override fun invoke(thermometerSuperProps: ThermometerSuperProperties) = with(viewModel) {
        // Coming from a repeater connection, track DOCK_SUCCESS
        if (previousConnectionStatus is ConnectingRepeater)
            trackConnectionEvents(
                ThermometerConnectionTrackType.DOCK_SUCCESS,
                thermometerSuperProps
            )

        // If previous connection status was probe connection, do not fire probe_search.
        if (previousConnectionStatus !is ConnectingProbe)
            trackConnectionEvents(
                ThermometerConnectionTrackType.PROBE_SEARCH,
                thermometerSuperProps
            )
    }
}
