/*
 * Parcelable holder for an optional content name, id and URL plus a content type. It is written to
 * and read from a parcel as four strings in a fixed order.
 */
package com.ixlevex.android.data.feature.zendesk.model

import android.os.Parcel
import android.os.Parcelable

data class ContentTypeModel(
        var contentName: String?,
        var contentId: String?,
        var contentUrl: String?,
        var type: Type
) : Parcelable {

    /**
     * Creates a model with only a type, with name, id and URL starting as null.
     */
    constructor(type: Type) : this(null, null, null, type)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentName)
        out.writeString(contentId)
        out.writeString(contentUrl)
        // Writes the enum constant's name (e.g. Recipe), not its lowercase toString value, because
        // createFromParcel parses it with valueOf.
        out.writeString(type.name)
    }

    enum class Type(private val stringValue: String) {
        Recipe("recipe"),
        Video("video"),
        Article("article"),
        Product("product"),
        Feedback("feedback");


        /**
         * Returns the lowercase value, e.g. "recipe" for Recipe, instead of the constant's name.
         */
        override fun toString(): String {
            return stringValue
        }
    }


    companion object CREATOR : Parcelable.Creator<ContentTypeModel> {
        override fun createFromParcel(parcel: Parcel): ContentTypeModel {
            // Reads must follow the write order exactly. A missing or unknown type name makes the
            // !! or valueOf throw.
            return ContentTypeModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Type.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ContentTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
