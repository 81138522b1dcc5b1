/*
 * Progress callback for a firmware download: logs each step, writes its percentage into the shared
 * Thermometer and republishes it so observers follow the download.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.utils.OTADownloadTask
import zlc.season.rxdownload4.Progress

internal class DownloadProgressHandler(
    private val firmwareTask: OTADownloadTask,
    private val thermometer: Thermometer,
    private val repository: OTARepositoryImpl
) : (Progress) -> Unit {

    override fun invoke(progress: Progress) {
        YLog.debug(
            OTARepositoryImpl.TAG,
            "file: ${firmwareTask.saveName} progress: ${progress.percentStr()}"
        )
        // toInt drops the fraction, so 42.7 percent is stored as 42.
        thermometer.downloadProgress = progress.percent().toInt()
        repository.thermometerPublishSubject.onNext(thermometer)
    }
}
