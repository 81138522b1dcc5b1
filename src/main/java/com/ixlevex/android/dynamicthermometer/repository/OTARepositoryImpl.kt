/*
 * Checks, downloads and flashes firmware for a paired repeater and probe, and reports every state
 * change by pushing a Thermometer through one PublishSubject. checkOTA asks the remote store for
 * upgrade instructions and stores them. On success downloadOTA fetches signature files per
 * channel, and per-firmware handler objects take over from there. On failure checkOTA either
 * republishes the stored update or falls back to firmware zips bundled in the app assets.
 * startOTAUpdate and the asset fallback both run internalStartOTAUpdate, which looks up file paths
 * kept in otaLocalDataStore under keys like "release-<deviceId>", flashes the probe first and
 * hands over to DFU listeners. Those listeners come back through the internal reconnect and
 * cleanup methods here. The instance owns shared state: a CompositeDisposable, one
 * connection-status watch, one 60-second update watchdog, and files under private directories
 * named thermometerOTA_<channel>/<deviceId>.
 */
package com.ixlevex.android.dynamicthermometer.repository

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.goterl.lazysodium.LazySodiumAndroid
import com.goterl.lazysodium.SodiumAndroid
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore
import com.ixlevex.android.data.feature.thermometer.mapper.ThermometerDataMapper
import com.ixlevex.android.data.feature.thermometer.model.OTAUpdateDto
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.local.ApiKeysLocalStore
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.core.events.type.DeviceType
import com.ixlevex.android.dynamicthermometer.data.local.OTALocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.data.remote.model.DeviceDto
import com.ixlevex.android.dynamicthermometer.remote.OTARemoteDataStore
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.utils.OTADownloadTask
import com.ixlevex.android.dynamicthermometer.wrapper.PcpThermometerApi
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateHardware
import com.ixlevex.android.util.retryCount
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlin.jvm.internal.Ref
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.utils.getFileNameFromUrl

/**
 * Handler and listener objects built here receive this repository as an argument. They reach back
 * through its internal members, such as clearOTAUpdate, shouldCleanupOTAData,
 * otaSignatureVerification and observeConnectionChanges.
 */
class OTARepositoryImpl constructor(
    internal val app: Context,
    internal val otaLocalDataStore: OTALocalDataStore,
    private val otaRemoteDataStore: OTARemoteDataStore,
    private val thermometerLocalDataStore: ThermometerLocalDataStore,
    private val pcpThermometerApi: PcpThermometerApi,
    private val connectionInteractor: ThermometerConnectionInteractor
) : OTARepository {
    /**
     * Holds most subscriptions started here. clearDisposables calls clear(), which disposes them
     * but leaves the composite usable for later additions.
     */
    val disposables = CompositeDisposable()
    /**
     * At most one connection-status watch is kept. observeConnectionChanges disposes the previous
     * one before replacing it, and continueProbeConnectedAfterUpdate disposes it once a Connected
     * status arrives.
     */
    var connectionStatusDisposable: Disposable? = null
    /**
     * Watchdog for a running update. internalStartOTAUpdate only starts a new one when this is
     * null or already disposed, and clearOTAUpdate disposes it.
     */
    var otaTimeoutDisposable: Disposable? = null
    /**
     * Most changes are published by mutating the caller's Thermometer and emitting that same
     * instance. The connection handlers emit copies instead. A PublishSubject replays nothing, so
     * subscribers only see events emitted after they subscribe.
     */
    val thermometerPublishSubject: PublishSubject<Thermometer> = PublishSubject.create()

    override fun getThermometerEvents(): Observable<Thermometer> {
        return thermometerPublishSubject
    }

    override fun clearDisposables() {
        disposables.clear()
    }

    /*
    * gets update request for given thermometer
    */
    private fun internalCheckOTAUpdate(repeaterId: String, devices: List<DeviceDto>): Single<OTAUpdateDto> {
        // The SDK version and device list are sent together. A reply is then passed through
        // retryCount(1) before the side effects in doAfterSuccess run, so those effects only
        // follow a final successful reply.
        return otaRemoteDataStore.checkOTAUpdate(pcpThermometerApi.sdkVersion(), devices)
            .map { otaDto ->
                if (otaDto.appUpdateRequired == null &&
                    otaDto.forceFirmwareUpdate == null &&
                    otaDto.upgradeInstructions == null
                ) {
                    // A reply with all three fields null becomes an error. With OTAUpdateDto(null,
                    // null, null) the retry is attempted, and the caller's doOnError then takes
                    // the local fallback path instead of publishing an empty update.
                    throw Throwable()
                }
                otaDto
            }
            .retryCount(1)
            .doAfterSuccess { otaDto ->
                if (!otaDto.upgradeInstructions.isNullOrEmpty()) {
                    // Non-empty instructions are persisted for the repeater in a fire-and-forget
                    // write on the io scheduler. loadLocalOTAUpdate later reads this stored copy.
                    thermometerLocalDataStore.updateOTAUpdate(repeaterId, otaDto)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                        .let(disposables::add)
                } else {
                    // With null or empty instructions, the stored entity is loaded only to get its
                    // repeater and probe ids, so that otaLocalDataStore.clearDeviceOTA can drop
                    // OTA data for both devices.
                    thermometerLocalDataStore.loadThermometer(repeaterId)
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(
                            onSuccess = {
                                otaLocalDataStore.clearDeviceOTA(
                                    repeaterId = it.repeaterId,
                                    probeId = it.probeId
                                )
                            }
                        )
                }
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Completes or fails with the remote check only. Downloading, the local fallback and any
     * flashing are side effects started from the callbacks. doOnError does not swallow the error,
     * so the returned Completable still fails after the fallback is kicked off.
     */
    override fun checkOTA(thermometer: Thermometer): Completable {
        YLog.debug(TAG, "checkOTA() called with: thermometer = $thermometer")
        // The repeater entry comes first, then the probe. Each DeviceDto pairs a model number with
        // the installed firmware version.
        val devices = arrayListOf(
            DeviceDto(
                thermometer.repeaterModelNumber,
                thermometer.repeaterFirmwareVersion
            ),
            DeviceDto(thermometer.probeModelNumber, thermometer.probeFirmwareVersion)
        )
        return internalCheckOTAUpdate(thermometer.repeaterId, devices)
            .doOnSuccess {
                // This must be assigned before downloadOTA runs, because downloadOTA reads
                // thermometer.otaUpdate with a non-null assertion.
                thermometer.otaUpdate = it
                thermometerPublishSubject.onNext(thermometer)
                downloadOTA(thermometer)
            }
            .doOnError {
                // The stored update is loaded on its own io subscription, and the outcome is
                // published independently of the returned Completable.
                loadLocalOTAUpdate(thermometer.repeaterId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // A stored update without instructions is the case where the asset
                        // fallback is considered. It also covers the all-null result that
                        // loadLocalOTAUpdate returns after finding both firmwares already at the
                        // listed versions.
                        if (it != null && it.upgradeInstructions == null) {
                            // shouldDoOTAFromAssets both decides and prepares. When it returns
                            // true it has already copied the asset zips and recorded their paths
                            // under "release-<deviceId>".
                            if (shouldDoOTAFromAssets(thermometer)) {
                                thermometer.otaUpdate = OTAUpdateDto(false, false, null)
                                thermometerPublishSubject.onNext(thermometer)
                                // isProduction = true makes internalStartOTAUpdate read the
                                // "release-<deviceId>" keys written by shouldDoOTAFromAssets.
                                // otaType 0 tries the probe first and then the repeater.
                                internalStartOTAUpdate(
                                    thermometer,
                                    isProduction = true,
                                    debugMode = false,
                                    otaType = 0,
                                    firmwareVersion = null
                                )
                            } else {
                                // Nothing newer is bundled, so the update is reported as completed
                                // with no update attached.
                                thermometer.otaUpdate = null
                                thermometer.updateCompleted = true
                                thermometerPublishSubject.onNext(thermometer)
                            }
                        } else {
                            // Stored instructions are republished as they are, and no download is
                            // started from this path.
                            thermometer.otaUpdate = it
                            thermometerPublishSubject.onNext(thermometer)
                        }
                    }, {
                        // If the stored entity cannot be loaded at all, the same asset decision is
                        // made as for a stored update without instructions.
                        if (shouldDoOTAFromAssets(thermometer)) {
                            thermometer.otaUpdate = OTAUpdateDto(false, false, null)
                            thermometerPublishSubject.onNext(thermometer)
                            internalStartOTAUpdate(
                                thermometer,
                                isProduction = true,
                                debugMode = false,
                                otaType = 0,
                                firmwareVersion = null
                            )
                        } else {
                            thermometer.otaUpdate = null
                            thermometer.updateCompleted = true
                            thermometerPublishSubject.onNext(thermometer)
                        }
                    })
                    .let(disposables::add)
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Compares the bundled firmware versions with the installed ones as numbers. For example,
     * installed "1.5" against bundled 1.6 means an update. An installed version that does not
     * parse as a Double, such as "1.2.3", never counts as needing one. For each device that needs
     * it, the bundled zip is copied into the release directory and its path is recorded.
     */
    private fun shouldDoOTAFromAssets(thermometer: Thermometer): Boolean {
        val localFiles = otaLocalDataStore.getLocalOTAFiles(
            dockModelNumber = thermometer.repeaterModelNumber,
            probeModelNumber = thermometer.probeModelNumber
        )
        val localRepVersion = localFiles.first
        val localProbeVersion = localFiles.second

        val repeaterVersionCode = thermometer.repeaterFirmwareVersion.toDoubleOrNull()
        val repeaterNeedUpdate = localRepVersion != null &&
            repeaterVersionCode != null &&
            localRepVersion > repeaterVersionCode

        val probeVersionCode = thermometer.probeFirmwareVersion.toDoubleOrNull()
        val probeNeedUpdate = localProbeVersion != null &&
            probeVersionCode != null &&
            localProbeVersion > probeVersionCode

        // Returning here leaves existing release files for both devices untouched.
        if (!repeaterNeedUpdate && !probeNeedUpdate) {
            return false
        }
        // Both device directories are cleared as soon as either device needs an update, so a stale
        // zip for the other device cannot be picked up later.
        val filePath = app.getDir("thermometerOTA_release", Context.MODE_PRIVATE).path
        val repeaterFilePath = "$filePath/${thermometer.repeaterId}"
        val probeFilePath = "$filePath/${thermometer.probeId}"
        File(repeaterFilePath).deleteRecursively()
        File(probeFilePath).deleteRecursively()
        if (repeaterNeedUpdate) {
            // For repeater id "R1" and bundled version 1.6 this gives
            // ".../thermometerOTA_release/R1/pcp_repeater_ota_firmware_v1.6.zip". It is copied
            // from the asset "thermometerOTA/<model>/pcp_repeater_ota_firmware_v1.6.zip".
            val destPath = File("$filePath/${thermometer.repeaterId}", "${DEBUG_REPEATER_FIRMWARE}v$localRepVersion.zip").path
            copyFromAToB(
                "thermometerOTA/${thermometer.repeaterModelNumber}/${DEBUG_REPEATER_FIRMWARE}v$localRepVersion.zip",
                repeaterFilePath,
                destPath
            )
            // The "release-" prefix matches the key that internalStartOTAUpdate builds when
            // isProduction is true.
            otaLocalDataStore.setOTAFilePath("release-${thermometer.repeaterId}", destPath)
        }
        if (probeNeedUpdate) {
            // This follows the same naming as the repeater, with the probe prefix and the probe's
            // own id directory.
            val destPath = File("$filePath/${thermometer.probeId}", "${DEBUG_PROBE_FIRMWARE}v$localProbeVersion.zip").path
            copyFromAToB(
                "thermometerOTA/${thermometer.probeModelNumber}/${DEBUG_PROBE_FIRMWARE}v$localProbeVersion.zip",
                probeFilePath,
                destPath
            )
            otaLocalDataStore.setOTAFilePath("release-${thermometer.probeId}", destPath)
        }
        return true
    }

    /**
     * Requires thermometer.otaUpdate to be set. Downloads only start when both forceFirmwareUpdate
     * and upgradeInstructions are present, and otherwise the update is cleared. Each instruction
     * with firmware increments updateInProgress. If no instruction had any firmware, the update is
     * cleared after the loop.
     */
    private fun downloadOTA(thermometer: Thermometer) {
        YLog.debug(TAG, "downloadOTA() called with: thermometer = ${thermometer.repeaterId}")
        val otaUpdate = thermometer.otaUpdate!!
        if (otaUpdate.forceFirmwareUpdate != null && otaUpdate.upgradeInstructions != null) {
            var updateInProgress = 0
            // With the constant comparisons, any channel other than "release" takes this branch.
            // It is marked as downloaded at progress 101 without fetching anything.
            otaUpdate.upgradeInstructions!!.forEach { upgradeInstruction ->
                if (upgradeInstruction.channel != "release" &&
                    ("release" != "debug" || "release" != "qa" || "release" != "releaseDev")
                ) {
                    thermometer.updateDownloaded = true
                    thermometer.downloadProgress = 101
                    thermometerPublishSubject.onNext(thermometer)
                } else {
                    // Only the release channel reaches here, so files land under
                    // thermometerOTA_release/<deviceId>.
                    val filePath = app.getDir("thermometerOTA_${upgradeInstruction.channel}", Context.MODE_PRIVATE).path
                    val repeaterFilePath = "$filePath/${thermometer.repeaterId}"
                    val probeFilePath = "$filePath/${thermometer.probeId}"
                    // Old files for both devices are removed before new downloads are written into
                    // the same directories.
                    File(repeaterFilePath).deleteRecursively()
                    File(probeFilePath).deleteRecursively()
                    val newRepeaterFilePath = "$filePath/${thermometer.repeaterId}"
                    val newProbeFilePath = "$filePath/${thermometer.probeId}"

                    YLog.debug(TAG, "downloadOTA() repeaterFilePath = $newRepeaterFilePath, probeFilePath = $newProbeFilePath")
                    if (upgradeInstruction.firmware.isNotEmpty()) {
                        updateInProgress++
                        val firmwareToDownloadSize = Ref.IntRef().apply { element = upgradeInstruction.firmware.size }
                        upgradeInstruction.firmware.forEach { firmwareDto ->
                            val repeaterFirmware = firmwareDto.description.contains("repeater", true)
                            val task = OTADownloadTask(
                                otaDownloadUrl = firmwareDto.signatureUri,
                                otaDownloadSaveName = getFileNameFromUrl(firmwareDto.signatureUri),
                                otaDownloadSavePath = when {
                                    repeaterFirmware -> newRepeaterFilePath
                                    else -> newProbeFilePath
                                }
                            )
                            // The signature's expected location on disk, handed to both handlers.
                            val savedSigFile = File(task.savePath, task.saveName)
                            // One connection per download, with results observed on the main
                            // thread.
                            task.download(maxConCurrency = 1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError = {
                                        DownloadFailureHandler(
                                            isRepeaterDownload = repeaterFirmware,
                                            firmware = firmwareDto,
                                            signatureFile = savedSigFile,
                                            downloadTasksCount = firmwareToDownloadSize,
                                            thermometer = thermometer,
                                            repository = this
                                        ).invoke(it)
                                    },
                                    onComplete = {
                                        FirmwareDownloadAction(
                                            firmware = firmwareDto,
                                            isRepeaterDownload = repeaterFirmware,
                                            repeaterFilePath = newRepeaterFilePath,
                                            probeFilePath = newProbeFilePath,
                                            thermometer = thermometer,
                                            downloadTasksCount = firmwareToDownloadSize,
                                            signatureFile = savedSigFile,
                                            repository = this,
                                            upgradeInstruction = upgradeInstruction
                                        ).invoke()
                                    }
                                )
                        }
                    }
                }
            }
            // updateInProgress is 0 only when no instruction had any firmware entries.
            if (updateInProgress == 0) {
                clearOTAUpdate(thermometer = thermometer)
            }
        } else {
            clearOTAUpdate(thermometer = thermometer)
        }
    }

    @JvmOverloads
    internal fun clearOTAUpdate(thermometer: Thermometer, updateInvalid: Boolean = false) {
        YLog.debug(TAG, "clearOTAUpdate - repeaterId: ${thermometer.repeaterId}, updateInvalid: $updateInvalid")
        otaTimeoutDisposable?.dispose()
        var filePath = app.getDir("thermometerOTA_debug", Context.MODE_PRIVATE).path
        File(filePath + "/${thermometer.repeaterId}").deleteRecursively()
        File(filePath + "/${thermometer.probeId}").deleteRecursively()
        filePath = app.getDir("thermometerOTA_development", Context.MODE_PRIVATE).path
        File(filePath + "/${thermometer.repeaterId}").deleteRecursively()
        File(filePath + "/${thermometer.probeId}").deleteRecursively()
        filePath = app.getDir("thermometerOTA_release", Context.MODE_PRIVATE).path
        File(filePath + "/${thermometer.repeaterId}").deleteRecursively()
        File(filePath + "/${thermometer.probeId}").deleteRecursively()
        // Fire-and-forget write on io, not added to disposables.
        thermometerLocalDataStore.updateOTAUpdate(thermometer.repeaterId, null)
            .subscribeOn(Schedulers.io())
            .subscribe()
        thermometer.otaUpdate = null
        thermometer.updateInProgress = false
        thermometer.updateCompleted = !updateInvalid
        thermometerPublishSubject.onNext(thermometer)
    }

    /**
     * Resets the stored repeater and probe connection state for this repeater.
     */
    internal fun setRepeaterAndProbeToDisconnected(repeaterId: String) {
        thermometerLocalDataStore.resetRepeaterAndProbeConnectionForId(repeaterId)
            .subscribeOn(Schedulers.io())
            .subscribe()
            .let(disposables::add)
    }

    companion object {
        val TAG = OTARepositoryImpl::class.java.simpleName

        private const val DEBUG_PROBE_FIRMWARE = "pcp_probe_ota_firmware_"
        private const val DEBUG_REPEATER_FIRMWARE = "pcp_repeater_ota_firmware_"
        /**
         * Seconds. Used both as the reconnect timeout and as the timeout on connection-status
         * events.
         */
        private const val CONNECTION_TIMEOUT = 30L

        // one minute timeout of OTA update
        const val OTA_UPDATE_CALLBACK_TIMEOUT = 60L
    }

    /**
     * Loads the stored entity and maps it to the domain model, then starts the update as a side
     * effect. The Completable completes once the update has been started. A failed load surfaces
     * as an error.
     */
    override fun startOTAUpdate(
        repeaterId: String,
        isProduction: Boolean,
        debugMode: Boolean,
        otaType: Int,
        firmwareVersion: String?
    ): Completable {
        return thermometerLocalDataStore.loadThermometer(repeaterId)
            .map {
                ThermometerDataMapper().entityToDomain(it)
            }
            .doOnSuccess { thermometer ->
                internalStartOTAUpdate(thermometer, isProduction, debugMode, otaType, firmwareVersion)
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun internalStartOTAUpdate(thermometer: Thermometer, isProduction: Boolean, debugMode: Boolean, otaType: Int, firmwareVersion: String?) {
        // isDisposed != false is true when there is no watchdog or it has finished. A running
        // watchdog is not restarted, so a second start within 60 seconds shares the first
        // deadline.
        if (otaTimeoutDisposable?.isDisposed != false) {
            otaTimeoutDisposable?.dispose()
            otaTimeoutDisposable = Completable.timer(OTA_UPDATE_CALLBACK_TIMEOUT, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // After 60 seconds without clearOTAUpdate disposing the timer, the update is
                    // reported as failed and completed with progress 101.
                    thermometer.updateInProgress = false
                    thermometer.probeUpdateInProgress = false
                    thermometer.updateCompleted = true
                    thermometer.updateFailed = true
                    thermometer.downloadProgress = 101
                    thermometer.updateReconnectionCompleted = true
                    thermometerPublishSubject.onNext(thermometer)
                }.also(disposables::add)
        }
        // Assigned in both branches below. The non-debug branch reads it from otaLocalDataStore.
        val probeOTAFilePath: String
        var repeaterOTAFilePath: String? = null
        var probeUpdateTypeAndDevice: String? = null
        var repeaterUpdateTypeAndDevice: String? = null
        // Debug mode copies zips named directly by firmwareVersion, with no "v" prefix. For
        // example, "2.0" gives "pcp_repeater_ota_firmware_2.0.zip". Both TypeAndDevice keys stay
        // null, so shouldCleanupOTAData later deletes only files, not stored paths.
        if (debugMode) {
            val filePath = app.getDir("thermometerOTA_debug", Context.MODE_PRIVATE).path
            File(filePath + "/${thermometer.repeaterId}").deleteRecursively()
            File(filePath + "/${thermometer.probeId}").deleteRecursively()
            val repeaterFilePath = "$filePath/${thermometer.repeaterId}"
            repeaterOTAFilePath =
                File(repeaterFilePath, "${DEBUG_REPEATER_FIRMWARE}$firmwareVersion.zip").path
            copyFromAToB("thermometerOTA/${thermometer.repeaterModelNumber}/${DEBUG_REPEATER_FIRMWARE}$firmwareVersion.zip", repeaterFilePath, repeaterOTAFilePath)
            val probeFilePath = "$filePath/${thermometer.probeId}"
            probeOTAFilePath = File(probeFilePath, "${DEBUG_PROBE_FIRMWARE}$firmwareVersion.zip").path
            copyFromAToB("thermometerOTA/${thermometer.probeModelNumber}/${DEBUG_PROBE_FIRMWARE}$firmwareVersion.zip", probeFilePath, probeOTAFilePath)
            thermometer.otaUpdate = OTAUpdateDto(false, false, null)
        } else {
            // For example, a production repeater "AB12" gives the key "release-AB12". A
            // non-production one gives "development-AB12".
            val buildBranch = if (isProduction) "release" else "development"
            repeaterUpdateTypeAndDevice = "$buildBranch-${thermometer.repeaterId}"
            probeUpdateTypeAndDevice = "$buildBranch-${thermometer.probeId}"
            repeaterOTAFilePath = otaLocalDataStore.getOTAFilePath(repeaterUpdateTypeAndDevice)
            probeOTAFilePath = otaLocalDataStore.getOTAFilePath(probeUpdateTypeAndDevice)
        }
        // The start state is published before the synchronous SDK call below.
        thermometer.updateInProgress = true
        thermometer.updateCompleted = false
        thermometer.downloadProgress = 0
        thermometerPublishSubject.onNext(thermometer)
        // 0: repeater and probe, 1: repeater only, 2: probe only
        when (otaType) {
            // The probe goes first whenever it has a path, and it carries the repeater path so its
            // listener can continue with the repeater. With neither path present, the update is
            // cleared. Any otaType other than 0, 1 or 2 only leaves the watchdog and start state
            // in place.
            0 -> {
                if (!TextUtils.isEmpty(probeOTAFilePath)) {
                    probeUpdateOTA(
                        thermometer,
                        probeOTAFilePath,
                        probeUpdateTypeAndDevice,
                        repeaterOTAFilePath,
                        repeaterUpdateTypeAndDevice
                    )
                } else if (!TextUtils.isEmpty(repeaterOTAFilePath)) {
                    repeaterUpdateOTA(thermometer, repeaterOTAFilePath, repeaterUpdateTypeAndDevice, false)
                } else {
                    YLog.debug(TAG, "OTAFilePath is empty")
                    clearOTAUpdate(thermometer = thermometer)
                }
            }
            1 -> {
                // Requires a non-null repeater path, because repeaterUpdateOTA asserts it.
                repeaterUpdateOTA(thermometer, repeaterOTAFilePath, repeaterUpdateTypeAndDevice, false)
            }
            2 -> {
                // Null repeater arguments mean the probe listener has no repeater step to continue
                // with.
                probeUpdateOTA(thermometer, probeOTAFilePath, probeUpdateTypeAndDevice, null, null)
            }
        }
    }

    /**
     * Calls the SDK synchronously and branches on its int code. 0 hands over to a DFU progress
     * listener. -23 tracks a failure and deletes the files and stored paths. Any other code tracks
     * a failure with a message and clears the update.
     */
    private fun probeUpdateOTA(
        thermometer: Thermometer,
        probeOTAFilePath: String,
        probeUpdateTypeAndDevice: String?,
        repeaterOTAFilePath: String?,
        repeaterUpdateTypeAndDevice: String?
    ) {
        // True when there is no repeater step to follow. TextUtils.isEmpty also returns true for
        // null.
        val shouldDeleteRepeaterOTAData = TextUtils.isEmpty(repeaterOTAFilePath)
        val probeError = updateOTA(probeOTAFilePath, false, DeviceType.PROBE, thermometer.probeId)
        // Start and failure events are only tracked when a version can be read from the file path.
        OTALocalDataStore.getVersionFromFilePath(probeOTAFilePath)?.let { version ->
            ThermometerAnalytics.trackThermometerOta(
                "thermometer_ota_update_start",
                thermometer,
                ThermometerOtaUpdateHardware.PROBE,
                version,
                thermometer.probeFirmwareVersion,
                null,
                null,
                probeOTAFilePath
            )
        }
        YLog.debug(TAG, "probeOTAfilePath: $probeOTAFilePath")
        YLog.debug(TAG, "probe ota feedback: " + otaLocalDataStore.parseOTAResult(probeError))

        if (probeError != 0 && probeError != -23) {
            OTALocalDataStore.getVersionFromFilePath(probeOTAFilePath)?.let { version ->
                ThermometerAnalytics.trackThermometerOta(
                    "thermometer_ota_update_failure",
                    thermometer,
                    ThermometerOtaUpdateHardware.PROBE,
                    version,
                    thermometer.probeFirmwareVersion,
                    probeError,
                    "OTA Fail No Device Need Update",
                    probeOTAFilePath
                )
            }
            // The downloaded files and stored paths are left in otaLocalDataStore. clearOTAUpdate
            // still deletes the device directories.
            clearOTAUpdate(thermometer = thermometer, updateInvalid = true)
        } else if (probeError == 0) {
            thermometer.updateInProgress = true
            thermometer.updateCompleted = false
            thermometer.downloadProgress = 0
            thermometerPublishSubject.onNext(thermometer)
            // The listener is registered for the probe's address only, and receives everything it
            // needs to clean up or to go on to the repeater.
            DfuServiceListenerHelper.registerProgressListener(
                app.applicationContext,
                ProbeOtaProgressListener(this, probeOTAFilePath, probeUpdateTypeAndDevice, shouldDeleteRepeaterOTAData, thermometer, repeaterOTAFilePath, repeaterUpdateTypeAndDevice, probeError),
                thermometer.probeId
            )
        } else {
            OTALocalDataStore.getVersionFromFilePath(probeOTAFilePath)?.let { version ->
                ThermometerAnalytics.trackThermometerOta(
                    "thermometer_ota_update_failure",
                    thermometer,
                    ThermometerOtaUpdateHardware.PROBE,
                    version,
                    thermometer.probeFirmwareVersion,
                    probeError,
                    null,
                    probeOTAFilePath
                )
            }
            // Only -23 reaches this branch.
            shouldCleanupOTAData(probeOTAFilePath, probeUpdateTypeAndDevice)
            if (!shouldDeleteRepeaterOTAData) {
                // shouldDeleteRepeaterOTAData being false means the path passed isEmpty, so it is
                // non-null here.
                shouldCleanupOTAData(repeaterOTAFilePath!!, repeaterUpdateTypeAndDevice)
            }
            clearOTAUpdate(thermometer = thermometer, updateInvalid = true)
        }
    }

    /**
     * Mirrors probeUpdateOTA for the repeater, tracked as DOCK hardware. forcePendingUpdate is
     * true when this runs after the probe has reconnected.
     */
    private fun repeaterUpdateOTA(
        thermometer: Thermometer,
        repeaterOTAFilePath: String?,
        repeaterUpdateTypeAndDevice: String?,
        forcePendingUpdate: Boolean
    ) {
        // Throws if repeaterOTAFilePath is null. Callers either check it for emptiness or pass it
        // from otaType 1.
        val repeaterError = updateOTA(repeaterOTAFilePath!!, forcePendingUpdate, DeviceType.REPEATER, thermometer.repeaterId)
        OTALocalDataStore.getVersionFromFilePath(repeaterOTAFilePath)?.let { version ->
            ThermometerAnalytics.trackThermometerOta(
                "thermometer_ota_update_start",
                thermometer,
                ThermometerOtaUpdateHardware.DOCK,
                version,
                thermometer.repeaterFirmwareVersion,
                null,
                null,
                repeaterOTAFilePath
            )
        }
        YLog.debug(TAG, "repeaterOTAfilePath: $repeaterOTAFilePath")
        YLog.debug(TAG, "repeater ota feedback: " + otaLocalDataStore.parseOTAResult(repeaterError))

        if (repeaterError != 0 && repeaterError != -23) {
            OTALocalDataStore.getVersionFromFilePath(repeaterOTAFilePath)?.let { version ->
                ThermometerAnalytics.trackThermometerOta(
                    "thermometer_ota_update_failure",
                    thermometer,
                    ThermometerOtaUpdateHardware.DOCK,
                    version,
                    thermometer.repeaterFirmwareVersion,
                    repeaterError,
                    "OTA Fail No Device Need Update",
                    repeaterOTAFilePath
                )
            }
            clearOTAUpdate(thermometer = thermometer, updateInvalid = true)
        } else if (repeaterError == 0) {
            thermometer.updateInProgress = true
            thermometer.updateCompleted = false
            thermometer.downloadProgress = 0
            thermometerPublishSubject.onNext(thermometer)
            // The listener is registered for the repeater's address only.
            DfuServiceListenerHelper.registerProgressListener(
                app.applicationContext,
                RepeaterUpdateOtaDfuListener(this, repeaterOTAFilePath, thermometer, repeaterUpdateTypeAndDevice, repeaterError),
                thermometer.repeaterId
            )
        } else {
            OTALocalDataStore.getVersionFromFilePath(repeaterOTAFilePath)?.let { version ->
                ThermometerAnalytics.trackThermometerOta(
                    "thermometer_ota_update_failure",
                    thermometer,
                    ThermometerOtaUpdateHardware.DOCK,
                    version,
                    thermometer.repeaterFirmwareVersion,
                    repeaterError,
                    null,
                    repeaterOTAFilePath
                )
            }
            // Only -23 reaches this branch. It removes the repeater file and its stored path.
            shouldCleanupOTAData(repeaterOTAFilePath, repeaterUpdateTypeAndDevice)
            clearOTAUpdate(thermometer = thermometer, updateInvalid = true)
        }
    }

    /**
     * Waits for the stored entity to report that the repeater no longer needs OTA, and acts on the
     * first such value only. It then reconnects and observes the status with null paths, so
     * Connected simply publishes that reconnection is complete.
     */
    internal fun reconnectRepeaterAndObserveConnectionChanges(thermometer: Thermometer) {
        thermometerLocalDataStore.loadThermometerObservable(thermometer.repeaterId)
            .map { thermometerEntity ->
                ThermometerDataMapper().entityToDomain(thermometerEntity)
            }
            .map {
                it.repeaterNeedOTA
            }
            .filter { repeaterNeedOTA ->
                !repeaterNeedOTA
            }
            .firstElement()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                connectionInteractor.reconnectToRepeater(
                    thermometer.repeaterId,
                    CONNECTION_TIMEOUT,
                    false
                )
                observeConnectionChanges(
                    thermometer,
                    null,
                    null
                )
            }
            .let(disposables::add)
    }

    /**
     * Deletes the single file, not its directory. A null key, as in debug mode, leaves the stored
     * paths untouched.
     */
    internal fun shouldCleanupOTAData(repeaterOTAFilePath: String, repeaterUpdateTypeAndDevice: String?) {
        File(repeaterOTAFilePath).delete()
        repeaterUpdateTypeAndDevice?.let { updateTypeAndDevice ->
            otaLocalDataStore.removeOTAFilePath(updateTypeAndDevice)
        }
    }

    private fun copyFromAToB(fromPath: String, toPath: String, destPath: String) {
        // AssetManager.open throws if the asset is missing, and nothing here catches it.
        val inputAsStream: InputStream = app.assets.open(fromPath)

        val destFile = File(toPath)
        // The device directory is created before the file inside it.
        if (!destFile.exists() || !destFile.isDirectory) {
            destFile.mkdirs()
        }

        val newFile = File(destPath)
        newFile.createNewFile()

        val outputStream = FileOutputStream(newFile)
        try {
            // Both streams are closed in finally, even if the copy throws.
            inputAsStream.copyTo(outputStream)
        } finally {
            outputStream.close()
            inputAsStream.close()
        }
    }

    /**
     * Verifies a detached libsodium signature. The signature file holds Base64 text and is decoded
     * first, while the firmware bytes are used raw. The public key comes from ApiKeysLocalStore. A
     * mismatch yields false rather than an exception.
     */
    internal fun otaSignatureVerification(signatureFile: File, firmwareFile: File): Boolean {
        val otaPublicKey = ApiKeysLocalStore().thermometerOTAPubKeyBA

        val signature = readContent(signatureFile.inputStream(), shouldDecode = true)
        val firmware = readContent(firmwareFile.inputStream(), shouldDecode = false)
        val sodium = LazySodiumAndroid(SodiumAndroid())
        val signVerification = sodium.cryptoSignVerifyDetached(signature, firmware, firmware.size, otaPublicKey)
        YLog.debug(TAG, "signature verifies: $signVerification")
        return signVerification
    }

    private fun readContent(inputStream: InputStream, shouldDecode: Boolean): ByteArray {
        // The buffer is sized by available(), filled with a single read, and the stream is closed
        // here.
        val content = ByteArray(inputStream.available())
        inputStream.read(content)
        inputStream.close()

        return when {
            shouldDecode -> Base64.decode(content, Base64.DEFAULT)
            else -> content
        }
    }

    /**
     * Replaces any earlier watch. The stored model numbers are cleared first, and then status
     * events are observed. The first emission is skipped, events are filtered to this repeater,
     * and at most 30 seconds may pass between them. Each status publishes a copy of the
     * Thermometer rather than mutating it.
     */
    internal fun observeConnectionChanges(
        thermometer: Thermometer,
        repeaterOTAFilePath: String?,
        repeaterUpdateTypeAndDevice: String?
    ) {
        connectionStatusDisposable?.dispose()
        connectionStatusDisposable = Completable.fromAction {
            thermometerLocalDataStore.clearModelNumbersForRepeater(thermometer.repeaterId)
        }
            .andThen(connectionInteractor.subscribeConnectionStatus(false))
            .skip(1)
            .filter { it.repeaterId == thermometer.repeaterId }
            .timeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ connectionStatus: ConnectionStatus ->
                YLog.debug(TAG, "connectionStatus: $connectionStatus")
                // Statuses not listed here are ignored, and the watch keeps running.
                when (connectionStatus) {
                    is Connected -> {
                        continueProbeConnectedAfterUpdate(thermometer, repeaterOTAFilePath, repeaterUpdateTypeAndDevice)
                    }
                    is ProbeDisconnected -> {
                        thermometerPublishSubject.onNext(
                            thermometer.copy(
                                repeaterConnected = true,
                                probeConnected = false,
                                updateReconnectionCompleted = true
                            )
                        )
                    }
                    is BluetoothIssues, is RepeaterDisconnected -> {
                        thermometerPublishSubject.onNext(
                            thermometer.copy(
                                repeaterConnected = false,
                                probeConnected = false,
                                updateReconnectionCompleted = true
                            )
                        )
                    }
                    else -> {}
                }
            }, {
                // Covers a timeout as well as stream errors. updateFailed is true only when a
                // repeater step was still pending. For example, it is true after a probe flash
                // with a repeater path, and false after a plain reconnect with a null path.
                YLog.debug(TAG, "failed to observe thermometer connection changes: ", it)
                connectionStatusDisposable?.dispose()
                thermometerPublishSubject.onNext(
                    thermometer.copy(
                        updateFailed = repeaterOTAFilePath != null,
                        updateReconnectionCompleted = true
                    )
                )
            })
            .also(disposables::add)
    }

    /**
     * Stops the watch and reloads the entity so the repeater step sees freshly stored data. It
     * then flashes the repeater with forcePendingUpdate true, or reports that reconnection is
     * complete.
     */
    private fun continueProbeConnectedAfterUpdate(
        thermometer: Thermometer,
        repeaterOTAFilePath: String?,
        repeaterUpdateTypeAndDevice: String?
    ) {
        connectionStatusDisposable?.dispose()
        thermometerLocalDataStore.loadThermometer(thermometer.repeaterId)
            .map {
                ThermometerDataMapper().entityToDomain(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (!TextUtils.isEmpty(repeaterOTAFilePath)) {
                    repeaterUpdateOTA(it, repeaterOTAFilePath, repeaterUpdateTypeAndDevice, true)
                } else {
                    thermometerPublishSubject.onNext(it.copy(updateReconnectionCompleted = true))
                }
            }, {
                YLog.debug(TAG, "failed to load thermometer with repeaterId: ${thermometer.repeaterId}")
                thermometerPublishSubject.onNext(thermometer.copy(updateReconnectionCompleted = true))
            })
            .let(disposables::add)
    }

    /**
     * Returns the SDK's code unchanged. Callers treat 0 as accepted and -23 separately from other
     * codes.
     */
    private fun updateOTA(filePath: String, forcePendingUpdate: Boolean, deviceType: DeviceType, deviceAddress: String): Int {
        return pcpThermometerApi.updateFW(filePath, forcePendingUpdate, deviceType, deviceAddress)
    }

    /**
     * For each release instruction, checks whether the listed firmware versions match the
     * installed ones. If both match, the stored update is cleared and an all-null dto is returned.
     * Otherwise the stored otaUpdate is returned.
     */
    private fun loadLocalOTAUpdate(repeaterId: String): Single<OTAUpdateDto> {
        return thermometerLocalDataStore.loadThermometer(repeaterId)
            .flatMap { thermometer ->
                if (thermometer.otaUpdate != null &&
                    thermometer.otaUpdate!!.upgradeInstructions != null
                ) {
                    // forEach is inline, so return@flatMap leaves the whole flatMap lambda from
                    // inside the loop.
                    thermometer.otaUpdate!!.upgradeInstructions!!.forEach { upgradeInstruction ->
                        if (upgradeInstruction.channel == "release") {
                            // The flags are reset per instruction. Both must match within one
                            // instruction, for example repeater "2.1" == "2.1" and probe "1.0" ==
                            // "1.0". An instruction without a probe entry never counts as up to
                            // date.
                            var repFirmwareIsUpToDate = false
                            var probeFirmwareIsUpToDate = false
                            upgradeInstruction.firmware.forEach { firmware ->
                                when (firmware.sku) {
                                    // Each firmware sku is compared by equality with the model
                                    // numbers. If both model numbers were equal, only the repeater
                                    // branch would match.
                                    thermometer.repeaterModelNumber -> {
                                        repFirmwareIsUpToDate =
                                            thermometer.repeaterFirmwareVersion == firmware.version
                                    }
                                    thermometer.probeModelNumber -> {
                                        probeFirmwareIsUpToDate =
                                            thermometer.probeFirmwareVersion == firmware.version
                                    }
                                }
                            }
                            if (repFirmwareIsUpToDate && probeFirmwareIsUpToDate) {
                                return@flatMap thermometerLocalDataStore
                                    .updateOTAUpdate(repeaterId, null)
                                    .toSingleDefault(OTAUpdateDto(null, null, null))
                            }
                        }
                    }
                }
                return@flatMap Single.just(thermometer.otaUpdate)
            }
    }
}
