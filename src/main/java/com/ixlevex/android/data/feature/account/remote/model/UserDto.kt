/*
 * UserDto carries a user's account profile, mapped from JSON by Gson, and can be passed between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, because a Parcel is a flat stream with no field names. Most
 * nested DTOs are preceded by a 0/1 presence int, while plain strings rely on the Parcel's own
 * null handling. The policy list is written as a presence flag, then a count, then each
 * UserPolicyDto in turn, which UserPolicyDto.CREATOR reads back.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlevex.android.data.feature.account.remote.mapper.UserPreferencesDto

/**
 * The JSON keys "attribute-preferences", "newUser", "userName" and "proUser" map onto the
 * annotated properties; every other property uses its own name as its key.
 */
data class UserDto(
    @SerializedName("attribute-preferences")
    var userPreferences: UserPreferencesDto?,
    val attributes: AttributesDto?,
    var policies: List<UserPolicyDto>?,
    val createDate: String?,
    val description: String?,
    val dislikes: List<String>?,
    val email: String?,
    val enabled: Boolean,
    val firstName: String?,
    val fullName: FullNameDto?,
    val profileName: String?,
    val displayName: String?,
    val gender: String?,
    val identities: IdentitiesDto?,
    val lastName: String?,
    val locale: String?,
    val name: String?,
    @SerializedName("newUser")
    val isNewUser: Boolean,
    val paywallAccessLevel: String?,
    val pictureUrl: String?,
    val regStatus: String?,
    val searchAttributes: SearchAttributesDto?,
    @SerializedName("userName")
    val reviewUserName: String,
    @SerializedName("proUser")
    val proUser: ProUserDto?,
) : Parcelable {
  /**
   * Zero means the parcelled content holds no special objects such as file descriptors.
   */
  override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: a null value writes only 0, so the reader sees 0 and skips the creator;
        // otherwise 1 is followed by the object's own fields.
        if (userPreferences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // userPreferences is a var, so Kotlin cannot smart-cast it after the null check, and a
            // safe call is used instead.
            userPreferences?.writeToParcel(parcel, flags)
        }
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
        if (policies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the items so the reader can size its list and loop; for two
            // policies the stream holds 1, 2, then two policy records.
            parcel.writeInt(policies!!.size)
            policies!!.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(createDate)
        parcel.writeString(description)
        // writeStringList records a null list itself, and createStringArrayList on the read side
        // restores it as null.
        parcel.writeStringList(dislikes)
        parcel.writeString(email)
        // Booleans travel as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(firstName)
        // writeParcelable records the class name with the object, so the reader can resolve it
        // through UserDto's class loader; this field has no separate presence flag.
        parcel.writeParcelable(fullName, flags)
        parcel.writeString(profileName)
        parcel.writeString(displayName)
        parcel.writeString(gender)
        if (identities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            identities.writeToParcel(parcel, flags)
        }
        parcel.writeString(lastName)
        parcel.writeString(locale)
        parcel.writeString(name)
        parcel.writeInt(if (isNewUser) 1 else 0)
        parcel.writeString(paywallAccessLevel)
        parcel.writeString(pictureUrl)
        parcel.writeString(regStatus)
        if (searchAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchAttributes.writeToParcel(parcel, flags)
        }
        // The reader applies !! to this string, so a null here would make unparcelling throw.
        parcel.writeString(reviewUserName)
        if (proUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            proUser.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserDto> {
            override fun createFromParcel(parcel: Parcel): UserDto {
                // The first three values are read before the constructor call, and the named
                // arguments that follow are evaluated in the order written, so every read matches
                // the write order.
                val nullableUserPreferencesDto = if (parcel.readInt() == 0) null else UserPreferencesDto.CREATOR.createFromParcel(parcel)
                val nullableAttributes = if (parcel.readInt() == 0) null else AttributesDto.CREATOR.createFromParcel(parcel)
                val nullablePolicies = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val items = ArrayList<UserPolicyDto>(size)
                    // The loop reads exactly the stored count of records, which leaves the parcel
                    // positioned at createDate.
                    for (i in 0 until size) {
                        items.add(UserPolicyDto.CREATOR.createFromParcel(parcel))
                    }
                    items
                }
                return UserDto(
                    nullableUserPreferencesDto,
                    nullableAttributes,
                    nullablePolicies,
                    createDate = parcel.readString(),
                    description = parcel.readString(),
                    dislikes = parcel.createStringArrayList(),
                    email = parcel.readString(),
                    enabled = parcel.readInt() != 0,
                    firstName = parcel.readString(),
                    fullName = parcel.readParcelable(UserDto::class.java.classLoader),
                    profileName = parcel.readString(),
                    displayName = parcel.readString(),
                    gender = parcel.readString(),
                    identities = if (parcel.readInt() == 0) null else IdentitiesDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    lastName = parcel.readString(),
                    locale = parcel.readString(),
                    name = parcel.readString(),
                    isNewUser = parcel.readInt() != 0,
                    paywallAccessLevel = parcel.readString(),
                    pictureUrl = parcel.readString(),
                    regStatus = parcel.readString(),
                    searchAttributes = if (parcel.readInt() == 0) null else SearchAttributesDto.CREATOR.createFromParcel(
                        parcel
                    ),
                    reviewUserName = parcel.readString()!!,
                    proUser = if (parcel.readInt() == 0) null else ProUserDto.CREATOR.createFromParcel(parcel),
                )
            }

            // The array is filled with nulls, and the framework fills in the entries afterwards.
            override fun newArray(size: Int): Array<UserDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
