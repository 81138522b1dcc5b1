/*
 * Parcelable model of one doneness option, holding a name, a photo, a recommended flag and a
 * Fahrenheit temperature. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because a Parcel is read back in sequence.
 */
package com.ixlevex.android.data.feature.thermometer.model

import android.os.Parcel
import android.os.Parcelable
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper

class Doneness(
        val name: String,
        val photo: String,
        val recommended: Boolean,
        val temperatureF: Int
) : Parcelable {

    /**
     * Computed again on each read by a new CookOptionMapper, with name passed as both arguments.
     */
    val fallbackImage: String
        get() = CookOptionMapper().mapCookOptionDonenessImageName(name, name)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(photo)
        // The flag is stored as the int 1 or 0. It is read back as true for any nonzero value.
        out.writeInt(if (recommended) 1 else 0)
        out.writeInt(temperatureF)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Doneness> = object : Parcelable.Creator<Doneness> {
            override fun createFromParcel(parcel: Parcel): Doneness {
                // The reads follow the write order: two strings, then the flag int, then the
                // temperature int.
                return Doneness(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Doneness?> {
                return arrayOfNulls(size)
            }
        }
    }
}
