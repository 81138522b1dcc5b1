/*
 * Carries two string identifiers between Android components through hand-written Parcelable
 * support that writes and reads both fields in one fixed order.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class OvenPrecookData(
    val thingId: String,
    val repeaterId: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingId)
        parcel.writeString(repeaterId)
    }

    companion object CREATOR : Parcelable.Creator<OvenPrecookData> {
        override fun createFromParcel(parcel: Parcel): OvenPrecookData {
            // Reads must follow the order used in writeToParcel, and a null string makes the
            // non-null assertion throw.
            return OvenPrecookData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OvenPrecookData?> {
            return arrayOfNulls(size)
        }
    }
}
