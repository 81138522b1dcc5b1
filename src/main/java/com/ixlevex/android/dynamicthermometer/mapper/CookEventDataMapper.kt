/*
 * Converts cook events between CookEventData, the stored CookEventRecordEntity and the
 * CookEventRecord model. mapToEntity stamps the entity with the current time at mapping, and
 * mapToDomain carries that stamp and the entity id back as the record's timestamp and id.
 * mapToCookEventData rebuilds CookEventData from a record's cook event plus the thermometer's
 * current ids, cook stage, name and connection state.
 */
package com.ixlevex.android.dynamicthermometer.mapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.CookEventRecordEntity
import com.ixlevex.android.data.feature.thermometer.model.CookEventRecord
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData

class CookEventDataMapper {

    /**
     * Each call reads the clock, so mapping the same data twice gives different timestamps; no id
     * is set here.
     */
    fun mapToEntity(domain: CookEventData): CookEventRecordEntity {
        return CookEventRecordEntity(
            repeaterId = domain.repeaterId,
            probeId = domain.probeId,
            createdTimeStamp = System.currentTimeMillis(),
            cookEvent = domain.cookingEvent
        )
    }

    fun mapToDomain(entity: CookEventRecordEntity): CookEventRecord {
        return CookEventRecord(
            id = entity.id,
            repeaterId = entity.repeaterId,
            probeId = entity.probeId,
            timestamp = entity.createdTimeStamp,
            cookEvent = entity.cookEvent
        )
    }
    fun mapToDomain(entities: List<CookEventRecordEntity>): List<CookEventRecord> =
        entities.map { mapToDomain(it) }

    /**
     * Only cookEvent comes from the record, whose ids and timestamp are ignored. Arguments are
     * positional, so their order must match CookEventData's constructor.
     */
    fun mapToCookEventData(
        thermometer: Thermometer,
        record: CookEventRecord
    ): CookEventData =
        CookEventData(
            thermometer.repeaterId,
            thermometer.probeId,
            record.cookEvent,
            thermometer.cookStage,
            thermometer.thermometerName,
            thermometer.repeaterConnected
        )
}
