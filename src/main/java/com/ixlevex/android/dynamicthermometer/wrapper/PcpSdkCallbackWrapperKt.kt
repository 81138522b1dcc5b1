@file:JvmName("PcpSdkCallbackWrapperKt")

package com.ixlevex.android.dynamicthermometer.wrapper

/**
 * Multiplier used to normalize the inner temperature value read from the SDK.
 * Example: value read from sdk = 206 -> temperature displayed = 20.6
 */
const val INNER_TEMPERATURE_NORMALIZING_MULTIPLIER = 0.1f
