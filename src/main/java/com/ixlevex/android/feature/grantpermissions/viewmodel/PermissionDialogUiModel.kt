/*
 * Holds the four texts of a permission dialog and writes them to a Parcel, so the model can be
 * passed in a Bundle.
 */
package com.ixlevex.android.feature.grantpermissions.viewmodel

import android.os.Parcel
import android.os.Parcelable

class PermissionDialogUiModel(
    val title: String,
    val body: String,
    val grant: String,
    val deny: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(grant)
        parcel.writeString(deny)
    }

    companion object CREATOR : Parcelable.Creator<PermissionDialogUiModel> {
        /**
         * The reads must stay in the write order of title, body, grant and deny, and each non-null
         * assertion throws if a string comes back null.
         */
        override fun createFromParcel(`in`: Parcel): PermissionDialogUiModel {
            return PermissionDialogUiModel(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PermissionDialogUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
