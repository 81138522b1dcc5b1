/*
 * Holds the state of a "connect one thermometer at a time" prompt. A toggleable "do not remind
 * again" flag lives in LiveData. Both buttons fire a one-shot dismiss event, but only the got-it
 * path saves the flag to settings first.
 */
package com.ixlevex.android.dynamicthermometer.connect.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo

class ConnectOneThermometerViewModel(private val thermometerSettingsRepo: ThermometerSettingsRepo) : ViewModel() {
    // Variables
    val doNotRemindAgainChecked = MutableLiveData<Boolean>(false)

    // Events
    val dismissDialog = SingleLiveEvent<Void>()

    fun onDoNotRemindAgainClicked() {
        // `?.not()` leaves a null value null, so toggling depends on the flag starting at false.
        doNotRemindAgainChecked.value = doNotRemindAgainChecked.value?.not()
    }

    fun onGotItButtonClicked() {
        // A null flag is saved as false.
        thermometerSettingsRepo.setConnectOneThermometerAtATimeAcknowledged(doNotRemindAgainChecked.value ?: false)
        dismissDialog.call()
    }

    fun onCloseClicked() = dismissDialog.call()
}
