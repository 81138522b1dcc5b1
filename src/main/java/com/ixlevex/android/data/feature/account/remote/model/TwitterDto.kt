/*
 * Wraps one nullable username and parcels it as a single string. With no SerializedName, Gson
 * matches the JSON key username.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

data class TwitterDto(
        val username: String? = null
) : Parcelable {
    /**
     * readString returns null where writeString wrote null, so an absent username stays null after
     * a round trip.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
    }

    companion object CREATOR : Parcelable.Creator<TwitterDto> {
        override fun createFromParcel(parcel: Parcel): TwitterDto {
            return TwitterDto(parcel)
        }

        override fun newArray(size: Int): Array<TwitterDto?> {
            return arrayOfNulls(size)
        }
    }
}
