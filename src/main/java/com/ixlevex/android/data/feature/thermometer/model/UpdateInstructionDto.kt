/*
 * Pairs a channel name with a list of firmware entries.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class UpdateInstructionDto(
    val channel: String,
    val firmware: List<FirmwareDto>,
)
