/*
 * Holds one oven cook setup (thing and repeater ids, cook mode, labels, temperature, turn-off
 * choice) and makes it Parcelable so it can travel in an Intent or Bundle. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.ixlevex.android.data.feature.gebl.model

import android.os.Parcel
import android.os.Parcelable
import com.ixlevex.android.data.feature.thermometer.model.Temperature

data class OvenConfigurationData(
    val thingId: String,
    val repeaterId: String,
    val cookModeType: OvenCookMode,
    val cookModeDisplayName: String,
    val cookModeGerundName: String,
    val temperature: Temperature,
    val isTurnOffOvenChecked: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingId)
        parcel.writeString(repeaterId)
        // The enum travels as its constant name; valueOf on reading throws if that name no longer
        // matches a constant.
        parcel.writeString(cookModeType.name)
        parcel.writeString(cookModeDisplayName)
        parcel.writeString(cookModeGerundName)
        // Temperature writes its fields inline here, so Temperature.CREATOR must read them back at
        // this same position.
        temperature.writeToParcel(parcel, flags)
        // Stored as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (isTurnOffOvenChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OvenConfigurationData> {
            // The !! assertions hold because every string was written from a non-null property.
            override fun createFromParcel(parcel: Parcel): OvenConfigurationData {
                return OvenConfigurationData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    OvenCookMode.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    Temperature.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OvenConfigurationData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
