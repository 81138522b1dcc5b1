/*
 * Describes one cut type, with its own doneness levels and an optional override of the ETA
 * parameters.
 */
package com.ixlevex.android.data.feature.thermometer.local.db.entity

/**
 * Fields left unset take their defaults: the initial graph x-axis scale is 1800 seconds, and the
 * override and minimum offset are null.
 */
data class CutTypeEntity(
    val name: String = "",
    val doneness: List<DonenessEntity> = emptyList(),
    val etaParametersOverride: ETAParametersOverrideEntity? = null,
    val insertionPhoto: String = "",
    val insertionText: String = "",
    val sortOrder: Int = 0,
    val restTimeSeconds: Int = 0,
    val offsetTemperatureF: Int = 0,
    val minInternalInitialOffset: Int? = null,
    val initialGraphXAxisScaleSeconds: Int = 1800,
)
