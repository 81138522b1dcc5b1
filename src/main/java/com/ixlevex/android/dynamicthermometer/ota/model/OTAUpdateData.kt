/*
 * Carries the settings for one OTA update run between Android components as a Parcelable, writing
 * the five fields in a fixed order and rebuilding them in that same order.
 */
package com.ixlevex.android.dynamicthermometer.ota.model

import android.os.Parcel
import android.os.Parcelable

data class OTAUpdateData(
  val repeaterId: String,
  val isProduction: Boolean,
  val isDebugMode: Boolean,
  val otaType: Int,
  val firmwareVersion: String?
) : Parcelable {
  /**
   * Booleans go in as ints 1 or 0, and createFromParcel must read the fields in exactly this
   * order.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(repeaterId)
    parcel.writeInt(if (isProduction) 1 else 0)
    parcel.writeInt(if (isDebugMode) 1 else 0)
    parcel.writeInt(otaType)
    parcel.writeString(firmwareVersion)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<OTAUpdateData> {
    override fun createFromParcel(parcel: Parcel) =
      OTAUpdateData(
        repeaterId = parcel.readString()!!,
        isProduction = parcel.readInt() != 0,
        isDebugMode = parcel.readInt() != 0,
        otaType = parcel.readInt(),
        firmwareVersion = parcel.readString(),
      )

    override fun newArray(size: Int): Array<OTAUpdateData?> = arrayOfNulls(size)
  }
}
