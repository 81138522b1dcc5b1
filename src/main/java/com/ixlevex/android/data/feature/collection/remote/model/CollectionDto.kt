/*
 * Holds one collection record that Gson fills from the JSON keys in the annotations and that
 * Android can pass through a Parcel. writeToParcel writes the ten fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order. Any field that is added, removed or
 * moved must therefore change both methods together.
 */
package com.ixlevex.android.data.feature.collection.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CollectionDto(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("recipes")
    var recipes: List<String>? = null,
    @SerializedName("totalCount")
    val totalCount: Number = 0,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("urlName")
    val urlName: String? = null,
    @SerializedName("hasRecipe")
    val hasRecipe: Boolean = false,
    @SerializedName("pro-collection")
    val proCollection: Boolean = false,
    @SerializedName("lastModifiedTime")
    val lastModifiedTime: Date? = null,
    @SerializedName("createTime")
    val createTime: Date? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(name)
        parcel.writeStringList(recipes)
        // writeSerializable keeps whichever concrete Number subclass is stored, and
        // createFromParcel casts the result back to Number.
        parcel.writeSerializable(totalCount)
        parcel.writeString(type)
        parcel.writeString(urlName)
        // Booleans are written as ints, so true becomes 1 and false becomes 0; the reader treats
        // any non-zero value as true.
        parcel.writeInt(if (hasRecipe) 1 else 0)
        parcel.writeInt(if (proCollection) 1 else 0)
        // Null dates are allowed here, and the reader's cast to Date? returns them as null.
        parcel.writeSerializable(lastModifiedTime)
        parcel.writeSerializable(createTime)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionDto> {
        override fun createFromParcel(parcel: Parcel): CollectionDto {
            // The arguments are positional, so each read must match the write order above and the
            // constructor's parameter order.
            return CollectionDto(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readSerializable() as Number,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?
            )
        }

        /**
         * Parcel calls this when it reads arrays of this type; it returns a null-filled array of
         * the requested size.
         */
        override fun newArray(size: Int): Array<CollectionDto?> {
            return arrayOfNulls(size)
        }
    }
}
