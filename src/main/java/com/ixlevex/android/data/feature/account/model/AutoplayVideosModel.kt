/*
 * Three autoplay choices: always on, Wi-Fi only, or off.
 */
package com.ixlevex.android.data.feature.account.model

enum class AutoplayVideosModel {
    ALWAYS_ON, WIFI_ONLY, OFF
}
