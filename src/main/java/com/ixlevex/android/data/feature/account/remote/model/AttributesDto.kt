/*
 * Holds the user's profile attributes as string lists keyed by JSON names for Gson, and carries
 * them across Android components as a Parcelable. writeToParcel writes all eight lists in
 * declaration order and CREATOR reads them back in that same order. Adding, removing or reordering
 * a field means changing both sides, or every later list is read into the wrong property.
 */
package com.ixlevex.android.data.feature.account.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttributesDto constructor(
    @field:SerializedName("email-subscription-preference") val emailSubscriptionPreference: MutableList<String> = mutableListOf(),
    @field:SerializedName("notification-preference") val notificationPreferences: MutableList<String> = mutableListOf(),
    @JvmField @field:SerializedName("diet-preference") val dietPreferences: MutableList<String> = mutableListOf(),
    @JvmField @field:SerializedName("allergy-preference") val allergyPreferences: MutableList<String> = mutableListOf(),
    @field:SerializedName("cuisine-preference") val cuisinePreferences: MutableList<String> = mutableListOf(),
    @field:SerializedName("reglight-status") val reglightStatus: MutableList<String> = mutableListOf(),
    @field:SerializedName("onboarding-status") val onboardingStatus: MutableList<String>? = null,
    @field:SerializedName("cooking-skill") val cookingSkills: MutableList<String>? = mutableListOf()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(emailSubscriptionPreference)
        parcel.writeStringList(notificationPreferences)
        parcel.writeStringList(dietPreferences)
        parcel.writeStringList(allergyPreferences)
        parcel.writeStringList(cuisinePreferences)
        parcel.writeStringList(reglightStatus)
        // onboardingStatus and cookingSkills may be null, and writeStringList records a null
        // marker that createStringArrayList turns back into null.
        parcel.writeStringList(onboardingStatus)
        parcel.writeStringList(cookingSkills)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttributesDto> {
            // The first six lists are non-null properties, so the !! assertions hold for data
            // written by writeToParcel above. A null in any of those six slots would throw
            // NullPointerException here.
            override fun createFromParcel(parcel: Parcel): AttributesDto =
                AttributesDto(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList()
                )

            override fun newArray(size: Int): Array<AttributesDto?> = arrayOfNulls(size)
        }
    }
}
