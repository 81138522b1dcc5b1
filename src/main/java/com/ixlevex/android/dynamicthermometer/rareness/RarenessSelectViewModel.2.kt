package com.ixlevex.android.dynamicthermometer.rareness

/**
 * Stored as a Long; its unit depends on the code that reads it.
 */
private const val RECONNECTION_TIMEOUT = 30L
