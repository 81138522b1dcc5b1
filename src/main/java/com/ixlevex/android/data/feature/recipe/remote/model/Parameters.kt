/*
 * Holds two display names, four optional image URLs, a shadow value, three temperature values and
 * a thermo-compatibility flag. It implements Parcelable by hand: writeToParcel and CREATOR must
 * write and read the fields in exactly the same order.
 */
package com.ixlevex.android.data.feature.recipe.remote.model

import android.os.Parcel
import android.os.Parcelable

data class Parameters(
        val nameDisplay: String,
        val gerundDisplay: String,
        val imageUrl: String?,
        val selectedImageUrl: String?,
        val resizableImageUrl: String?,
        val selectedResizableImageUrl: String?,
        val shadowValue: Int,
        val recommendedTempC: Float,
        val maxTempC: Float,
        val minTempC: Float,
        val isThermoCompatible: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here is the parcel format. Reordering or adding a field without the matching
     * change in createFromParcel misreads every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameDisplay)
        parcel.writeString(gerundDisplay)
        parcel.writeString(imageUrl)
        parcel.writeString(selectedImageUrl)
        parcel.writeString(resizableImageUrl)
        parcel.writeString(selectedResizableImageUrl)
        parcel.writeInt(shadowValue)
        parcel.writeFloat(recommendedTempC)
        parcel.writeFloat(maxTempC)
        parcel.writeFloat(minTempC)
        // The boolean is stored as an int, 1 for true and 0 for false. It is read back as true for
        // any non-zero value.
        parcel.writeInt(if (isThermoCompatible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Parameters> {
        /**
         * The two display names are non-null, so a null string read here throws. The four image
         * URLs may be null.
         */
        override fun createFromParcel(parcel: Parcel): Parameters = Parameters(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Parameters?> = arrayOfNulls(size)
    }
}
