/*
 * Wraps one optional username and writes it to a Parcel as a lone string. It reads the same way,
 * so write and read stay symmetric.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

data class PinterestDto(
  val username: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This single string is the whole parcel body, and a null username round-trips as null.
    parcel.writeString(username)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PinterestDto> {
      override fun createFromParcel(parcel: Parcel): PinterestDto {
        // Reads back the one string written by writeToParcel.
        return PinterestDto(
            parcel.readString())
      }

      override fun newArray(size: Int): Array<PinterestDto?> {
        return arrayOfNulls(size)
      }
    }
  }
}
