/*
 * Describes a cut of food with its doneness levels, optional ETA overrides, insertion guidance,
 * rest time and temperature offset, and makes it Parcelable by hand. writeToParcel writes the
 * fields in declaration order, and CREATOR.createFromParcel reads them back in exactly that order,
 * so the two must change together. Lists are written as a count followed by each element, and
 * nullable fields as a 0/1 flag before the value.
 */
package com.ixlevex.android.data.feature.thermometer.model

import android.os.Parcel
import android.os.Parcelable

data class CutType(
    val name: String,
    val doneness: List<Doneness> = emptyList(),
    val etaParametersOverride: ETAParametersOverride? = null,
    val insertionPhoto: String? = null,
    val insertionText: String,
    val sortOrder: Int,
    val restTimeSeconds: Int,
    val offsetTemperatureF: Int,
    val minInternalInitialOffset: Int? = null,
    val initialGraphXAxisScaleSeconds: Int = 1800
):Parcelable
{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CutType> = object : Parcelable.Creator<CutType> {
            override fun createFromParcel(parcel: Parcel): CutType {
                val name = parcel.readString()
                val list = ArrayList<Doneness>()
                // Reads the count written by writeToParcel, then that many Doneness entries; a
                // count of 0 yields an empty list.
                val listSize = parcel.readInt()
                repeat(listSize) { _ ->
                    list.add(Doneness.CREATOR.createFromParcel(parcel))
                }

                // A flag of 0 means the override was null; any other flag means an
                // ETAParametersOverride follows in the parcel.
                val overr =
                    if (parcel.readInt() == 0) null else ETAParametersOverride.CREATOR.createFromParcel(
                        parcel
                    )
                val photo = parcel.readString()
                val text = parcel.readString()
                val orderNo = parcel.readInt()
                val restTime = parcel.readInt()
                val offTemp = parcel.readInt()
                // A flag of 0 means null, so no second int is read; otherwise the next int is the
                // offset, e.g. flag 1 then 5 gives 5.
                val minInitOffset = if (parcel.readInt() == 0) null else parcel.readInt()
                val scaleSeconds = parcel.readInt()

                // name and insertionText are non-null fields, so a null string read from the
                // parcel throws NullPointerException here.
                return CutType(
                    name!!,
                    list,
                    overr,
                    photo,
                    text!!,
                    orderNo,
                    restTime,
                    offTemp,
                    minInitOffset,
                    scaleSeconds
                )
            }

            override fun newArray(size: Int): Array<CutType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(doneness.size)
        doneness.forEach { value ->
            value.writeToParcel(parcel, flags)
        }
        if (etaParametersOverride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            etaParametersOverride.writeToParcel(parcel, flags)
        }
        parcel.writeString(insertionPhoto)
        parcel.writeString(insertionText)
        parcel.writeInt(sortOrder)
        parcel.writeInt(restTimeSeconds)

        parcel.writeInt(offsetTemperatureF)
        // The nullable Int is written as a presence flag so the reader can tell null apart from
        // any real value, including 0.
        if (minInternalInitialOffset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minInternalInitialOffset)
        }
        parcel.writeInt(initialGraphXAxisScaleSeconds)
    }
}
