/*
 * Holds one slide of the help slideshow: image and title resource ids, styled description text and
 * an optional animation URL. A hand-written Parceler writes and reads these values in the same
 * order.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class HelpSlideshowUIModel(
    val image: Int,
    val title: Int,
    val details: Spannable,
    val lottieUrl: String? = null
) : Parcelable {
    /**
     * These getters only alias the constructor properties, and the Parceler works through them.
     */
    val imageUri get() = image
    val titleId get() = title
    val descriptionSpannable get() = details
    val lottieAssets get() = lottieUrl

    // Spannable is not supported by default, so the text is written through TextUtils.
    companion object : Parceler<HelpSlideshowUIModel> {
        override fun HelpSlideshowUIModel.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(imageUri)
            parcel.writeInt(titleId)
            // TextUtils writes the text together with its spans, so the styling survives the round
            // trip.
            TextUtils.writeToParcel(descriptionSpannable, parcel, flags)
            // writeString accepts null and readString returns it unchanged, so a missing lottieUrl
            // stays null.
            parcel.writeString(lottieAssets)
        }

        override fun create(parcel: Parcel): HelpSlideshowUIModel {
            return HelpSlideshowUIModel(
                parcel.readInt(),
                parcel.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) as Spannable,
                parcel.readString()
            )
        }
    }
}
