/*
 * Error callback for a firmware download. It logs the error and reports it to analytics, counting
 * it against the dock or the probe. It then counts the task as ended on the shared counter and
 * marks the thermometer's progress with -1. Last, it deletes the signature file and pushes the
 * changed Thermometer through the repository's subject, which is how observers learn of the
 * change.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.FirmwareDto
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateHardware
import java.io.File
import kotlin.jvm.internal.Ref

internal class DownloadFailureHandler(
    private val thermometer: Thermometer,
    private val isRepeaterDownload: Boolean,
    private val firmware: FirmwareDto,
    private val signatureFile: File,
    private val downloadTasksCount: Ref.IntRef,
    private val repository: OTARepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        YLog.error(OTARepositoryImpl.TAG, "otaFileDownload error: ", it)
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
            signatureFile.path
        )
        // The counter is shared by the handlers of one update, and a failure still counts as an
        // ended task: with a counter of 2, this failure leaves 1, and the other task's end reaches
        // 0 and sets updateDownloaded true.
        downloadTasksCount.element--

        thermometer.updateDownloaded = (downloadTasksCount.element == 0)
        // -1 marks the download as failed
        thermometer.downloadProgress = -1

        signatureFile.delete()
        repository.thermometerPublishSubject.onNext(thermometer)
    }
}
