/*
 * Holds a threshold paired with an adjustment and makes the pair Parcelable by hand.
 */
package com.ixlevex.android.data.feature.thermometer.model

import android.os.Parcel
import android.os.Parcelable

data class ThresholdAndAdjustment(
    val threshold: Double,
    val adjustment: Double,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThresholdAndAdjustment> = object : Parcelable.Creator<ThresholdAndAdjustment> {
            // Reads in the same order writeToParcel writes, threshold then adjustment; changing
            // one order without the other swaps the two values.
            override fun createFromParcel(parcel: Parcel) =
                ThresholdAndAdjustment(parcel.readDouble(), parcel.readDouble())
            override fun newArray(size: Int): Array<ThresholdAndAdjustment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeDouble(threshold)
            writeDouble(adjustment)
        }
    }
}
