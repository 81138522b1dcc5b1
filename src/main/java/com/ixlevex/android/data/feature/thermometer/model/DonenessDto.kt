/*
 * Plain data counterpart of Doneness, with a default for every field and no Parcelable support.
 */
package com.ixlevex.android.data.feature.thermometer.model

data class DonenessDto(val name: String = "",
                       val photo: String = "",
                       val recommended: Boolean = false,
                       val temperatureF: Int = 0)
