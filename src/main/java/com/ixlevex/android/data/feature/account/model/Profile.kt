/*
 * Holds a user's profile fields and makes them Parcelable by hand, writing and reading the four
 * fields in one fixed order.
 */
package com.ixlevex.android.data.feature.account.model

import android.os.Parcel
import android.os.Parcelable

data class Profile(
      val userName: String = ""
    , val displayName: String = ""
    , val imageUrl: String = ""
    , val isOwnProfile: Boolean = false
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, since a Parcel holds no field
     * names; the Boolean is written as an Int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(displayName)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (isOwnProfile) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            // Reads in write order, and any nonzero Int becomes true.
            return Profile(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }

}
