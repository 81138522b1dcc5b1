package com.ixlevex.android.feature.makemode.model

/**
 * Value is in seconds, as the name states.
 */
const val THERMOMETER_DISCONNECTED_UI_DELAY_SECONDS = 20L
const val MULTI_UNIT_SWIPE_BETWEEN_DEVICES_TIME = 5L
