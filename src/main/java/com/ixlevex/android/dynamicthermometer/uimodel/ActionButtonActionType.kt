/*
 * Enumerates seven action-button actions, covering the update and reconnect actions and the start,
 * rest, finish and complete steps of cooking.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

enum class ActionButtonActionType {
    ACTION_UPDATE_THERMOMETER,
    ACTION_APP_UPDATE_REQUIRED,
    ACTION_RECONNECT_THERMOMETER,
    ACTION_START_COOKING,
    ACTION_START_RESTING,
    ACTION_FINISH_COOKING,
    ACTION_COMPLETE_COOKING
}
