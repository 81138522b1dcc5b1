/*
 * Holds whether an account identity has a password, plus its optional id and name, and makes it
 * Parcelable by hand. writeToParcel writes the flag as an int and then both strings, and CREATOR
 * reads them back in that same order.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

data class IxlevexDto(
    val hasPassword: Boolean = false,
    val id: String? = null,
    val name: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (this.hasPassword) 1 else 0)
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<IxlevexDto> {
        override fun createFromParcel(parcel: Parcel): IxlevexDto {
            // The reads must stay in the write order above. Any nonzero int restores true.
            return IxlevexDto(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IxlevexDto?> {
            return arrayOfNulls(size)
        }
    }
}
