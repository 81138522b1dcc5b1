/*
 * Identifies a thermometer by repeater id and probe id, parcelled as two strings.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class ThermometerIdData(val repeaterId: String, val probeId: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(repeaterId)
        parcel.writeString(probeId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ThermometerIdData> {
        override fun createFromParcel(parcel: Parcel) =
            ThermometerIdData(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ThermometerIdData>(size)
    }
}
