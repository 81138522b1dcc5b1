/*
 * Holds the state of a repeater connection that is in progress. It has the same fields as the
 * probe state, plus isAlreadyPaired. Fields go into the parcel as a String, a Long and two Ints,
 * and createFromParcel reads them back in exactly that order.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class ConnectingRepeater(
    override val repeaterId: String,
    override val disconnectTime: Long,
    override val isManualConnect: Boolean,
    val isAlreadyPaired: Boolean
) : ConnectionInProgress(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(repeaterId)
        out.writeLong(disconnectTime)
        out.writeInt(if (isManualConnect) 1 else 0)
        // This is written last, so it is read fourth; adding or moving a field in only one of the
        // two methods would shift every later read.
        out.writeInt(if (isAlreadyPaired) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectingRepeater> {
            override fun createFromParcel(parcel: Parcel) =
                ConnectingRepeater(parcel.readString()!!, parcel.readLong(), parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<ConnectingRepeater?>(size)
        }
    }
}
