/*
 * Carries one policy's version, link, user attribute id and display name, and lets it pass between
 * Android components as a Parcelable.
 */
package com.ixlevex.android.data.feature.facilitation.model

import android.os.Parcel
import android.os.Parcelable

data class Policy(
  val version: Int,
  val policyUrl: String,
  val userAttributeId: String,
  val policyName: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Fields are written as one int and then three strings, and createFromParcel must read them back
   * in this same order, or values land in the wrong fields.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(version)
    dest.writeString(policyUrl)
    dest.writeString(userAttributeId)
    dest.writeString(policyName)
  }

  companion object {
    @Suppress("unused")
    @JvmField
    val CREATOR = object : Parcelable.Creator<Policy> {
      override fun createFromParcel(parcel: Parcel) = Policy(
          parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!
      )

      override fun newArray(size: Int): Array<Policy?> {
        return arrayOfNulls(size)
      }
    }
  }
}
