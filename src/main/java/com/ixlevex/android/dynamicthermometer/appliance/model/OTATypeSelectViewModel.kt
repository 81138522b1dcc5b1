/*
 * Relays the dialog's dismiss and OTA-type choices to observers as one-shot events. The update
 * event carries true when production is chosen.
 */
package com.ixlevex.android.dynamicthermometer.appliance.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.reactive.SingleLiveEvent

class OTATypeSelectViewModel : ViewModel() {

    private val dismissEvent = SingleLiveEvent<Void>()

    private val requestOTAUpdateEvent = SingleLiveEvent<Boolean>()

    fun onDismissClicked() {
        dismissEvent.call()
    }

    fun onRequestOTAUpdate(isProduction: Boolean) {
        requestOTAUpdateEvent.value = isProduction
    }

    val dismiss: LiveData<Void>
        get() = dismissEvent
    val requestOTAUpdate: LiveData<Boolean>
        get() = requestOTAUpdateEvent

    /**
     * Plain mutable field that stays empty until a caller sets it; nothing in this class reads it.
     */
    var repeaterId: String = ""
}
