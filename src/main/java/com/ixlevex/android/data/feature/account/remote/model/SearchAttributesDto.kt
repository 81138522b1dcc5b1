/*
 * Holds diet and allergy preference strings under hyphenated JSON keys. It parcels them as two
 * string lists, diet first, and the Parcel constructor reads them back in the same order.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The lists are mutable and default to empty, so preferences can be added in place.
 */
data class SearchAttributesDto(
        @SerializedName("diet-preference")
        val dietPreferences: MutableList<String> = mutableListOf(),
        @SerializedName("allergy-preference")
        val allergyPreferences: MutableList<String> = mutableListOf()
) : Parcelable {
    /**
     * createStringArrayList returns null when a null list was written, and !! then throws. The
     * writer must therefore always pass real lists.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(dietPreferences)
        parcel.writeStringList(allergyPreferences)
    }

    companion object CREATOR : Parcelable.Creator<SearchAttributesDto> {
        override fun createFromParcel(parcel: Parcel): SearchAttributesDto {
            return SearchAttributesDto(parcel)
        }

        override fun newArray(size: Int): Array<SearchAttributesDto?> {
            return arrayOfNulls(size)
        }
    }
}
