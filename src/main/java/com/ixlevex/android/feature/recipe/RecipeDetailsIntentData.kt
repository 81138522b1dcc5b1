/*
 * Carries what a caller knows when opening a recipe: notification context, the list or source it
 * came from, an optional recipe JSON or id, and shared-element transition details, as one
 * immutable Parcelable. The nested Builder collects these through chained setters, and create()
 * turns them into an instance; any field never set keeps the Builder's default. An instance can be
 * written to a Parcel and rebuilt by CREATOR, using the same presence-int scheme for nullable
 * enums and Booleans as RecipeDetailsData. RecipeDetailsData's secondary constructor copies the
 * shared fields out of an instance of this type.
 */
package com.ixlevex.android.feature.recipe

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.ixlevex.android.data.feature.recipe.model.RecipeType
import com.ixlevex.android.tracking.AnalyticsConstants.NotificationAction
import com.ixlevex.android.tracking.AnalyticsConstants.NotificationType

/**
 * Every property is val, so an instance does not change after construction, and a different value
 * means building a new instance. Builder.create passes arguments by position, so the parameter
 * order here is part of that contract.
 */
class RecipeDetailsIntentData constructor(

    val notificationAction: NotificationAction?,
    val shouldOpenReviewComposer: Boolean?,
    val notificationType: NotificationType?,

    val previousRelatedContent: String?,
    val previousMoreFromAuthorContent: String?,
    val recipeSourceFilter: String?,
    val recipeSourceTotalCount: Int,
    val externalUsername: String?,
    val recipePosition: Int,

    val recipeLocalSource: Int,
    val collectionUrl: String?,
    val localSourceArea: String,
    val localContentId: String,

    val recipeJson: String?,
    val recipeId: String?,
    val recipeOpenedFrom: String?,
    val listOffset: Int,

    val transitionName: String?,
    val sharedImageVisibleRect: Rect?
) : Parcelable {

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three leading nullable fields use a presence int: 0 for null, or 1 followed by the
     * value. Enums are written by name, and the Boolean as 1 or 0. The field order must match
     * CREATOR. It differs from RecipeDetailsData, which writes localContentId before
     * localSourceArea; each class reads only its own layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (notificationAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(notificationAction.name)
        }
        if (shouldOpenReviewComposer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (shouldOpenReviewComposer) 1 else 0)
        }
        if (notificationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(notificationType.name)
        }

        // writeString encodes null itself, so these nullable strings need no presence int.
        dest.writeString(previousRelatedContent)
        dest.writeString(previousMoreFromAuthorContent)
        dest.writeString(recipeSourceFilter)
        dest.writeInt(recipeSourceTotalCount)
        dest.writeString(externalUsername)
        dest.writeInt(recipePosition)
        dest.writeInt(recipeLocalSource)
        dest.writeString(collectionUrl)
        dest.writeString(localSourceArea)
        dest.writeString(localContentId)
        dest.writeString(recipeJson)
        dest.writeString(recipeId)
        dest.writeString(recipeOpenedFrom)
        dest.writeInt(listOffset)
        dest.writeString(transitionName)
        // writeParcelable records the Rect's class, so CREATOR can rebuild it with a class loader.
        dest.writeParcelable(sharedImageVisibleRect, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecipeDetailsIntentData?> =
            object : Parcelable.Creator<RecipeDetailsIntentData?> {
                override fun createFromParcel(source: Parcel): RecipeDetailsIntentData {
                    // Each value is read in the order writeToParcel wrote it, and each presence
                    // int decides whether a value read follows. An enum name that no longer exists
                    // makes valueOf throw IllegalArgumentException. The !! on localSourceArea and
                    // localContentId holds for parcels from this class, because both are non-null
                    // and always written.
                    return RecipeDetailsIntentData(
                        notificationAction = if (source.readInt() == 0) null else NotificationAction.valueOf(
                            source.readString()!!
                        ),
                        shouldOpenReviewComposer = if (source.readInt() == 0) null else source.readInt() != 0,
                        notificationType = if (source.readInt() == 0) null else NotificationType.valueOf(
                            source.readString()!!
                        ),
                        previousRelatedContent = source.readString(),
                        previousMoreFromAuthorContent = source.readString(),
                        recipeSourceFilter = source.readString(),
                        recipeSourceTotalCount = source.readInt(),
                        externalUsername = source.readString(),
                        recipePosition = source.readInt(),

                        recipeLocalSource = source.readInt(),
                        collectionUrl = source.readString(),
                        localSourceArea = source.readString()!!,
                        localContentId = source.readString()!!,

                        recipeJson = source.readString(),
                        recipeId = source.readString(),
                        recipeOpenedFrom = source.readString(),
                        listOffset = source.readInt(),
                        transitionName = source.readString(),
                        sharedImageVisibleRect = source.readParcelable(RecipeDetailsIntentData::class.java.classLoader),
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<RecipeDetailsIntentData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * A builder for [RecipeDetailsIntentData].
     */
    class Builder {

        /**
         * These fields start at the values an instance gets when its setter is never called: nulls
         * for the optional values, and 0 for recipeSourceTotalCount and recipePosition.
         */
        private var notificationAction: NotificationAction? = null
        private var shouldOpenReviewComposer: Boolean? = null
        private var notificationType: NotificationType? = null
        private var previousRelatedContent: String? = null
        private var previousMoreFromAuthorContent: String? = null
        private var recipeSourceFilter: String? = null
        private var recipeSourceTotalCount = 0
        private var externalUsername: String? = null
        private var recipePosition = 0

        /**
         * The default here is 1, while RecipeDetailsData defaults to 0. An instance built without
         * setRecipeLocalSource therefore carries 1 into RecipeDetailsData through its copy
         * constructor.
         */
        private var recipeLocalSource = 1
        private var collectionUrl: String? = null
        /**
         * These two start as empty strings rather than null, matching the non-null constructor
         * parameters and the !! reads in CREATOR.
         */
        private var localSourceArea: String = ""
        private var localContentId: String = ""

        private var recipeType: RecipeType? = null
        private var recipeJson: String? = null
        private var recipeId: String? = null
        private var skipFirstRun = false
        private var isScheduledFromOverlay = false

        private var recipeOpenedFrom: String? = null
        /**
         * Defaults to -1 when setListOffset is never called.
         */
        private var listOffset: Int = -1

        private var transitionName: String? = null
        private var sharedImageVisibleRect: Rect? = null

        /**
         * Each setter stores its value and returns this same Builder, so calls can be chained; a
         * later call for the same field replaces an earlier one.
         */
        fun setNotificationAction(notificationAction: NotificationAction?): Builder {
            this.notificationAction = notificationAction
            return this
        }

        fun setShouldOpenReviewComposer(shouldOpenReviewComposer: Boolean?): Builder {
            this.shouldOpenReviewComposer = shouldOpenReviewComposer
            return this
        }

        fun setNotificationType(notificationType: NotificationType?): Builder {
            this.notificationType = notificationType
            return this
        }

        fun setPreviousRelatedContent(previousRelatedContent: String?): Builder {
            this.previousRelatedContent = previousRelatedContent
            return this
        }

        fun setPreviousMoreFromAuthorContent(previousMoreFromAuthorContent: String?): Builder {
            this.previousMoreFromAuthorContent = previousMoreFromAuthorContent
            return this
        }

        fun setRecipeSourceFilter(recipeSourceFilter: String?): Builder {
            this.recipeSourceFilter = recipeSourceFilter
            return this
        }

        fun setRecipeSourceTotalCount(recipeSourceTotalCount: Int): Builder {
            this.recipeSourceTotalCount = recipeSourceTotalCount
            return this
        }

        fun setExternalUsername(externalUsername: String?): Builder {
            this.externalUsername = externalUsername
            return this
        }

        fun setRecipePosition(recipePosition: Int): Builder {
            this.recipePosition = recipePosition
            return this
        }

        fun setRecipeLocalSource(recipeLocalSource: Int): Builder {
            this.recipeLocalSource = recipeLocalSource
            return this
        }

        fun setCollectionUrl(collectionUrl: String?): Builder {
            this.collectionUrl = collectionUrl
            return this
        }

        fun setLocalSourceArea(localSourceArea: String): Builder {
            this.localSourceArea = localSourceArea
            return this
        }

        fun setLocalContentId(localContentId: String): Builder {
            this.localContentId = localContentId
            return this
        }

        fun setRecipeJson(recipeJson: String?): Builder {
            this.recipeJson = recipeJson
            return this
        }

        fun setSkipFirstRun(skipFirstRun: Boolean): Builder {
            this.skipFirstRun = skipFirstRun
            return this
        }

        fun setRecipeId(recipeId: String?): Builder {
            this.recipeId = recipeId
            return this
        }

        fun setRecipeType(recipeType: RecipeType?): Builder {
            this.recipeType = recipeType
            return this
        }

        /**
         * A null bundle leaves notificationAction unchanged. A non-null bundle always overwrites
         * it, so if the key is absent, getSerializable returns null and clears any action set
         * earlier. The result depends on call order relative to setNotificationAction. A value of
         * another type under the key fails the cast with ClassCastException.
         */
        fun setExtraParams(extraParams: Bundle?): Builder {
            if (extraParams != null) {
                this.notificationAction =
                    extraParams.getSerializable("ExtraParamsAction") as NotificationAction?
            }
            return this
        }

        fun setIsScheduledFromOverlay(isScheduledFromOverlay: Boolean): Builder {
            this.isScheduledFromOverlay = isScheduledFromOverlay
            return this
        }

        fun setRecipeOpenedFrom(recipeOpenedFrom: String?): Builder {
            this.recipeOpenedFrom = recipeOpenedFrom
            return this
        }

        fun setListOffset(listOffset: Int): Builder {
            this.listOffset = listOffset
            return this
        }

        fun setTransitionName(transitionName: String?): Builder {
            this.transitionName = transitionName
            return this
        }

        fun setSharedImageVisibleRect(visibleRect: Rect?): Builder {
            this.sharedImageVisibleRect = visibleRect
            return this
        }

        /**
         * Each call builds a new instance from the Builder's current values. Reassigning Builder
         * fields afterwards does not affect instances already created.
         */
        fun create(): RecipeDetailsIntentData {
            // The arguments are positional and must follow the constructor's parameter order.
            // localSourceArea and localContentId are both String, so swapping them would still
            // compile but would store each value in the other field.
            return RecipeDetailsIntentData(
                notificationAction,
                shouldOpenReviewComposer,
                notificationType,
                previousRelatedContent,
                previousMoreFromAuthorContent,
                recipeSourceFilter,
                recipeSourceTotalCount,
                externalUsername,
                recipePosition,
                recipeLocalSource,
                collectionUrl,
                localSourceArea,
                localContentId,
                recipeJson,
                recipeId,
                recipeOpenedFrom,
                listOffset,
                transitionName,
                sharedImageVisibleRect,
            )
        }
    }
}
