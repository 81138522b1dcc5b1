/*
 * Describes one yum or collection change for a recipe; each companion factory sets eventType,
 * recipeId and both collection fields, so reading those lateinit fields throws only on a directly
 * constructed event.
 */
package com.ixlevex.android.feature.recipeslist.model

/**
 * Represents a yum event
 */
class YumEvent {
    lateinit var eventType: YumEventType
    var isYummed: Boolean = false
    lateinit var recipeId: String
    lateinit var collectionUrl: String
    lateinit var collectionName: String
    var isFromCheckBox: Boolean = false
    var isAddedToCollections: Boolean = false

    companion object {
        /**
         * A yum toggle always targets the all-yums collection; isFromCheckBox comes from the
         * caller, and isAddedToCollections stays false.
         */
        fun yum(isYummed: Boolean, recipeId: String, isFromCheckBox: Boolean): YumEvent {
            return YumEvent().apply {
                eventType = YumEventType.YUM_UNYUM
                this.isYummed = isYummed
                this.recipeId = recipeId
                collectionUrl = "all-yums"
                collectionName = "All Yums"
                this.isFromCheckBox = isFromCheckBox
            }
        }

        /**
         * Always marks the event as coming from a checkbox and copies isAddedToCollection into
         * isAddedToCollections.
         */
        fun addRemoveToCollection(isAddedToCollection: Boolean, recipeId: String,
                                  collectionUrl: String, collectionName: String, isYummed: Boolean): YumEvent {
            return YumEvent().apply {
                eventType = YumEventType.ADD_REMOVE_TO_COLLECTION
                isAddedToCollections = isAddedToCollection
                this.recipeId = recipeId
                this.collectionUrl = collectionUrl
                this.collectionName = collectionName
                isFromCheckBox = true
                this.isYummed = isYummed
            }
        }

        /**
         * Like addRemoveToCollection but typed CREATE_COLLECTION and with no add flag, so
         * isAddedToCollections keeps its default false.
         */
        fun createCollection(recipeId: String, collectionUrl: String, collectionName: String, isYummed: Boolean): YumEvent {
            return YumEvent().apply {
                eventType = YumEventType.CREATE_COLLECTION
                this.recipeId = recipeId
                this.collectionUrl = collectionUrl
                this.collectionName = collectionName
                isFromCheckBox = true
                this.isYummed = isYummed
            }
        }
    }
}
