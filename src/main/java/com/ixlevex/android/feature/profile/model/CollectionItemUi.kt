/*
 * Models one collection row in the profile list, which can be swiped open and closed and passed
 * between components through a Parcel. The swipe state sits in an observable flag that the bound
 * swipe layout watches. Each open or close request always produces a change notification, even
 * when the flag already holds the requested value. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them.
 */
package com.ixlevex.android.feature.profile.model

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.ixlevex.android.view.binding.SwipeLayoutBinding

/**
 * itemPosition has no default and follows defaulted parameters, so callers that skip the defaults
 * must pass it by name.
 */
data class CollectionItemUi(
    val collectionUrl: String,
    val collectionCount: Int,
    val imageUrl: String,
    val imageFallback: Int,
    val collectionName: String,
    val isProCollection: Boolean = false,
    val isSwipeEnabled: Boolean = false,

    val openCloseSwipeEvent: ObservableBoolean = ObservableBoolean(false),
    val itemPosition: Int
) : SwipeLayoutBinding.SwipeableItem, Parcelable {

    /**
     * set(true) on a flag that is already true would not notify, so notifyChange re-sends the
     * event and the view still reacts to a second open request.
     */
    fun openSwipe() {
        if (!openCloseSwipeEvent.get()) {
            openCloseSwipeEvent.set(true)
        } else {
            openCloseSwipeEvent.notifyChange()
        }
    }

    /**
     * Mirrors openSwipe: a close request on an already closed item still notifies the observers.
     */
    fun closeSwipe() {
        if (openCloseSwipeEvent.get()) {
            openCloseSwipeEvent.set(false)
        } else {
            openCloseSwipeEvent.notifyChange()
        }
    }

    /**
     * Booleans travel as ints where nonzero means true, and the non-null assertions throw if a
     * string or the flag was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readParcelable<ObservableBoolean>(CollectionItemUi::class.java.classLoader)!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collectionUrl)
        parcel.writeInt(collectionCount)
        parcel.writeString(imageUrl)
        parcel.writeInt(imageFallback)
        parcel.writeString(collectionName)
        parcel.writeInt(if (isProCollection) 1 else 0)
        parcel.writeInt(if (isSwipeEnabled) 1 else 0)
        parcel.writeParcelable(openCloseSwipeEvent, flags)
        parcel.writeInt(itemPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR and implements Parcelable.Creator, which is what
     * Android looks up to rebuild the item from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CollectionItemUi> {
        override fun createFromParcel(parcel: Parcel): CollectionItemUi {
            return CollectionItemUi(parcel)
        }

        override fun newArray(size: Int): Array<CollectionItemUi?> {
            return arrayOfNulls(size)
        }
    }
}
