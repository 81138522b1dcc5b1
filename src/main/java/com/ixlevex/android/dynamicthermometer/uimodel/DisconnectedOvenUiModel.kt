/*
 * Carries the ids, device name, string resource ids and sizing for a disconnected-oven view, and
 * implements Parcelable by hand so it can be put into a Bundle or Intent.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import android.os.Parcel
import android.os.Parcelable

data class DisconnectedOvenUiModel(
    val repeaterId: String = "",
    val probeId: String = "",
    val iconVisibility: Int = 0,
    val deviceName: String = "",
    val headerStringId: Int = 0,
    val bodyStringId: Int = 0,
    val buttonStringId: Int = 0,
    val buttonMinWidth: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all eight fields in constructor order; createFromParcel reads them back in that same
     * order, so changing either side alone shifts values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(repeaterId)
            writeString(probeId)
            writeInt(iconVisibility)
            writeString(deviceName)
            writeInt(headerStringId)
            writeInt(bodyStringId)
            writeInt(buttonStringId)
            writeInt(buttonMinWidth)
        }
    }

    companion object CREATOR : Parcelable.Creator<DisconnectedOvenUiModel> {
        override fun createFromParcel(parcel: Parcel): DisconnectedOvenUiModel {
            parcel.apply {
                // readString() returns a nullable String, so each !! throws NullPointerException
                // if the parcel holds null at that position.
                return DisconnectedOvenUiModel(readString()!!, readString()!!, readInt(), readString()!!, readInt(), readInt(), readInt(), readInt())
            }
        }

        override fun newArray(size: Int): Array<DisconnectedOvenUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
