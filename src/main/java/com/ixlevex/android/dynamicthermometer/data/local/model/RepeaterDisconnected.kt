/*
 * A connection status with a repeater id and a paired flag, parcelled as a string followed by an
 * int.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class RepeaterDisconnected(override val repeaterId: String, val isAlreadyPaired: Boolean) : ConnectionStatus(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(repeaterId)
        parcel.writeInt((if (isAlreadyPaired) 1 else 0))
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<RepeaterDisconnected> {
        /**
         * Reads in write order, string then int; any nonzero int becomes true, and a null string
         * throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            RepeaterDisconnected(parcel.readString()!!, (parcel.readInt() != 0))
        override fun newArray(size: Int) = arrayOfNulls<RepeaterDisconnected>(size)
    }
}
