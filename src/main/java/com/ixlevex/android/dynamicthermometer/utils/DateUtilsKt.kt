/*
 * Holds a shared MINUTE constant that Java reaches through the DateUtilsKt class.
 */
@file:JvmName("DateUtilsKt")

package com.ixlevex.android.dynamicthermometer.utils

const val MINUTE = 60
