/*
 * Holds mutable state for showing one recipe: notification context, where the recipe was opened
 * from, and per-recipe view state such as review data and expanded sections. It can be written to
 * an Android Parcel and rebuilt from one. An instance is usually seeded from a
 * RecipeDetailsIntentData through the secondary constructor, which carries over only the fields
 * both types share. updateRecipeId is where a change of recipe clears the per-recipe view state,
 * while notification and source fields stay as they are. writeToParcel and CREATOR must handle the
 * same fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.ixlevex.android.feature.recipe

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.ixlevex.android.data.feature.recipe.model.Review
import com.ixlevex.android.tracking.AnalyticsConstants

/**
 * Most properties are var so screen code can change them in place; transitionName and
 * sharedImageVisibleRect are val and stay fixed from construction.
 */
class RecipeDetailsData(

    // Notifications related data
    var notificationAction: AnalyticsConstants.NotificationAction? = null,
    var shouldOpenReviewComposer: Boolean? = null,
    var notificationType: AnalyticsConstants.NotificationType? = null,

    // Source/sharing related data
    var recipeLocalSource: Int = 0,
    var collectionUrl: String? = null,
    var localContentId: String = "",
    var localSourceArea: String = "",

    // Lifecycle related data
    var recipeId: String? = null,
    var totalReviewCount: Int = -1,
    var thisUserReview: Review? = null,
    var isDirectionsExpanded: Boolean = false,
    var openTimestamp: Long = 0,
    var hasUserAddedReview: Boolean = false,
    var isDescriptionExpanded: Boolean = false,
    var isUnscheduledRecipe: Boolean = false,

    val transitionName: String? = null,
    val sharedImageVisibleRect: Rect? = null
) : Parcelable {

    /**
     * Use to update recipe ID, clearing the data if recipe being loaded changes
     */
    fun updateRecipeId(tempRecipeId: String?) {
        // TextUtils.equals treats two nulls as equal, so going from null to null is not a new
        // recipe, while "a" to "b" or "a" to null is.
        val isNewRecipe = !TextUtils.equals(tempRecipeId, recipeId)
        // The comparison above must run before this assignment; if it ran after, both sides would
        // always match and nothing would ever be reset.
        this.recipeId = tempRecipeId

        // The review count, the user's review, the added-review, directions, description and
        // unscheduled flags are reset so nothing from the previous recipe carries over.
        if (isNewRecipe) {
            // The -1 matches the constructor default, so after a reset these fields look like
            // those of a freshly built instance; openTimestamp and the notification and source
            // fields are left as they are.
            this.totalReviewCount = -1
            this.thisUserReview = null
            this.hasUserAddedReview = false
            this.isDirectionsExpanded = false
            this.isDescriptionExpanded = false
            this.isUnscheduledRecipe = false
        }
    }

    /**
     * Intent-only values such as recipeJson, listOffset and previousRelatedContent are dropped,
     * and the lifecycle fields take their constructor defaults, for example totalReviewCount -1
     * and openTimestamp 0.
     */
    constructor(other: RecipeDetailsIntentData) : this(
        notificationAction = other.notificationAction,
        shouldOpenReviewComposer = other.shouldOpenReviewComposer,
        notificationType = other.notificationType,
        recipeLocalSource = other.recipeLocalSource,
        collectionUrl = other.collectionUrl,
        localContentId = other.localContentId,
        localSourceArea = other.localSourceArea,
        recipeId = other.recipeId,
        transitionName = other.transitionName,
        sharedImageVisibleRect = other.sharedImageVisibleRect,
    )

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable enums and the nullable Boolean use a presence int: 0 means null and nothing
     * follows, while 1 is followed by the value. For example, shouldOpenReviewComposer = false
     * writes 1 then 0, and null writes only 0. Enums are written by name, so renaming a constant
     * makes older parcels fail in valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (notificationAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(notificationAction!!.name)
        }
        if (shouldOpenReviewComposer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (shouldOpenReviewComposer!!) 1 else 0)
        }
        if (notificationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(notificationType!!.name)
        }
        // Plain strings go through writeString, which encodes null itself, so they need no
        // presence int.
        dest.writeInt(recipeLocalSource)
        dest.writeString(collectionUrl)
        dest.writeString(localContentId)
        dest.writeString(localSourceArea)
        dest.writeString(recipeId)
        dest.writeInt(totalReviewCount)
        // writeParcelable records the object's class along with its data, so readParcelable can
        // rebuild a Review or Rect given a class loader.
        dest.writeParcelable(thisUserReview, flags)
        dest.writeInt(if (isDirectionsExpanded) 1 else 0)
        dest.writeLong(openTimestamp)
        dest.writeInt(if (hasUserAddedReview) 1 else 0)
        dest.writeInt(if (isDescriptionExpanded) 1 else 0)
        dest.writeInt(if (isUnscheduledRecipe) 1 else 0)
        dest.writeString(transitionName)
        dest.writeParcelable(sharedImageVisibleRect, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeDetailsData?> = object : Parcelable.Creator<RecipeDetailsData?> {
            override fun createFromParcel(source: Parcel): RecipeDetailsData? {
                // Reads follow writeToParcel exactly; each presence int is read first and decides
                // whether a value read comes next. localContentId and localSourceArea are non-null
                // and always written, so the !! holds for parcels written by this class.
                return RecipeDetailsData(
                    notificationAction = if (source.readInt() == 0) null else AnalyticsConstants.NotificationAction.valueOf(source.readString()!!),
                    shouldOpenReviewComposer = if (source.readInt() == 0) null else source.readInt() != 0,
                    notificationType = if (source.readInt() == 0) null else AnalyticsConstants.NotificationType.valueOf(source.readString()!!),
                    recipeLocalSource = source.readInt(),
                    collectionUrl = source.readString(),
                    localContentId = source.readString()!!,
                    localSourceArea = source.readString()!!,
                    recipeId = source.readString(),
                    totalReviewCount = source.readInt(),
                    thisUserReview = source.readParcelable<Review>(RecipeDetailsData::class.java.classLoader),
                    isDirectionsExpanded = source.readInt() != 0,
                    openTimestamp = source.readLong(),
                    hasUserAddedReview = source.readInt() != 0,
                    isDescriptionExpanded = source.readInt() != 0,
                    isUnscheduledRecipe = source.readInt() != 0,
                    transitionName = source.readString(),
                    sharedImageVisibleRect = source.readParcelable(RecipeDetailsData::class.java.classLoader),
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<RecipeDetailsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
