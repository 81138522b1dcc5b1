package com.ixlevex.android.dynamicthermometer.repository

/**
 * A compile-time constant, so each use has the value copied in.
 */
const val OVERHEATING_TEMPERATURE = 210
