/*
 * Holds the state of a probe connection that is in progress: the repeater id, the disconnect time
 * and whether the connect was manual. writeToParcel and CREATOR must handle the fields in the same
 * order, and the Boolean goes into the parcel as an Int.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class ConnectingProbe(
    override val repeaterId: String,
    override val disconnectTime: Long,
    override val isManualConnect: Boolean
) : ConnectionInProgress(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(repeaterId)
        out.writeLong(disconnectTime)
        out.writeInt(if (isManualConnect) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectingProbe> {
            // Reads a String, a Long and an Int in that order, and any non-zero Int becomes true.
            override fun createFromParcel(parcel: Parcel) =
                ConnectingProbe(parcel.readString()!!, parcel.readLong(), parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<ConnectingProbe?>(size)
        }
    }
}
