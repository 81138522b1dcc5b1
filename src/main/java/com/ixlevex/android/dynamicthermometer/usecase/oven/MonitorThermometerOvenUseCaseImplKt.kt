/*
 * Declares a file-level constant multiplier under a fixed JVM class name.
 */
@file:JvmName("MonitorThermometerOvenUseCaseImplKt")

package com.ixlevex.android.dynamicthermometer.usecase.oven

const val OVEN_TEMPERATURE_NORMALIZING_MULTIPLIER: Float = 0.1f
