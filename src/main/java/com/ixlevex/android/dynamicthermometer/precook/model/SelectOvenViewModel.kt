/*
 * Backs an oven picker. The connected appliances are mapped to UI models once, at construction,
 * and stored in ovens. Selecting an oven emits selectedOven at once, then loads the thermometer
 * only to record an analytics event; onErrorComplete swallows any failure of that load.
 */
package com.ixlevex.android.dynamicthermometer.precook.model

import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener
import com.ixlevex.android.dynamicthermometer.mapper.toOvenUiModel
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel

class SelectOvenViewModel(
    geblRepo: GeblRepository,
    private val thermometerRepo: ThermometerRepo,
    private val repeaterId: String
) : ViewModel(), OnOvenSelectedListener {
    val closeClicked = SingleLiveEvent<Void>()
    val ovens = NonNullLiveData<List<OvenUiModel>>(emptyList())
    val selectedOven = SingleLiveEvent<OvenUiModel>()

    init {
        // This is a snapshot, so appliances connected later are not listed until a new view model
        // is built.
        ovens.value = geblRepo.getConnectedWhirlpoolAppliances().map { it.toOvenUiModel() }
    }

    fun onCloseClicked() {
        closeClicked.call()
    }

    override fun onOvenSelected(oven: OvenUiModel) {
        // Emitted before the load, so the selection does not wait on analytics.
        selectedOven.value = oven
        thermometerRepo.loadThermometer(repeaterId)
            .doOnSuccess { thermometer ->
                ThermometerAnalytics.trackThermometerCookSelectOven(thermometer, oven.thingId, oven.name)
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }
}
