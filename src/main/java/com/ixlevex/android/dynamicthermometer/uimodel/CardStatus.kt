/*
 * Enumerates eleven device card states: searching, retrieving data, online, offline, firmware
 * update checks and progress, and app update required.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

enum class CardStatus {
    SEARCHING,
    RETRIEVING_DATA,
    ONLINE,
    OFFLINE,
    OTA_CHECK,
    OTA_IN_PROGRESS,
    OTA_CHECK_FAILED,
    UPDATE_DOWNLOAD,
    UPDATE_READY_OPTIONAL,
    UPDATE_READY_MANDATORY,
    APP_UPDATE_REQUIRED
}
