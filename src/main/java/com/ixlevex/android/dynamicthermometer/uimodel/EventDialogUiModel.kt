/*
 * Holds the text, images and event data for a cooking-event dialog, decides which of its optional
 * views are shown, and writes itself to a Parcel so it can be passed between Android components.
 * The secondary constructor reads the values in exactly the order that writeToParcel writes them,
 * so the two must always change together.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.data.local.model.ThermometerIdData

data class EventDialogUiModel(
    val image: Int = 0,
    val cookName: String = "",
    val header: String,
    val headerDrawableEnd: Int = 0,
    val body: String,
    val cta1: String,
    val cta2: String = "",
    val event: CookingEventType,
    val thermometerIdData: ThermometerIdData,
    val isEventForThisScreen: Boolean
) : Parcelable {
    /**
     * A name of only spaces also counts as blank. GONE removes the view from the layout instead of
     * leaving an empty gap.
     */
    fun getDeviceNameVisibility(): Int = if (cookName.isBlank()) View.GONE else View.VISIBLE

    /**
     * A resource id of 0 is treated as meaning that there is no image.
     */
    fun getImageVisibility(): Int = if (image == 0) View.GONE else View.VISIBLE

    fun getCta2Visibility(): Int = if (cta2.isBlank()) View.GONE else View.VISIBLE

    /**
     * Each read of a non-null string uses !!, so a null in the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        CookingEventType.valueOf(parcel.readString()!!),
        ThermometerIdData.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(image)
        parcel.writeString(cookName)
        parcel.writeString(header)
        parcel.writeInt(headerDrawableEnd)
        parcel.writeString(body)
        parcel.writeString(cta1)
        parcel.writeString(cta2)
        // The event is stored by its enum name, and valueOf in the constructor throws if that name
        // is no longer a constant.
        parcel.writeString(event.name)
        // The value is written inline without class information, so the constructor reads it back
        // directly through ThermometerIdData.CREATOR.
        thermometerIdData.writeToParcel(parcel, flags)
        // The Boolean is stored as 1 or 0, and the constructor treats any non-zero value as true.
        parcel.writeInt(if (isEventForThisScreen) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventDialogUiModel> {
        override fun createFromParcel(parcel: Parcel): EventDialogUiModel {
            return EventDialogUiModel(parcel)
        }

        override fun newArray(size: Int): Array<EventDialogUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
