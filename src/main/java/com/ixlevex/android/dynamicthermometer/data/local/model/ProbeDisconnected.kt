/*
 * A connection status holding one repeater id, written to and restored from an Android Parcel as a
 * single string.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcel
import android.os.Parcelable

data class ProbeDisconnected(override val repeaterId: String) : ConnectionStatus(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(repeaterId)
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<ProbeDisconnected> {
        /**
         * Reads back the one string written above; a null string there throws.
         */
        override fun createFromParcel(parcel: Parcel) = ProbeDisconnected(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ProbeDisconnected>(size)
    }
}
