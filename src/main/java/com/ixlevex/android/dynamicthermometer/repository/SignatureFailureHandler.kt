/*
 * Error callback for a firmware download. It logs the error and reports it to analytics with the
 * firmware file's path. It counts the task as ended on the shared counter and marks the
 * thermometer's progress with -1. It then deletes both the signature file and the firmware file
 * before republishing the Thermometer through the repository's subject.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.FirmwareDto
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateHardware
import java.io.File
import kotlin.jvm.internal.Ref

internal class SignatureFailureHandler(
    private val thermometer: Thermometer,
    private val isRepeaterDownload: Boolean,
    private val firmware: FirmwareDto,
    private val firmwareFile: File,
    private val downloadTasksCount: Ref.IntRef,
    private val signatureFile: File,
    private val repository: OTARepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        YLog.error(OTARepositoryImpl.TAG, "otaSignatureVerification error: ", it)
        ThermometerAnalytics.trackThermometerOta(
            "thermometer_ota_download_failure",
            thermometer,
            if (isRepeaterDownload) ThermometerOtaUpdateHardware.DOCK
            else ThermometerOtaUpdateHardware.PROBE,
            firmware.version,
            if (isRepeaterDownload) thermometer.repeaterFirmwareVersion
            else thermometer.probeFirmwareVersion,
            null,
            it.message,
            firmwareFile.path
        )
        // The shared counter goes down on failure too, so once the last task of the update ends,
        // updateDownloaded becomes true even if this one failed.
        downloadTasksCount.element--

        thermometer.updateDownloaded = (downloadTasksCount.element == 0)
        // -1 marks the download as failed
        thermometer.downloadProgress = -1

        signatureFile.delete()
        // Removing the firmware file as well as the signature means nothing from this attempt
        // stays under firmwareFile's path.
        firmwareFile.delete()
        repository.thermometerPublishSubject.onNext(thermometer)
    }
}
