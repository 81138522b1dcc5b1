package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

/**
 * These defaults apply only when constructing in Kotlin. Parceling always writes and reads all
 * three fields.
 */
data class UserPolicyDto (
    val version: Int = 0,
    val policyUrl: String = "",
    val userAttributeId: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param parcel The Parcel in which the object should be written.
     * @param flags  Additional flags about how the object should be
     *               written. May be 0 or [PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel: version, policyUrl, then userAttributeId.
        parcel.writeInt(version)
        parcel.writeString(policyUrl)
        parcel.writeString(userAttributeId)
    }

    companion object {
        /**
         * The !! on both strings holds because the matching properties are non-null String types,
         * so writeToParcel never writes null for them.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<UserPolicyDto> {
            /**
             *
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * [Parcelable.writeToParcel].
             *
             * @param parcel The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            override fun createFromParcel(parcel: Parcel) =
                UserPolicyDto(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array.
             * @return Returns an array of the Parcelable class, with every entry
             *         initialized to null.
             */
            override fun newArray(size: Int) = arrayOfNulls<UserPolicyDto>(size)
        }
    }
}
