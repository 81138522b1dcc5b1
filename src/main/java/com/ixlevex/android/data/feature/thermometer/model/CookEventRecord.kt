/*
 * Records one cooking event for a probe and repeater at a timestamp.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class CookEventRecord(
    val id: Int,
    val repeaterId: String,
    val probeId: String,
    val timestamp: Long,
    val cookEvent: CookingEventType
)
