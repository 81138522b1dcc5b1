/*
 * Records one cooking event for a probe and repeater, with its creation timestamp.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType

/**
 * Leaving out id gives 0.
 */
data class CookEventRecordEntity(
    val id: Int = 0,

    val repeaterId: String,

    val probeId: String,

    val createdTimeStamp: Long,

    val cookEvent: CookingEventType,
)
