/*
 * Optional parameters for a capability command; every field defaults to null, and Gson omits null
 * fields by default.
 */
package com.ixlevex.android.data.feature.gebl.model

data class ParametersDto(
    val currentOperation: String? = null,
    val cookMode: String? = null,
    val targetTemp: Int? = null,
    val completeAction: String? = null,
    val numSeconds: Int? = null,
    val pushNotificationToken: String? = null,
    val pushNotificationPlatform: String? = null
)
