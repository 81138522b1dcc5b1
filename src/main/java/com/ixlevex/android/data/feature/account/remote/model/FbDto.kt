/*
 * Carries an id and username and copies them to and from a Parcel as two strings in a fixed order.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

data class FbDto(
  val id: String? = null,
  val username: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Id must come before username, because createFromParcel reads the strings by position and
    // would swap them otherwise.
    parcel.writeString(id)
    parcel.writeString(username)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FbDto> {
      override fun createFromParcel(parcel: Parcel): FbDto {
        return FbDto(
            parcel.readString(),
            parcel.readString())
      }

      override fun newArray(size: Int): Array<FbDto?> {
        return arrayOfNulls(size)
      }
    }
  }
}
