/*
 * Carries a recipe's share details between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in exactly the same order. The nullable tracking
 * type is stored as a presence flag followed by its enum name, and the Boolean is stored as an
 * int.
 */
package com.ixlevex.android.feature.recipe.share

import android.os.Parcel
import android.os.Parcelable
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType

data class RecipeShareData(
    @JvmField val formattedIngredients: ArrayList<String> = ArrayList(),
    @JvmField val recipeDetailName: String? = null,
    @JvmField val recipeDetailSource: String? = null,
    @JvmField val recipeDetailTime: String? = null,
    @JvmField val recipeDetailServing: String? = null,
    @JvmField val recipeImageUrl: String? = null,
    @JvmField val recipeUrlIxlevex: String? = null,
    val recipeId: String? = null,
    val recipeExternalId: String? = null,
    val recipeTrackingType: TrackingRecipeType? = null,
    val isVideoRecipe: Boolean = false
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so reordering or adding a field
     * on one side only shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else TrackingRecipeType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written even when empty, which matches the non-null createStringArrayList
        // read that is asserted with !!.
        parcel.writeStringList(formattedIngredients)
        parcel.writeString(recipeDetailName)
        parcel.writeString(recipeDetailSource)
        parcel.writeString(recipeDetailTime)
        parcel.writeString(recipeDetailServing)
        parcel.writeString(recipeImageUrl)
        parcel.writeString(recipeUrlIxlevex)
        parcel.writeString(recipeId)
        parcel.writeString(recipeExternalId)
        // Flag 0 means null and no name follows, while flag 1 means the enum name follows and is
        // restored with valueOf.
        if (recipeTrackingType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(recipeTrackingType.name)
        }
        // Stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (isVideoRecipe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field with that name to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<RecipeShareData> {
        override fun createFromParcel(parcel: Parcel): RecipeShareData {
            return RecipeShareData(parcel)
        }

        override fun newArray(size: Int): Array<RecipeShareData?> {
            return arrayOfNulls(size)
        }
    }
}
