/*
 * Given a thermometer record, clears the OTA data that the repository's local store keeps under
 * that record's repeater and probe ids.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity

internal class ClearDeviceOtaHandler(
    private val repository: OTARepositoryImpl
) : (ThermometerEntity) -> Unit {

    override fun invoke(entity: ThermometerEntity) {
        repository.otaLocalDataStore.clearDeviceOTA(entity.repeaterId, entity.probeId)
    }
}
