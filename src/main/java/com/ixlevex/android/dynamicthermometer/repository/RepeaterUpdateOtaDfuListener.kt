/*
 * Listens to DFU progress for a repeater (dock) firmware update, writes each stage into one shared
 * Thermometer object and republishes it through the OTA repository's thermometerPublishSubject.
 * Every callback first disposes the repository's pending OTA timeout subscription, so any event
 * from the DFU service cancels it. The three end callbacks (completed, aborted, error) send an
 * analytics event when a version can be read from the firmware file path, set the final flags with
 * downloadProgress 101, and unregister this listener. Completion also clears OTA data, unpairs the
 * repeater if it is still bonded, and reconnects it once the bond is gone.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.data.local.OTALocalDataStore
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateHardware

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import no.nordicsemi.android.error.GattError

/**
 * Takes the firmware file path, the thermometer whose repeater is being updated, a key passed on
 * to shouldCleanupOTAData, and a feedback code sent as the error value when the DFU is aborted.
 * The thermometer is changed in place and passed to onNext each time, so every subscriber receives
 * this same instance.
 */
class RepeaterUpdateOtaDfuListener(
    private val otaRepository: OTARepositoryImpl,
    private val repeaterOtaFilePath: String,
    private val thermometer: Thermometer,
    private val repeaterUpdateTypeAndDevice: String?,
    private val feedback: Int
) : DfuProgressListenerAdapter() {

    /**
     * Like every callback here, it disposes the repository's OTA timeout subscription, so any DFU
     * event cancels it. When the field is null, the safe call does nothing.
     */
    override fun onDeviceConnecting(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_DEVICE_CONNECTING")
        otaRepository.otaTimeoutDisposable?.dispose()
    }

    override fun onDeviceConnected(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_DEVICE_CONNECTED")
        otaRepository.otaTimeoutDisposable?.dispose()
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_DEVICE_DISCONNECTED")
        otaRepository.otaTimeoutDisposable?.dispose()
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_START_DOWNLOAD")
        otaRepository.otaTimeoutDisposable?.dispose()
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_START_DOWNLOAD")
        otaRepository.otaTimeoutDisposable?.dispose()
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_ENABLE_DFU_MODE")
        otaRepository.otaTimeoutDisposable?.dispose()
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_FIRMWARE_VALIDATING")
        otaRepository.otaTimeoutDisposable?.dispose()
    }

    override fun onDeviceDisconnecting(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_DEVICE_DISCONNECTING")
        otaRepository.otaTimeoutDisposable?.dispose()
    }

    override fun onDfuCompleted(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_DOWNLOAD_FINISH")
        otaRepository.otaTimeoutDisposable?.dispose()
        // The version parsed from the file path is used only for analytics. When it is null,
        // tracking is skipped but the rest of completion still runs.
        val updateVersion = OTALocalDataStore.getVersionFromFilePath(repeaterOtaFilePath)
        updateVersion?.let {
            ThermometerAnalytics.trackThermometerOta(
                "thermometer_ota_update_complete",
                thermometer,
                ThermometerOtaUpdateHardware.DOCK,
                it,
                thermometer.repeaterFirmwareVersion,
                null,
                null,
                repeaterOtaFilePath,
            )
        }
        // Sets the final state: not updating, completed, and downloadProgress 101. That value lies
        // outside the 0 to 100 percents written by onProgressChanged. The abort and error paths
        // set the same value and also set updateFailed.
        thermometer.updateInProgress = false
        thermometer.repeaterUpdateInProgress = false
        thermometer.updateCompleted = true
        thermometer.downloadProgress = 101
        // Subscribers receive the final state before the OTA files and update record are cleared
        // and the repeater and probe are marked disconnected.
        otaRepository.thermometerPublishSubject.onNext(thermometer)
        otaRepository.shouldCleanupOTAData(repeaterOtaFilePath, repeaterUpdateTypeAndDevice)
        otaRepository.clearOTAUpdate(thermometer)
        otaRepository.setRepeaterAndProbeToDisconnected(thermometer.repeaterId)

        // A null bonded list counts as not bonded. isNullOrEmpty on the null result makes the
        // condition false, so the else branch reconnects at once.
        val pairedThermometers = BluetoothInteractor.getBondedThermometers()
        if (!pairedThermometers?.filter { it.address == thermometer.repeaterId }.isNullOrEmpty()) {
            BluetoothInteractor.unpairDevice(thermometer.repeaterId)
            // Retries until the repeater no longer shows up among the bonded devices
            val unpairedDisposable = Completable.fromAction {
                val devices = BluetoothInteractor.getBondedThermometers()
                if (!devices?.filter { it.address == thermometer.repeaterId }.isNullOrEmpty()) {
                    throw Exception()
                }
            }.retry().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                otaRepository.reconnectRepeaterAndObserveConnectionChanges(thermometer)
            }
            otaRepository.disposables.add(unpairedDisposable)
        } else {
            otaRepository.reconnectRepeaterAndObserveConnectionChanges(thermometer)
        }
        // Unregistering comes after all completion work, so this instance gets no further DFU
        // events.
        DfuServiceListenerHelper.unregisterProgressListener(
            otaRepository.app.applicationContext,
            this
        )
    }

    /**
     * Marks the update failed and reconnection completed, republishes, then unregisters. Unlike
     * onError, it does not call shouldCleanupOTAData or clearOTAUpdate.
     */
    override fun onDfuAborted(deviceAddress: String) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_DOWNLOAD_FAIL")
        otaRepository.otaTimeoutDisposable?.dispose()
        val updateVersion = OTALocalDataStore.getVersionFromFilePath(repeaterOtaFilePath)
        updateVersion?.let {
            ThermometerAnalytics.trackThermometerOta(
                "thermometer_ota_update_failure",
                thermometer,
                ThermometerOtaUpdateHardware.DOCK,
                it,
                thermometer.repeaterFirmwareVersion,
                feedback,
                "Dfu aborted",
                repeaterOtaFilePath,
            )
        }
        thermometer.updateInProgress = false
        thermometer.repeaterUpdateInProgress = false
        thermometer.updateCompleted = true
        thermometer.updateFailed = true
        thermometer.downloadProgress = 101
        thermometer.updateReconnectionCompleted = true
        otaRepository.thermometerPublishSubject.onNext(thermometer)
        DfuServiceListenerHelper.unregisterProgressListener(
            otaRepository.app.applicationContext,
            this
        )
    }

    /**
     * Each progress event sets both in-progress flags again, stores the raw percent and
     * republishes. Subscribers therefore get one emission per DFU progress event.
     */
    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        currentPart: Int,
        partsTotal: Int
    ) {
        YLog.debug(OTARepositoryImpl.TAG, "DOCK OTA_START_DOWNLOAD: $percent")
        otaRepository.otaTimeoutDisposable?.dispose()
        thermometer.updateInProgress = true
        thermometer.repeaterUpdateInProgress = true
        thermometer.downloadProgress = percent
        otaRepository.thermometerPublishSubject.onNext(thermometer)
    }

    /**
     * Reports the raw GATT error code together with the text from GattError.parse. It then clears
     * OTA data like completion, but passes true to clearOTAUpdate and neither marks the repeater
     * disconnected nor unpairs or reconnects it.
     */
    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String) {
        YLog.debug(
            OTARepositoryImpl.TAG,
            "DOCK OTA_DOWNLOAD_FAIL, error = $error, errorType = $errorType"
        )
        YLog.debug(OTARepositoryImpl.TAG, "Parsed error: ${GattError.parse(error)}")
        otaRepository.otaTimeoutDisposable?.dispose()
        val updateVersion = OTALocalDataStore.getVersionFromFilePath(repeaterOtaFilePath)
        updateVersion?.let {
            ThermometerAnalytics.trackThermometerOta(
                "thermometer_ota_update_failure",
                thermometer,
                ThermometerOtaUpdateHardware.DOCK,
                it,
                thermometer.repeaterFirmwareVersion,
                error,
                GattError.parse(error),
                repeaterOtaFilePath,
            )
        }
        thermometer.updateInProgress = false
        thermometer.repeaterUpdateInProgress = false
        thermometer.updateCompleted = true
        thermometer.updateFailed = true
        thermometer.downloadProgress = 101
        thermometer.updateReconnectionCompleted = true
        otaRepository.thermometerPublishSubject.onNext(thermometer)
        otaRepository.shouldCleanupOTAData(repeaterOtaFilePath, repeaterUpdateTypeAndDevice)
        otaRepository.clearOTAUpdate(thermometer, true)
        DfuServiceListenerHelper.unregisterProgressListener(
            otaRepository.app.applicationContext,
            this
        )
    }
}
