/*
 * Connection status for when the state is not known; it writes only the repeater id to the parcel.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class ConnectionStatusUnknown(
    override val repeaterId: String = "no_repeater_id"
) : ConnectionStatus(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(repeaterId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectionStatusUnknown> {
            override fun createFromParcel(parcel: Parcel) =
                ConnectionStatusUnknown(parcel.readString() ?: "no_repeater_id")

            override fun newArray(size: Int) = arrayOfNulls<ConnectionStatusUnknown?>(size)
        }
    }
}
