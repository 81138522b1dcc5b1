/*
 * Holds the user's collection and recipe sort options and a connected-user flag, read from JSON by
 * Gson under the serialized names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order: two strings, then an int.
 */
package com.ixlevex.android.data.feature.account.remote.mapper

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum
import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum

/**
 * Every parameter has a default, so a JSON object missing a key keeps the default sort option or
 * false when those defaults are applied.
 */
data class UserPreferencesDto constructor(
    @field:SerializedName("sortby-collections-order")
    var sortCollectionOrder: String? = CollectionsSortEnum.COLLECTION_LAST_MODIFIED.apiSortOption,
    @field:SerializedName("sortby-items-order")
    var sortRecipeItemOrder: String? = CollectionRecipesSortEnum.COLLECTION_ITEMS_RECENTLY_ADDED.apiSortOption,
    @field:SerializedName("is-whirlpool-connected-user")
    val isWhirlpoolConnected: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortCollectionOrder)
        parcel.writeString(sortRecipeItemOrder)
        // The Boolean travels as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isWhirlpoolConnected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPreferencesDto> {
            // readString can return null, which the nullable sort fields accept, so a null written
            // by writeToParcel comes back as null.
            override fun createFromParcel(parcel: Parcel): UserPreferencesDto =
                UserPreferencesDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<UserPreferencesDto?> = arrayOfNulls(size)
        }
    }
}
