/*
 * Receives the Nordic DFU library's callbacks for one probe firmware update and mirrors each stage
 * onto the shared Thermometer object. It writes progress and status flags, then pushes the object
 * through the repository's thermometerPublishSubject. Each overridden callback disposes the
 * repository's pending OTA timeout, so any reported DFU event counts as activity. On completion
 * the listener either marks the whole update finished or, when a repeater update follows, resets
 * progress and hands over to the repository's connection watching. Abort and error mark the update
 * failed. Completion, abort and error all unregister this listener, so an instance serves a single
 * DFU run.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.data.local.OTALocalDataStore
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateHardware

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import no.nordicsemi.android.error.GattError

// Follows the DFU progress of the probe firmware update and publishes the thermometer state.
class ProbeOtaProgressListener(
    private val repository: OTARepositoryImpl,
    private val probeOTAFilePath: String,
    private val probeUpdateTypeAndDevice: String?,
    private val noRepeaterOTA: Boolean,
    private val thermometer: Thermometer,
    private val repeaterOTAFilePath: String?,
    private val repeaterUpdateTypeAndDevice: String?,
    private val feedback: Int
) : DfuProgressListenerAdapter() {

        /**
         * The connection and stage callbacks from here through onDeviceDisconnecting only log and
         * cancel the timeout. They leave the thermometer untouched and publish nothing, so
         * observers see no change until progress, completion or failure.
         */
        override fun onDeviceConnecting(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_DEVICE_CONNECTING")
            repository.otaTimeoutDisposable?.dispose()
        }

        override fun onDeviceConnected(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_DEVICE_CONNECTED")
            repository.otaTimeoutDisposable?.dispose()
        }

        override fun onDeviceDisconnected(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_DEVICE_DISCONNECTED")
            repository.otaTimeoutDisposable?.dispose()
        }

        override fun onDfuProcessStarting(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_START_DOWNLOADING")
            repository.otaTimeoutDisposable?.dispose()
        }

        override fun onDfuProcessStarted(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_START_DOWNLOAD")
            repository.otaTimeoutDisposable?.dispose()
        }

        override fun onEnablingDfuMode(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_ENABLE_DFU_MODE")
            repository.otaTimeoutDisposable?.dispose()
        }

        override fun onFirmwareValidating(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_FIRMWARE_VALIDATING")
            repository.otaTimeoutDisposable?.dispose()
        }

        override fun onDeviceDisconnecting(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_DEVICE_DISCONNECTING")
            repository.otaTimeoutDisposable?.dispose()
        }

        override fun onDfuCompleted(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_DOWNLOAD_FINISH")
            repository.otaTimeoutDisposable?.dispose()

            // The analytics event is sent only when a version can be read from the probe file
            // path. If it cannot, tracking is skipped and the rest of the completion handling
            // still runs.
            OTALocalDataStore.getVersionFromFilePath(probeOTAFilePath)?.let {
                ThermometerAnalytics.trackThermometerOta(
                    "thermometer_ota_update_complete",
                    thermometer,
                    ThermometerOtaUpdateHardware.PROBE,
                    it,
                    thermometer.probeFirmwareVersion,
                    null,
                    null,
                    probeOTAFilePath
                )
            }
            // Probe OTA data cleanup runs before the branch, so it happens whether or not a
            // repeater update follows.
            repository.shouldCleanupOTAData(probeOTAFilePath, probeUpdateTypeAndDevice)
            // With no repeater update, the whole OTA is done. The thermometer gets the same
            // terminal flags and downloadProgress value that the abort and error paths set, just
            // without updateFailed.
            if (noRepeaterOTA) {
                repository.clearOTAUpdate(thermometer)

                thermometer.updateInProgress = false
                thermometer.probeUpdateInProgress = false
                thermometer.updateCompleted = true
                thermometer.downloadProgress = 101
            } else { // CASE: Probe OTA Complete - SHOW CONNECTING TO PUCK
                thermometer.updateInProgress = true
                thermometer.probeUpdateInProgress = false
                thermometer.updateCompleted = false
                thermometer.downloadProgress = 0
            }
            // Publishing happens after every flag is written, so subscribers receive one
            // consistent snapshot.
            repository.thermometerPublishSubject.onNext(thermometer)

            // This runs in both branches. When noRepeaterOTA is true, the repeater path and type
            // passed here may be null.
            repository.observeConnectionChanges(
                thermometer,
                repeaterOTAFilePath,
                repeaterUpdateTypeAndDevice
            )
            // Unregistering the dfu progress listener
            DfuServiceListenerHelper.unregisterProgressListener(
                repository.app.applicationContext,
                this
            )
        }

        /**
         * Unlike onError, the abort path reports the constructor's feedback value and a fixed
         * reason. It also leaves the OTA files and the repository's OTA update record in place.
         */
        override fun onDfuAborted(deviceAddress: String) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_DOWNLOAD_FAIL")
            repository.otaTimeoutDisposable?.dispose()

            OTALocalDataStore.getVersionFromFilePath(probeOTAFilePath)?.let {
                ThermometerAnalytics.trackThermometerOta(
                    "thermometer_ota_update_failure",
                    thermometer,
                    ThermometerOtaUpdateHardware.PROBE,
                    it,
                    thermometer.probeFirmwareVersion,
                    feedback,
                    "Dfu Aborted",
                    probeOTAFilePath
                )
            }

            thermometer.updateInProgress = false
            thermometer.probeUpdateInProgress = false
            thermometer.updateCompleted = true
            thermometer.updateFailed = true
            thermometer.downloadProgress = 101

            // updateReconnectionCompleted is set only in the abort and error paths. Completion
            // leaves it unchanged.
            thermometer.updateReconnectionCompleted = true
            repository.thermometerPublishSubject.onNext(thermometer)
            DfuServiceListenerHelper.unregisterProgressListener(
                repository.app.applicationContext,
                this
            )
        }

        /**
         * Called repeatedly during the transfer. Each call rewrites only the in-progress flags and
         * the percentage, leaving updateCompleted and updateFailed as they were, then republishes.
         */
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            YLog.debug(OTARepositoryImpl.TAG, "PROBE OTA_START_DOWNLOAD: $percent")
            repository.otaTimeoutDisposable?.dispose()
            thermometer.updateInProgress = true
            thermometer.probeUpdateInProgress = true
            thermometer.downloadProgress = percent
            repository.thermometerPublishSubject.onNext(thermometer)
        }

        /**
         * Here the DFU error code takes the place that abort gives to feedback in analytics,
         * paired with its GattError.parse text. For example, the same code appears both raw and
         * parsed in the log lines below.
         */
        override fun onError(
            deviceAddress: String,
            error: Int,
            errorType: Int,
            message: String
        ) {
            YLog.debug(
                OTARepositoryImpl.TAG,
                "PROBE OTA_DOWNLOAD_FAIL, error = $error, errorType = $errorType"
            )
            YLog.debug(OTARepositoryImpl.TAG, "Parsed error: ${GattError.parse(error)}")
            repository.otaTimeoutDisposable?.dispose()

            OTALocalDataStore.getVersionFromFilePath(probeOTAFilePath)?.let {
                ThermometerAnalytics.trackThermometerOta(
                    "thermometer_ota_update_failure",
                    thermometer,
                    ThermometerOtaUpdateHardware.PROBE,
                    it,
                    thermometer.probeFirmwareVersion,
                    error,
                    GattError.parse(error),
                    probeOTAFilePath
                )
            }

            thermometer.updateInProgress = false
            thermometer.probeUpdateInProgress = false
            thermometer.updateCompleted = true
            thermometer.updateFailed = true
            thermometer.downloadProgress = 101

            thermometer.updateReconnectionCompleted = true
            repository.thermometerPublishSubject.onNext(thermometer)

            // Cleanup file
            repository.shouldCleanupOTAData(probeOTAFilePath, probeUpdateTypeAndDevice)
            // The repeater file is cleaned up only when a repeater update was planned. The !!
            // means repeaterOTAFilePath must be non-null whenever noRepeaterOTA is false.
            if (!noRepeaterOTA) {
                repository.shouldCleanupOTAData(repeaterOTAFilePath!!, repeaterUpdateTypeAndDevice)
            }
            // Unlike the completion path, this call passes true as a second argument, after both
            // files have been cleaned up.
            repository.clearOTAUpdate(thermometer, true)
            // Unregistering comes last, after the failure state has been published and the cleanup
            // done.
            DfuServiceListenerHelper.unregisterProgressListener(
                repository.app.applicationContext,
                this
            )
        }
    }
