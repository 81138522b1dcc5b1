/*
 * Carries a collection's display data between Android components through Parcelable, and every
 * field defaults to an empty string, zero or false. writeToParcel writes the fields in declaration
 * order, with booleans as 1 or 0. The Parcel constructor reads them back in that same order, and
 * CREATOR lets the framework rebuild instances from a Parcel.
 */
package com.ixlevex.android.data.feature.collection.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class Collection(
    val collectionUrl: String = "",
    val collectionName: String = "",
    val collectionDescription: String = "",
    val collectionCount: Int = 0,
    val collectionCoverImageUrl: String = "",
    val isOwnCollection: Boolean = false,
    val isProCollection: Boolean = false,
    val userName: String = "",
    val ownerName: String = "",
    val ownerPicture: String = ""
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel has no field names. A null
     * string read throws at the !!, and readInt() != 0 turns a written 1 back into true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collectionUrl)
        parcel.writeString(collectionName)
        parcel.writeString(collectionDescription)
        parcel.writeInt(collectionCount)
        parcel.writeString(collectionCoverImageUrl)
        parcel.writeInt(if (isOwnCollection) 1 else 0)
        parcel.writeInt(if (isProCollection) 1 else 0)
        parcel.writeString(userName)
        parcel.writeString(ownerName)
        parcel.writeString(ownerPicture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Collection> = object : Creator<Collection> {
            override fun createFromParcel(parcel: Parcel): Collection {
                return Collection(parcel)
            }

            override fun newArray(size: Int): Array<Collection?> {
                return arrayOfNulls(size)
            }
        }
    }
}
