/*
 * Carries a firmware image's URI, signature URI, version, sku and description.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class FirmwareDto(
    val uri: String,
    val signatureUri: String,
    val version: String,
    val sku: String,
    val description: String
)
