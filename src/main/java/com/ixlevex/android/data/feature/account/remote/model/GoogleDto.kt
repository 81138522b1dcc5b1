/*
 * Wraps one optional id and parcels it as a single string. No presence flag is needed, because a
 * string slot can itself carry null.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

data class GoogleDto(
  val id: String? = null
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A null id goes in as a null string, and readString returns null for it.
    parcel.writeString(id)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<GoogleDto> {
      override fun createFromParcel(parcel: Parcel): GoogleDto {
        return GoogleDto(
            parcel.readString())
      }

      override fun newArray(size: Int): Array<GoogleDto?> {
        return arrayOfNulls(size)
      }
    }
  }
}
