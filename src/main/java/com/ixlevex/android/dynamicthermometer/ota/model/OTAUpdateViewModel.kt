package com.ixlevex.android.dynamicthermometer.ota.model

/**
 * Half of a 0–100 progress range.
 */
const val HALF_PROGRESS = 50
