/*
 * Carries a single version code through Android's Parcelable mechanism, written and read as one
 * int.
 */
package com.ixlevex.android.data.feature.facilitation.local.model

import android.os.Parcel
import android.os.Parcelable

data class WhatsNewAttributesDto(val versionCode: Int) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(versionCode)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<WhatsNewAttributesDto> {
		override fun createFromParcel(parcel: Parcel): WhatsNewAttributesDto {
			// Reads the int in the same order writeToParcel wrote it, so any new field needs
			// matching order in both methods.
			return WhatsNewAttributesDto(parcel.readInt())
		}

		override fun newArray(size: Int): Array<WhatsNewAttributesDto?> {
			return arrayOfNulls(size)
		}
	}
}
