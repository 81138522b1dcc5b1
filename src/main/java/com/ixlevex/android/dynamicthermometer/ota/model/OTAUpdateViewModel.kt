/*
 * Drives one OTA update for the repeater in otaUpdateData and turns its progress into UI signals:
 * one-shot events, a 0..1 progress fraction and a status string resource. A start first needs the
 * repeater Connected. If it is not, the code reconnects, waits for thermometer data, an update
 * check and the download, and only then asks OTARepository to start the update. Progress, failure
 * and completion are read from the repository's thermometer events, and after completion success
 * waits for reconnection if the repeater is not Connected. Every subscription goes into one
 * CompositeDisposable that restarts and onCleared clear.
 */
package com.ixlevex.android.dynamicthermometer.ota.model

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.repository.OTARepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Offset for the second half of a two-device update, so repeater progress 0..100 lands at 50..100
 * on the bar.
 */
const val HALF_PROGRESS = 50

class OTAUpdateViewModel(
    private val otaRepository: OTARepository,
    private val thermometerRepo: ThermometerRepo,
    private val thermometerConnectionInteractor: ThermometerConnectionInteractor,
    val otaUpdateData: OTAUpdateData
) : ViewModel(), LifecycleObserver {

    companion object {
        val TAG: String = OTAUpdateViewModel::class.java.simpleName
    }

    val closeOTAUpdate = SingleLiveEvent<Void>()
    val navigateBack = SingleLiveEvent<Void>()
    val startOTAUpdate = SingleLiveEvent<Void>()
    val restartOTAUpdate = SingleLiveEvent<Void>()
    val otaUpdateSuccess = SingleLiveEvent<Void>()
    val otaUpdatesFailed = SingleLiveEvent<Void>()
    val startCooking = SingleLiveEvent<Void>()
    val startOTAUpdateTroubleshooting = SingleLiveEvent<Void>()
    /**
     * Progress as a fraction 0..1; updatePreparingUpdateStatus reads 0 as no progress yet.
     */
    val otaUpdateProgress = NonNullLiveData(0f)
    val otaUpdateStatus = MutableLiveData<Int>()
    private val disposables = CompositeDisposable()
    /**
     * True from sending the update request until success or failure; restartOTAUpdate does not
     * reset it.
     */
    var isUpdateInProgress = false

    fun closeOTAUpdate() {
        closeOTAUpdate.call()
    }

    fun navigateBack() {
        navigateBack.call()
    }

    fun startOTAUpdate() {
        checkBatteryLevel()
    }

    /**
     * Clearing first disposes all running chains, so callbacks from the previous attempt cannot
     * fire, and clear keeps the composite usable for the new ones. When Connected, the thermometer
     * is loaded once and passed straight to checkOTAUpdates without the hasOTARequiredData wait.
     */
    fun restartOTAUpdate() {
        disposables.clear()
        restartOTAUpdate.call()
        if (thermometerConnectionInteractor.getLastKnownConnectionStatus(otaUpdateData.repeaterId) is Connected) {
            thermometerRepo.loadThermometer(otaUpdateData.repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        otaUpdateFailed(it)
                    },
                    onSuccess = {
                        checkOTAUpdates(it, true)
                    }
                ).also {
                    disposables.add(it)
                }
        } else {
            reconnectThermometerAndRestartOTA()
        }
    }

    private fun reconnectThermometerAndRestartOTA() {
        val lastKnownConnectionStatus =
            thermometerConnectionInteractor.getLastKnownConnectionStatus(otaUpdateData.repeaterId)
        // Read once before subscribing: for ProbeDisconnected or ConnectingProbe no repeater
        // reconnect is requested, and the chain only waits for a Connected status.
        val isProbeDisconnected =
            lastKnownConnectionStatus is ProbeDisconnected || lastKnownConnectionStatus is ConnectingProbe

        thermometerConnectionInteractor
            .subscribeConnectionStatus(false)
            .doOnSubscribe {
                if (!isProbeDisconnected) {
                    thermometerConnectionInteractor.reconnectToRepeater(
                        otaUpdateData.repeaterId,
                        30,
                        true,
                        true
                    )
                }
            }
            .filter {
                // Only a Connected status for this repeater passes; firstOrError takes the first
                // one, and the Single timeout bounds the whole wait to 30 seconds before
                // otaUpdateFailed.
                it.repeaterId == otaUpdateData.repeaterId && it is Connected
            }
            .firstOrError()
            .timeout(30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    otaUpdateFailed(it)
                },
                onSuccess = {
                    observeThermometerRetrievedData(true)
                }
            ).also {
                disposables.add(it)
            }
    }

    fun startCooking() {
        startCooking.call()
    }

    fun startOTAUpdateTroubleshooting() {
        startOTAUpdateTroubleshooting.call()
    }

    /**
     * Fires startOTAUpdate for the UI, then sends the update at once when Connected, or takes the
     * reconnect path, which reaches triggerOTAUpdateProcess only after the download is confirmed.
     */
    private fun checkBatteryLevel() {
        startOTAUpdate.call()
        if (thermometerConnectionInteractor.getLastKnownConnectionStatus(otaUpdateData.repeaterId) is Connected) {
            triggerOTAUpdateProcess()
        } else {
            reconnectThermometerAndRestartOTA()
        }
    }

    private fun triggerOTAUpdateProcess() {
        YLog.debug(TAG, "triggerOTAUpdateProcess() called")
        isUpdateInProgress = true
        // doOnSubscribe sits below subscribeOn, so observeOTAEvents runs on the calling thread
        // before the request is subscribed on io. The request itself only reports errors; success
        // comes from the event stream.
        otaRepository.startOTAUpdate(
            otaUpdateData.repeaterId,
            otaUpdateData.isProduction,
            otaUpdateData.isDebugMode,
            otaUpdateData.otaType,
            otaUpdateData.firmwareVersion
        )
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                observeOTAEvents()
            }
            .subscribeBy(
                onError = {
                    otaUpdateFailed(it)
                }
            ).also {
                disposables.add(it)
            }
    }

    /**
     * Events count only once this repeater reports updateInProgress, and keep flowing while it is
     * in progress and not completed, or when it failed. A failed event becomes an error and leads
     * to otaUpdateFailed. The first other event, for example updateInProgress and updateCompleted
     * both true without updateFailed, completes the stream and calls otaUpdateCompleted.
     */
    private fun observeOTAEvents() {
        updatePreparingUpdateStatus()

        // The repeater filter runs before skipWhile, so skipping ends at the first in-progress
        // event from this repeater.
        otaRepository.getThermometerEvents()
            .filter { it.repeaterId == otaUpdateData.repeaterId }
            .skipWhile { !it.updateInProgress }
            .takeWhile {
                (it.updateInProgress && !it.updateCompleted) || it.updateFailed
            }
            .flatMap {
                if (it.updateFailed) {
                    Observable.error(Throwable("Update failed"))
                } else {
                    Observable.just(it)
                }
            }
            .doOnNext {
                // Runs on the events' thread, before observeOn; this works because
                // updateOTAStatusIfChanged uses postValue.
                updateOTAUpdateStatus(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    otaUpdateFailed(it)
                },
                onComplete = {
                    otaUpdateCompleted()
                },
                onNext = {
                    otaUpdateProgress(it)
                }
            ).also {
                disposables.add(it)
            }
    }

    private fun otaUpdateCompleted() {
        YLog.debug(TAG, "OTA update completed")
        // Already Connected means success at once. Otherwise the status shows reconnecting and
        // success waits for this repeater's updateReconnectionCompleted event, and an error on
        // that wait also counts as success.
        if (thermometerConnectionInteractor.getLastKnownConnectionStatus(otaUpdateData.repeaterId) is Connected) {
            reconnectionCompleted()
        } else {
            updateOTAStatusIfChanged(R.string.ota_in_progress_reconnecting)
            otaRepository.getThermometerEvents()
                .filter { it.repeaterId == otaUpdateData.repeaterId }
                .takeWhile { !it.updateReconnectionCompleted }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        reconnectionCompleted()
                    },
                    onComplete = {
                        reconnectionCompleted()
                    }
                ).also {
                    disposables.add(it)
                }
        }
    }

    /**
     * Takes the first load of this repeater's thermometer that has hasOTARequiredData and checks
     * for updates. With isRetryingOTA false, errors are only logged and the chain ends after the
     * check, since observeOTADownloadCompleted then does nothing.
     */
    private fun observeThermometerRetrievedData(isRetryingOTA: Boolean) {
        YLog.debug(TAG, "observeThermometerRetrievedData() called with: isRetryingOTA = $isRetryingOTA")
        thermometerRepo
            .loadThermometerObservable(otaUpdateData.repeaterId)
            .filter {
                it.hasOTARequiredData
            }
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    YLog.debug(TAG, "observeThermometerRetrievedData failed: ", it)
                    if (isRetryingOTA) {
                        otaUpdateFailed(it)
                    }
                },
                onSuccess = {
                    checkOTAUpdates(it, isRetryingOTA)
                }
            ).also {
                disposables.add(it)
            }
    }

    private fun checkOTAUpdates(thermometer: Thermometer, isRetryingOTA: Boolean) {
        YLog.debug(TAG, "checkOTAUpdates() called with: it = $thermometer")
        otaRepository.checkOTA(thermometer).subscribeBy(
            onError = {
                YLog.debug(TAG, "checkOtaUpdates failed: ", it)
                if (isRetryingOTA) {
                    otaUpdateFailed(it)
                }
            },
            onComplete = {
                observeOTADownloadCompleted(isRetryingOTA)
            }
        ).also {
            disposables.add(it)
        }
    }

    private fun observeOTADownloadCompleted(isRetryingOTA: Boolean) {
        YLog.debug(TAG, "observeOTADownloadCompleted() called with: isRetryingOTA = $isRetryingOTA")
        // Waits for an event with no otaUpdate, or with updateDownloaded and downloadProgress -1
        // or 101; takeUntil completes right after it, which starts the update. The 60-second
        // timeout measures each gap between events, not the whole wait.
        if (isRetryingOTA) {
            otaRepository.getThermometerEvents()
                .takeUntil {
                    it.otaUpdate == null || (it.updateDownloaded && (it.downloadProgress == -1 || it.downloadProgress == 101))
                }
                .timeout(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        otaUpdateFailed(it)
                    },
                    onComplete = {
                        triggerOTAUpdateProcess()
                    }
                ).also {
                    disposables.add(it)
                }
        }
    }

    /**
     * Clears the flag, reports success, then reloads thermometer data and checks for updates again
     * without starting a new update.
     */
    private fun reconnectionCompleted() {
        YLog.debug(TAG, "reconnection after OTA update completed")
        isUpdateInProgress = false
        otaUpdateSuccess.call()
        observeThermometerRetrievedData(false)
    }

    /**
     * Clears the flag and fires otaUpdatesFailed; subscriptions already running are left alone.
     */
    internal fun otaUpdateFailed(throwable: Throwable) {
        YLog.error(TAG, "OTA update failed: ", throwable)
        isUpdateInProgress = false
        otaUpdatesFailed.call()
    }

    private fun otaUpdateProgress(thermometer: Thermometer) {
        // For otaType 0 and progress 40, a probe update gives 20 and a repeater update 50 + 20 =
        // 70, stored as 0.7; with neither flag set nothing changes. Other types pass 0..100
        // straight through.
        when (otaUpdateData.otaType) {
            // Both devices: the probe fills the first half of the progress, the repeater the second
            0 -> {
                if (thermometer.probeUpdateInProgress) {
                    animateProgressUpdate(thermometer.downloadProgress.toFloat() / 2)
                } else if (thermometer.repeaterUpdateInProgress) {
                    animateProgressUpdate(HALF_PROGRESS + (thermometer.downloadProgress.toFloat() / 2))
                }
            }
            else -> {
                animateProgressUpdate(thermometer.downloadProgress.toFloat())
            }
        }
    }

    private fun updateOTAUpdateStatus(thermometer: Thermometer) {
        // Order matters: progress 0 shows a preparing text even while a probe or repeater flag is
        // set, and if no branch matches the status stays.
        when {
            thermometer.downloadProgress == 0 -> updatePreparingUpdateStatus()
            thermometer.probeUpdateInProgress -> updateOTAStatusIfChanged(R.string.ota_in_progress_probe_updating)
            thermometer.repeaterUpdateInProgress -> updateOTAStatusIfChanged(R.string.ota_in_progress_repeater_updating)
        }
    }

    private fun updatePreparingUpdateStatus() {
        // Any otaType other than 0, 1 and 2 leaves the status unchanged.
        when (otaUpdateData.otaType) {
            0 -> {
                // At 0 the probe half has not moved the bar, so the probe text is shown; after it
                // has, the repeater text is used.
                val isProbeFirst = otaUpdateProgress.value == 0f

                if (isProbeFirst) {
                    updateOTAStatusIfChanged(R.string.ota_in_progress_preparing_probe_update)
                } else {
                    updateOTAStatusIfChanged(R.string.ota_in_progress_preparing_repeater_update)
                }
            }
            1 -> updateOTAStatusIfChanged(R.string.ota_in_progress_preparing_repeater_update)
            2 -> updateOTAStatusIfChanged(R.string.ota_in_progress_preparing_probe_update)
        }
    }

    private fun animateProgressUpdate(newProgress: Float) {
        YLog.debug(
            TAG,
            "animateProgressUpdate with newProgress = $newProgress, currentProgress = ${otaUpdateProgress.value.toLong()}"
        )
        otaUpdateProgress.value = newProgress / 100
    }

    private fun updateOTAStatusIfChanged(newStatus: Int) {
        val currentStatus = otaUpdateStatus.value

        // Posts only when the status id differs from the one held.
        if (currentStatus == null || currentStatus != newStatus) {
            otaUpdateStatus.postValue(newStatus)
        }
    }

    override fun onCleared() {
        super.onCleared()
        YLog.debug(TAG, "onCleared")
        disposables.clear()
        otaRepository.clearDisposables()
    }
}
