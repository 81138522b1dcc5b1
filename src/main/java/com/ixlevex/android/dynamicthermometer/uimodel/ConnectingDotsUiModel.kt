/*
 * Holds the drawable for each of three connecting dots, all defaulting to the connecting dot, so
 * callers replace only the dots that change.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import com.ixlevex.android.dynamicthermometer.R

data class ConnectingDotsUiModel(
    val dotImage1: Int = R.drawable.ic_dot_connecting,
    val dotImage2: Int = R.drawable.ic_dot_connecting,
    val dotImage3: Int = R.drawable.ic_dot_connecting,
)
