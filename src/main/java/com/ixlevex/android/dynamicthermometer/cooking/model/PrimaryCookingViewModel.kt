package com.ixlevex.android.dynamicthermometer.cooking.model

const val RECONNECTION_TIMEOUT = 120L
const val DISCONNECT_ALERT_DELAY = 10L
const val MANUAL_RECONNECT_NEED_ASSISTANCE_DELAY = 10L
const val AUTO_RECONNECT_NEED_ASSISTANCE_DELAY = 30L
const val AUTO_RECONNECT_UPDATE_UI_DELAY = 20L
/**
 * These two delays are private, so only this file can use them.
 */
private const val AUTO_RECONNECT_THIRD_CHIME_DELAY = 40L
private const val AUTO_RECONNECT_LAST_CHIME_DELAY = 50L
