/*
 * Carries nullable update flags for the app and firmware, plus upgrade instructions.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class OTAUpdateDto(
    val appUpdateRequired: Boolean?,
    val forceFirmwareUpdate: Boolean?,
    val upgradeInstructions: List<UpdateInstructionDto>?
)
