/*
 * Stores a temperature with its unit and converts it on demand to rounded Celsius or Fahrenheit.
 * As a Parcelable, it writes the float and then the unit's enum name, and CREATOR reads them back
 * in that order.
 */
package com.ixlevex.android.data.feature.thermometer.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.roundToInt

data class Temperature(
    val degrees: Float,
    val temperatureUnit: TemperatureUnit
) : Parcelable {

    constructor(degrees: Int, temperatureUnit: TemperatureUnit) : this(degrees.toFloat(), temperatureUnit)

    val isMetric: Boolean
        get() = temperatureUnit == TemperatureUnit.CELSIUS

    val celsius: Int
        get() = (if (temperatureUnit == TemperatureUnit.CELSIUS) degrees else (degrees - 32) / 1.8f).roundToInt()

    val fahrenheit: Int
        get() = (if (temperatureUnit == TemperatureUnit.FAHRENHEIT) degrees else (degrees * 1.8f) + 32).roundToInt()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeFloat(degrees)
            writeString(temperatureUnit.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Temperature> {

            override fun createFromParcel(parcel: Parcel) =
                Temperature(
                    parcel.readFloat(),
                    TemperatureUnit.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int) = arrayOfNulls<Temperature>(size)
        }
    }
}
