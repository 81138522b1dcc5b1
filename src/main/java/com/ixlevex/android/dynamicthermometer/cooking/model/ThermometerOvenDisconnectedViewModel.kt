/*
 * Backs a screen for a disconnected oven by holding one UI model for a repeater in
 * NonNullLiveData, plus a one-shot event for the view. At construction, if the local cook session
 * store asks for the cooking time-out, it loads the thermometer, waits five seconds and stores a
 * STILL_HERE cook event. Confirming deletes the oven record linked to the repeater, then fires the
 * one-shot event on the main thread.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.repository.CookEventRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.uimodel.DisconnectedOvenUiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class ThermometerOvenDisconnectedViewModel(
    val thermometerRepo: ThermometerRepo,
    val geblRepository: GeblRepository,
    val cookEventRepo: CookEventRepo,
    val cookSessionLocalDataStore: CookSessionLocalDataStore,
    val disconnectedOvenUiModel: DisconnectedOvenUiModel
) : ViewModel() {

    val uiModel: NonNullLiveData<DisconnectedOvenUiModel> = NonNullLiveData(disconnectedOvenUiModel)
    val onOkayClicked: SingleLiveEvent<Void> = SingleLiveEvent()

    init {
        // The flag is read only once, when the ViewModel is built, so later changes to it start no
        // new event.
        if (cookSessionLocalDataStore.shouldShowCookingTimeOut) {
            storeStillHereEvent()
        }
    }

    fun onOkayClicked() {
        // onErrorComplete turns a failed delete into completion, so the view is notified whether
        // or not the delete worked.
        geblRepository
            .deleteThermometerOvenForRepeaterId(disconnectedOvenUiModel.repeaterId)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribeBy { onOkayClicked.call() }
    }

    // Records a STILL_HERE cook event for the thermometer after a short delay
    private fun storeStillHereEvent() {
        // Load or store errors are dropped and nothing reports the result to the UI.
        thermometerRepo.loadThermometer(disconnectedOvenUiModel.repeaterId)
            .delay(5, TimeUnit.SECONDS)
            .flatMapCompletable { thermometer ->
                cookEventRepo.storeCookEvent(
                    thermometer.repeaterId,
                    thermometer.probeId,
                    CookingEventType.STILL_HERE
                )
            }
            .onErrorComplete()
            .subscribe()
    }
}
