/*
 * Groups a section name with an optional list of CollectionDto and carries both through a Parcel.
 * The list is written as a presence flag, then a count, then each item through CollectionDto's own
 * writeToParcel. createFromParcel reads in that exact order and builds each item with
 * CollectionDto.CREATOR.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto

data class CollectionsDto constructor(
    val mobileSectionName: String? = null,
    @field:SerializedName("list") val collectionList: MutableList<CollectionDto>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileSectionName)
        // The flag keeps null apart from empty: null writes 0 and reads back as null, while an
        // empty list writes 1 and then a count of 0 and reads back as an empty list.
        if (collectionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(collectionList.size)

            collectionList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionsDto> {
            override fun createFromParcel(parcel: Parcel): CollectionsDto {
                val name = parcel.readString()

                val collectionList: MutableList<CollectionDto>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val objectCount = parcel.readInt()
                    val tempList = mutableListOf<CollectionDto>()
                    // For example, flag 1 and count 2 lead to two CREATOR calls, and each must
                    // consume exactly what that item's writeToParcel wrote.
                    for (i in 0 until objectCount) {
                        tempList.add(CollectionDto.CREATOR.createFromParcel(parcel))
                    }
                    tempList
                }

                return CollectionsDto(name, collectionList)
            }

            override fun newArray(size: Int): Array<CollectionsDto?> = arrayOfNulls(size)
        }
    }
}
