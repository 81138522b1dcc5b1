/*
 * Holds a user profile parsed from JSON by Gson under the keys in its annotations, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes fields in exactly the
 * order the Parcel constructor reads them: nine strings, then three flagged nested objects, then
 * two strings. CREATOR.createFromParcel calls that constructor. If a field is added or moved, both
 * sides must change together, or every later read gets the wrong value. profilePageUrl has no
 * SerializedName, so Gson matches it by its property name.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null. writeString carries null strings directly, but
 * the nested objects need the presence flags written below.
 */
data class ProfileResponseDto(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("profileUrl")
        val profileUrl: String? = null,
        @SerializedName("profileName")
        val profileName: String? = null,
        @SerializedName("displayName")
        val displayName: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("username")
        val username: String? = null,
        @SerializedName("facebookUsername")
        val facebookUsername: String? = null,
        @SerializedName("user-id")
        val userId: String? = null,
        @SerializedName("pictureUrl")
        val pictureUrl: String? = null,
        @SerializedName("collections")
        val collectionsProfile: CollectionsDto? = null,
        @SerializedName("yums")
        val yums: Creations? = null,
        @SerializedName("creations")
        val creationsProfile: Creations? = null,
        @SerializedName("website")
        val website: String? = null,
        val profilePageUrl: String? = null
) : Parcelable {
    // Nullable nested objects are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CollectionsDto.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Creations.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) Creations.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(profileUrl)
        parcel.writeString(profileName)
        parcel.writeString(displayName)
        parcel.writeString(city)
        parcel.writeString(username)
        parcel.writeString(facebookUsername)
        parcel.writeString(userId)
        parcel.writeString(pictureUrl)
        // A 0 flag means absent, and nothing more is written for this object. A 1 means the
        // object's own fields follow, and the constructor reads them only after it sees a nonzero
        // int.
        if (collectionsProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            collectionsProfile.writeToParcel(parcel, flags)
        }
        if (yums == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            yums.writeToParcel(parcel, flags)
        }
        if (creationsProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            creationsProfile.writeToParcel(parcel, flags)
        }
        // These two strings follow the nested objects on both sides, so each flagged object must
        // be fully consumed before website is read.
        parcel.writeString(website)
        parcel.writeString(profilePageUrl)
    }

    /**
     * 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ProfileResponseDto> {
        override fun createFromParcel(parcel: Parcel): ProfileResponseDto {
            return ProfileResponseDto(parcel)
        }

        /**
         * The framework fills the returned null slots itself when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<ProfileResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
