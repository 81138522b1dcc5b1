/*
 * Holds a user's subscription state, mapped from JSON by Gson and passed through an Android
 * Parcel; writeToParcel and createFromParcel must keep the same field order, because Parcel reads
 * values back by position.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProUserDto(
	val state: String? = null,
	val planId: String? = null,
	val currentVendor: String = "",
    @SerializedName("startTime")
	val subscriptionStartTime: String = "",
    @SerializedName("endTime")
	val subscriptionEndTime: String = "",
    @SerializedName("isActive")
	val isPro: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(state)
        writeString(planId)
        writeString(currentVendor)
        writeString(subscriptionStartTime)
        writeString(subscriptionEndTime)
        // The boolean is stored as an int, 1 or 0, and any nonzero value reads back as true.
        writeInt(if (isPro) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProUserDto> {
            override fun createFromParcel(parcel: Parcel) = ProUserDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<ProUserDto>(size)
        }
    }
}
