/*
 * Carries the four strings of a permission dialog (title, body, grant and deny labels) as a
 * Parcelable, so they can travel in a Bundle.
 */
package com.ixlevex.android.feature.permissions

import android.os.Parcel
import android.os.Parcelable

/**
 * Stores string values for the UI for the Permission dialogs
 */
class PermissionDialogUiModel(val title: String,
                              val body: String,
                              val grant: String,
                              val deny: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four strings are written in a fixed order, and createFromParcel reads them back in the
     * same order because a Parcel is positional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
        out.writeString(grant)
        out.writeString(deny)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionDialogUiModel> = object : Parcelable.Creator<PermissionDialogUiModel> {
            override fun createFromParcel(parcel: Parcel): PermissionDialogUiModel {
                return PermissionDialogUiModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PermissionDialogUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
