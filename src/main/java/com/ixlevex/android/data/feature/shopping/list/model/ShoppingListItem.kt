/*
 * Models one shopping-list entry that Android components can pass to each other through a Parcel
 * and that prints itself as JSON. The primary constructor holds the stored item data, and the body
 * holds extra state that is not a constructor parameter. The parcel constructor reads values in
 * exactly the order writeToParcel writes them: the 22 constructor values first, then the body
 * fields. CREATOR creates instances through that constructor. Equality and hashing depend only on
 * the ingredient and grocery category.
 */
package com.ixlevex.android.data.feature.shopping.list.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.ixlevex.android.data.feature.search.remote.model.Unit
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import java.util.Objects
import java.util.UUID

data class ShoppingListItem(
    var shoppingListItemId: String? = null,
    var epochLastModifiedTime: Long = 0,
    var createTime: Long = 0,
    var status: String? = null,
    var description: String? = null,
    var recipeUrlName: String? = null,
    var ingredientId: String? = null,
    var quantityNumber: Number? = null,
    var shoppingListCategory: String? = null,
    var orderInRecipe: Number? = null,
    var orderId: String? = null,
    var orderEta: String? = null,
    var storeName: String? = null,
    var productId: String? = null,
    var termId: String? = null,
    var trackingId: JsonElement? = null,
    var isPromoted: Boolean = false,
    var isEssentials: Boolean = false,
    var groceryCategoryId: String? = null,
    var unitDetails: Unit? = null,
    var unitId: String? = null,
    var recipeServingSize: Int = 0
) : Parcelable {

    /**
     * These body fields are outside the primary constructor, so the data-class copy() and
     * componentN() leave them out; a Parcel carries them only through the explicit reads and
     * writes below.
     */
    var count = 1
    var isChecked = false
    var isItemSynced = false
    var groupPosition = -1
    var title: String? = null
    var pantryName: String? = null
    var recipesCount = 0
    var recipeName: String? = null
    var fullRecipeDescription = ""

    /**
     * Each read takes the next value in the stream, so an added, dropped or reordered field on
     * either side shifts every later value. quantityNumber always comes back as a Double and
     * orderInRecipe as an Int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        GsonFactory.getGson().fromJson(parcel.readString(), JsonElement::class.java),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readParcelable<Unit>(com.ixlevex.android.data.feature.search.remote.model.Unit::class.java.classLoader),
        parcel.readString(),
        parcel.readInt()
    ) {
        // The delegated call has already taken the 22 constructor values, so these reads match the
        // body fields that writeToParcel writes last.
        count = parcel.readInt()
        isChecked = parcel.readByte() != 0.toByte()
        isItemSynced = parcel.readByte() != 0.toByte()
        groupPosition = parcel.readInt()
        title = parcel.readString()
        pantryName = parcel.readString()
        recipesCount = parcel.readInt()
        recipeName = parcel.readString()
        // readString can return null, and orEmpty keeps this field non-null.
        fullRecipeDescription = parcel.readString().orEmpty()
    }

    /**
     * Builds a new open item with a random id and quantity 1. Both timestamps are in seconds, for
     * example 1700000000123 ms becomes 1700000000.
     */
    constructor(description: String?, unitDetails: Unit?) :
            this(
                UUID.randomUUID().toString(),
                System.currentTimeMillis() / 1000,
                System.currentTimeMillis() / 1000,
                SHOPPING_LIST_STATUS_OPEN,
                description = description,
                null,
                null,
                1,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                unitDetails,
                null,
                0
            ) {
        isItemSynced = false
    }

    override fun toString(): String {
        return GsonBuilder().disableHtmlEscaping().create().toJson(this)
    }

    /**
     * Two items are equal when their ingredientId and groceryCategoryId match, whatever their id,
     * status or quantity. In sets and maps, such items collapse into one, and two items with both
     * fields null count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ShoppingListItem

        if (ingredientId != other.ingredientId) return false
        return groceryCategoryId == other.groceryCategoryId
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, which keeps the two methods consistent.
        return Objects.hash(ingredientId, groceryCategoryId)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(shoppingListItemId)
            writeLong(epochLastModifiedTime)
            writeLong(createTime)
            writeString(status)
            writeString(description)

            writeString(recipeUrlName)
            writeString(ingredientId)
            // A null quantity is written as 0.0. An Int quantity of 2 is written as 2.0 and read
            // back as a Double.
            writeDouble(quantityNumber?.toDouble() ?: 0.0)
            writeString(shoppingListCategory)

            // toInt truncates, so 2.7 becomes 2, and null becomes 0.
            writeInt(orderInRecipe?.toInt() ?: 0)
            writeString(orderId)
            writeString(orderEta)
            writeString(storeName)
            writeString(productId)
            writeString(termId)
            // Writes the element's JSON text, which the parcel constructor parses back, or an
            // empty string when trackingId is null.
            writeString(trackingId?.toString().orEmpty())
            writeByte((if (isPromoted) 1 else 0).toByte())
            writeByte((if (isEssentials) 1 else 0).toByte())
            writeString(groceryCategoryId)
            writeParcelable(unitDetails, flags)
            writeString(unitId)
            writeInt(recipeServingSize)

            writeInt(count)
            writeByte((if (isChecked) 1 else 0).toByte())
            writeByte((if (isItemSynced) 1 else 0).toByte())
            writeInt(groupPosition)
            writeString(title)
            writeString(pantryName)
            writeInt(recipesCount)
            writeString(recipeName)
            writeString(fullRecipeDescription)
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static CREATOR field to rebuild Parcelables, and a companion object named
     * CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<ShoppingListItem> {
        override fun createFromParcel(parcel: Parcel): ShoppingListItem {
            return ShoppingListItem(parcel)
        }

        override fun newArray(size: Int): Array<ShoppingListItem?> {
            return arrayOfNulls(size)
        }

        /**
         * New items from the convenience constructor start with the open status.
         */
        const val SHOPPING_LIST_STATUS_OPEN = "open"
        const val SHOPPING_LIST_STATUS_CHECKED = "completed"
        const val SHOPPING_LIST_STATUS_DELETED = "closed"
        const val ACCEPT_CHECKED = true
    }
}
