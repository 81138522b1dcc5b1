/*
 * Completion callback for a firmware download. It counts the task as finished, then asks the
 * repository to check the downloaded firmware against its signature file. On success it reports to
 * analytics, sets the finished marker and saves the firmware path in the local OTA store. On
 * failure it sets -1 and deletes the firmware. Either way the signature file is removed and the
 * Thermometer is republished.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.FirmwareDto
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.feature.thermometer.model.UpdateInstructionDto
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateHardware
import java.io.File
import kotlin.jvm.internal.Ref

internal class SignatureSuccessHandler(
    private val thermometer: Thermometer,
    private val downloadTasksCount: Ref.IntRef,
    private val repository: OTARepositoryImpl,
    private val signatureFile: File,
    private val firmwareFile: File,
    private val isRepeaterDownload: Boolean,
    private val firmware: FirmwareDto,
    private val upgradeInstruction: UpdateInstructionDto
) : () -> Unit {

    override fun invoke() {
        // The counter drops before verification, so a task that fails the check still counts: with
        // a counter of 2, the first completion leaves 1 and the second sets updateDownloaded true.
        downloadTasksCount.element--
        thermometer.updateDownloaded = (downloadTasksCount.element == 0)

        val checkSignaturePassed =
            repository.otaSignatureVerification(signatureFile, firmwareFile)
        if (checkSignaturePassed) {
            ThermometerAnalytics.trackThermometerOta(
                "thermometer_ota_download_complete",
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
            // 101 marks a finished download that passed verification
            thermometer.downloadProgress = 101

            val deviceId =
                if (isRepeaterDownload) thermometer.repeaterId else thermometer.probeId

            // The key joins channel and device id, so channel C and device D give "C-D", and each
            // channel and device keeps its own firmware path.
            repository.otaLocalDataStore.setOTAFilePath(
                "${upgradeInstruction.channel}-${deviceId}",
                firmwareFile.path
            )
        } else {
            thermometer.downloadProgress = -1
            firmwareFile.delete()
            YLog.debug(OTARepositoryImpl.TAG, "otaSignatureVerification")
        }
        // Deleted only after otaSignatureVerification has used it above, on both the passing and
        // failing path.
        signatureFile.delete()
        repository.thermometerPublishSubject.onNext(thermometer)
    }
}
