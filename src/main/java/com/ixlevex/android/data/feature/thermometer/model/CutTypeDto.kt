/*
 * Data holder for one cut type: its doneness options, an optional ETA parameter override,
 * insertion photo and text, sort order, rest time and temperature offsets.
 */
package com.ixlevex.android.data.feature.thermometer.model

/**
 * Every parameter has a default, so a field that is left out becomes an empty string or list,
 * zero, null, or an initial graph scale of 1800 seconds (30 minutes).
 */
data class CutTypeDto(val name: String = "",
                      val doneness: List<DonenessDto> = emptyList(),
                      val etaParametersOverride: ETAParametersOverrideDto? = null,
                      val insertionPhoto: String = "",
                      val insertionText: String = "",
                      val sortOrder: Int = 0,
                      val restTimeSeconds: Int = 0,
                      val offsetTemperatureF: Int = 0,
                      val minInternalInitialOffset: Int? = null,
                      val initialGraphXAxisScaleSeconds: Int = 1800
)
