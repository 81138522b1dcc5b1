package com.ixlevex.android.dynamicthermometer.service

/**
 * Service notification ID.
 */
const val THERMOMETER_SERVICE_NOTIFICATION_ID = 22921

/**
 * Notification ID for alerting the cook.
 */
const val THERMOMETER_COOKING_ALERT_NOTIFICATION_ID = 22922

/**
 * Timeout in minutes for the service to shut itself down.
 */
const val SERVICE_SHUTDOWN_TIMEOUT_MINUTES = 30L // timeout in minutes

/**
 * Cook timeout in minutes.
 */
const val COOK_TIMEOUT_MINUTES = 15L

/**
 * Ambient temperature threshold in degrees Fahrenheit.
 */
const val THERMOMETER_AMBIENT_TEMPERATURE_THRESHOLD_F = 90
