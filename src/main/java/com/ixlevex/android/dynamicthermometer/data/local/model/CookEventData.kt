/*
 * Holds a cooking event for one probe on one repeater, with the event type, cook stage,
 * thermometer name and whether the repeater is connected. Both enums go into the parcel as their
 * names and are rebuilt with valueOf. createFromParcel reads the fields in the same order they are
 * written.
 */
package com.ixlevex.android.dynamicthermometer.data.local.model

import android.os.Parcel
import android.os.Parcelable
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType

data class CookEventData(
    val repeaterId: String,
    val probeId: String,
    val cookingEvent: CookingEventType,
    val cookStage: CookStage,
    val thermometerName: String,
    val isRepeaterConnected: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(repeaterId)
        out.writeString(probeId)
        // If the reading side's enum has no constant with this name, valueOf throws
        // IllegalArgumentException; a null string read instead makes !! throw.
        out.writeString(cookingEvent.name)
        out.writeString(cookStage.name)
        out.writeString(thermometerName)
        out.writeInt(if (isRepeaterConnected) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CookEventData> {
            override fun createFromParcel(parcel: Parcel) =
                CookEventData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    CookingEventType.valueOf(parcel.readString()!!),
                    CookStage.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<CookEventData?>(size)
        }
    }
}
