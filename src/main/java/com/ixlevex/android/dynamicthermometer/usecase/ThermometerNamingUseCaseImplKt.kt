/*
 * Holds the separator placed between a thermometer name and its oven title.
 */
package com.ixlevex.android.dynamicthermometer.usecase

const val OVEN_NAME_SEPARATOR: String = "/"
