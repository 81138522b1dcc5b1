/*
 * Defines the stored category row, keyed by trackingId, with hand-written Parcelable support.
 * writeToParcel and createFromParcel must handle fields in the same order and with the same types.
 * Adding or reordering a property therefore means editing both. A null parentName marks a root
 * category, which the DAO queries rely on.
 */
package com.ixlevex.android.data.feature.category.local.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CategoryEntity.TABLE_NAME)
data class CategoryEntity(
    @PrimaryKey val trackingId: String = "",
    val categoryName: String = "",
    val iconImage: String? = null,
    val categoryImage: String? = null,
    val categoryIconBgColor: String? = null,
    val categoryIconSelectedBgColor: String? = null,
    val categoryIconSelectedTintColor: String? = null,
    val images: List<String> = listOf(),
    val sourceDisplayName: String? = null,
    val sourceFavIcon: String? = null,
    val backgroundImage: String? = null,
    val tag: String? = null,
    val url: String? = null,
    val promoted: Boolean = false,
    val objectType: String? = null,
    val viewType: String = "",
    val parentName: String? = null
) : Parcelable {

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trackingId)
        dest.writeString(categoryName)
        dest.writeString(iconImage)
        dest.writeString(categoryImage)
        dest.writeString(categoryIconBgColor)
        dest.writeString(categoryIconSelectedBgColor)
        dest.writeString(categoryIconSelectedTintColor)
        dest.writeStringList(images)
        dest.writeString(sourceDisplayName)
        dest.writeString(sourceFavIcon)
        dest.writeString(backgroundImage)
        dest.writeString(tag)
        dest.writeString(url)
        // The Boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (promoted) 1 else 0)
        dest.writeString(objectType)
        dest.writeString(viewType)
        dest.writeString(parentName)
    }

    companion object {
        const val TABLE_NAME = "categories"

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryEntity> =
            object : Parcelable.Creator<CategoryEntity> {
                override fun createFromParcel(parcel: Parcel): CategoryEntity {
                    // Reads follow the positional constructor in write order. The !! on
                    // trackingId, categoryName, images and viewType throws if the parcel holds
                    // null there.
                    return CategoryEntity(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()
                    )
                }

                // Returns an array of nulls for the framework to fill.
                override fun newArray(size: Int): Array<CategoryEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
