package com.ixlevex.android.dynamicthermometer.uimodel

/**
 * Card states covering search, data, online or offline, and firmware or app updates.
 */
enum class CardStatus {
    SEARCHING,
    RETRIEVING_DATA,
    ONLINE,
    OFFLINE,
    OTA_CHECK,
    UPDATE_DOWNLOAD,
    UPDATE_READY_OPTIONAL,
    UPDATE_READY_MANDATORY,
    APP_UPDATE_REQUIRED
}
