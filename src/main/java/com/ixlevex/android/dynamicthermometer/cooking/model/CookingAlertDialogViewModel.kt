/*
 * Backs a one-button flip-food alert dialog for a single repeater. On creation it loads the
 * thermometer on an IO thread and records a flip-food cook alert together with the stored cook
 * screen mode, logging any failure. The button, reached through onCta1Clicked or onGotItClicked,
 * resets the thermometer's flip status and fires gotItClicked on the main thread once the reset
 * completes.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.cooking.dialog.EventDialogHandler
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.ThermometerAlertDialogUiModel
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CookingAlertDialogViewModel(
    private val thermometerRepo: ThermometerRepo,
    private val repeaterId: String,
    cookSessionLocalDataStore: CookSessionLocalDataStore
) : ViewModel(), EventDialogHandler {

    private val TAG: String = CookingAlertDialogViewModel::class.java.simpleName

    val uiModel: MutableLiveData<ThermometerAlertDialogUiModel> = MutableLiveData()
    val gotItClicked = SingleLiveEvent<Void>()

    val disposables = CompositeDisposable()

    init {
        // This chain sets no observeOn, so both callbacks run on the IO scheduler. They only
        // record analytics or log, and never touch LiveData.
        disposables.add(thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .subscribe({
                val alertType = ThermometerCookAlertType.ALERT_FLIP_FOOD
                ThermometerAnalytics.trackCookAlert(
                    alertType,
                    it,
                    cookSessionLocalDataStore.cookScreenMode
                )

            }, {
                YLog.error(TAG, "Failed to track alert cooking flip", it)
            })
        )
    }

    fun onGotItClicked() {
        // gotItClicked is fired only after resetFlipStatus completes, so the screen reacts after
        // the stored flip status has changed.
        disposables.add(thermometerRepo.resetFlipStatus(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                gotItClicked.call()
            }
        )
    }

    override fun onCta1Clicked() = onGotItClicked()

    /**
     * The alert has one button, so there is no second call to action.
     */
    override fun onCta2Clicked() {}

    /**
     * Clearing disposables drops the pending analytics load and any reset still running.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.clear()
    }

}
