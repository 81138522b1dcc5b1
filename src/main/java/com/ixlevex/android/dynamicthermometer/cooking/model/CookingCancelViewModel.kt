/*
 * Handles the confirm step for cancelling a cook on one repeater. Yes resets the analytics session
 * and ETA, loads the thermometer, runs cancel tracking and stopCookAndReset together, then
 * publishes the outcome through actionType; No publishes at once.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CookingCancelViewModel(
    private val thermometerRepo: ThermometerRepo,
    private val repeaterId: String,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore
) : ViewModel() {

    val TAG = javaClass.simpleName

    private val disposables = CompositeDisposable()
    /**
     * Pair of repeater id and COOKING_CANCEL_YES or COOKING_CANCEL_NO; success gives (repeaterId,
     * 1), while No gives ("", 2) and a failed Yes gives ("", 1).
     */
    val actionType = MutableLiveData<Pair<String, Int>>()

    fun onYesClicked() {
        // These run synchronously before the load, so they take effect even if stopping the cook
        // later fails.
        ThermometerAnalytics.saveNewSessionId(repeaterId)
        ThermometerAnalytics.resetEtaTimestamp(repeaterId)

        thermometerRepo.loadThermometer(repeaterId)
            .flatMapCompletable { thermometer ->
                Completable.mergeArray(
                    Completable.fromAction {
                        ThermometerAnalytics.trackCancelCooking(
                            thermometer, cookSessionLocalDataStore.getCookScreenMode()
                        )
                    },
                    thermometerRepo.stopCookAndReset(
                        thermometer.probeId, thermometer.repeaterId
                    )
                )
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    actionType.value = Pair.create(repeaterId, COOKING_CANCEL_YES)
                }, {
                    // A failure still reports YES but with an empty id, which lets the observer
                    // tell it apart from success.
                    actionType.value = Pair.create("", COOKING_CANCEL_YES)
                }
            )
    }

    fun onNoClicked() {
        YLog.debug(TAG, "COOKING_CANCEL_NO clicked")
        actionType.value = Pair.create("", COOKING_CANCEL_NO)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    companion object {
        const val COOKING_CANCEL_YES = 1
        const val COOKING_CANCEL_NO = 2
    }
}
