package com.ixlevex.android.dynamicthermometer

internal const val SERVICE_SHUTDOWN_TIMEOUT_MINUTES = 30L
/**
 * Distinct IDs keep these three notifications from replacing one another.
 */
internal const val THERMOMETER_SERVICE_NOTIFICATION_ID = 22921
internal const val THERMOMETER_COOKING_ALERT_NOTIFICATION_ID = 22922
internal const val THERMOMETER_DISCONNECTED_NOTIFICATION_ID = 22923
internal const val THERMOMETER_AMBIENT_TEMPERATURE_THRESHOLD_F = 90
