/*
 * Starts one firmware download, for either the repeater (reported as DOCK) or the probe, and wires
 * its outcome into the other handlers. The task saves into the repeater or probe folder, chosen by
 * isRepeaterDownload, and runs with a concurrency of one. Its start is sent to analytics when it
 * is subscribed, and its events are observed on the Android main thread, so every handler changes
 * the shared Thermometer there. Progress goes to DownloadProgressHandler. Errors go to
 * SignatureFailureHandler, which deletes both the signature and firmware files. Completion goes to
 * SignatureSuccessHandler, which verifies the signature against the downloaded file.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.model.FirmwareDto
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.feature.thermometer.model.UpdateInstructionDto
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.utils.OTADownloadTask
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateHardware
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import kotlin.jvm.internal.Ref
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.utils.getFileNameFromUrl

internal class FirmwareDownloadAction(
    private val firmware: FirmwareDto,
    private val isRepeaterDownload: Boolean,
    private val repeaterFilePath: String,
    private val probeFilePath: String,
    private val thermometer: Thermometer,
    private val downloadTasksCount: Ref.IntRef,
    private val signatureFile: File,
    private val repository: OTARepositoryImpl,
    private val upgradeInstruction: UpdateInstructionDto
) : () -> Unit {

    override fun invoke() {
        // The save name is taken from the firmware URI by the download library, and the folder
        // depends on which device is being updated.
        val firmwareTask = OTADownloadTask(
            firmware.uri,
            otaDownloadSaveName = getFileNameFromUrl(firmware.uri),
            otaDownloadSavePath = if (isRepeaterDownload) repeaterFilePath else probeFilePath
        )
        // Built from the same folder and name the task saves to, so the handlers delete or verify
        // exactly the file that was downloaded.
        val firmwareFile = File(firmwareTask.savePath, firmwareTask.saveName)

        // The start event is sent from doOnSubscribe, so it fires when subscribeBy below
        // subscribes, not when the task is built.
        val taskFlowable = firmwareTask.download(maxConCurrency = 1)
        taskFlowable.doOnSubscribe {
            ThermometerAnalytics.trackThermometerOta(
                "thermometer_ota_download_start",
                thermometer,
                if (isRepeaterDownload) ThermometerOtaUpdateHardware.DOCK
                else ThermometerOtaUpdateHardware.PROBE,
                firmware.version,
                if (isRepeaterDownload) thermometer.repeaterFirmwareVersion
                else thermometer.probeFirmwareVersion,
                null,
                null,
                firmwareFile.path
            )
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = SignatureFailureHandler(
                    thermometer,
                    isRepeaterDownload,
                    firmware,
                    firmwareFile,
                    downloadTasksCount,
                    signatureFile,
                    repository
                ),
                onComplete = SignatureSuccessHandler(
                    thermometer,
                    downloadTasksCount,
                    repository,
                    signatureFile,
                    firmwareFile,
                    isRepeaterDownload,
                    firmware,
                    upgradeInstruction
                ),
                onNext = DownloadProgressHandler(
                    firmwareTask,
                    thermometer,
                    repository
                )
            )
    }
}
