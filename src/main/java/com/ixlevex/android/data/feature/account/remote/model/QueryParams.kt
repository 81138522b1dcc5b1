/*
 * Carries a paging window as a start offset and a limit, both defaulting to 0. It is parcelled as
 * two ints, written in the same order the Parcel constructor reads them.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QueryParams(
        @SerializedName("start")
        val start: Int = 0,
        @SerializedName("limit")
        val limit: Int = 0
) : Parcelable {
    /**
     * Reads start and then limit. Reordering only one side would silently swap the two values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(start)
        parcel.writeInt(limit)
    }

    companion object CREATOR : Parcelable.Creator<QueryParams> {
        override fun createFromParcel(parcel: Parcel): QueryParams {
            return QueryParams(parcel)
        }

        override fun newArray(size: Int): Array<QueryParams?> {
            return arrayOfNulls(size)
        }
    }
}
