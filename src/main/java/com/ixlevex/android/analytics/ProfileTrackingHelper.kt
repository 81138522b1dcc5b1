/*
 * Builds analytics events for profile and collection screens and sends each one through
 * Analytics.trackEvent right after filling it. Each public method creates a PageViewEvent or a
 * collection, profile or sort event, sets profile, owner and screen parameters, and tracks it. The
 * singleton holds one shared flag: init sets it when a registered lifecycle resumes, and
 * trackCollectionPageView clears it. This allows one collection page view per resume. The object
 * must be added as a lifecycle observer before any collection page view can be tracked.
 */
package com.ixlevex.android.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum
import com.ixlevex.android.feature.profile.model.CollectionItemUi
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.model.CollectionDeletedEvent
import com.ixlevex.android.tracking.data.model.CollectionEditedEvent
import com.ixlevex.android.tracking.data.model.CollectionsSortEvent
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.data.model.ProfileEditEvent
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper

object ProfileTrackingHelper : LifecycleObserver {
    /**
     * Shared by every caller because the object is a singleton. It starts false, so
     * trackCollectionPageView sends nothing before the first ON_RESUME.
     */
    private var shouldTrackPageView = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun init() {
        shouldTrackPageView = true
    }
    @JvmStatic
    fun trackPageViewEvent(viewType: ViewType, profileId: String?, isProfileOwner: Boolean) {
        PageViewEvent(viewType).apply {
            this.profileId = profileId
            this.isProfileOwner = isProfileOwner
            // The screen path and content type stay fixed whatever viewType is passed.
            analyticsScreenParams = AnalyticsScreenParams("profile/collections/index").apply {
                screenContentType = "collection"
            }
        }.also {
            Analytics.trackEvent(it)
        }
    }

    fun trackProfileIfEmpty(collections: List<CollectionItemUi>, viewType: ViewType, isProfileOwner: Boolean, profileName: String?) {
        // Sends only for an empty profile with a non-blank name. For example, three collections
        // that each have collectionCount 0, with the name "chef", are tracked. A null or empty
        // name skips tracking.
        if (isProfileEmpty(collections) && !profileName.isNullOrEmpty()) {
            trackProfilePageView(viewType, isProfileOwner, profileName)
        }
    }

    fun trackProfilePageView(viewType: ViewType, isProfileOwner: Boolean, profileName: String) {
        PageViewEvent(viewType).apply {
            this.profileId = profileName
            this.isProfileOwner = isProfileOwner
            // The screen type comes from the view type, and the profile name is used as the
            // content id.
            analyticsScreenParams = AnalyticsScreenParams(viewType.dde2ScreenType).apply {
                screenContentId = profileName
                screenContentType = "source"
            }
        }.also {
            Analytics.trackEvent(it)
        }
    }

    fun trackCollectionPageView(isProfileOwner: Boolean, profileName: String, collectionName: String) {
        if (shouldTrackPageView) {
            // Cleared before the event is built, so later calls send nothing until the next resume
            // sets it again.
            shouldTrackPageView = false
            PageViewEvent(ViewType.PROFILE_COLLECTION).apply {
                // dde2 page view screen params
                analyticsScreenParams = AnalyticsScreenParams("profile/collections/collection").apply {
                    screenContentType = "collection"
                    // The content id uses a colon, as in "chef:Desserts", while the owner name
                    // below uses a slash, as in "chef/Desserts".
                    screenContentId = "$profileName:$collectionName"
                }
                this.profileId = profileName
                this.isProfileOwner = isProfileOwner
                this.collectionName = collectionName
                this.setCollectionNameByOwner("$profileName/$collectionName")
            }.also {
                Analytics.trackEvent(it)
            }
        }
    }

    fun trackCollectionEdited(isProfileOwner: Boolean, profileName: String, collectionName: String) {
        // Always MY_YUMS, whichever screen makes the call.
        CollectionEditedEvent(ViewType.MY_YUMS).apply {
            this.isProfileOwner = isProfileOwner
            this.profileId = profileName
            this.setCollectionNameByOwner(profileName, collectionName)
            this.collectionNameUnique = collectionName
        }.also {
            Analytics.trackEvent(it)
        }
    }

    fun trackEditProfileEvent(viewType: ViewType, isProfileOwner: Boolean, profileName: String) {
        ProfileEditEvent(viewType).apply {
            this.profileId = profileName
            this.isProfileOwner = isProfileOwner
        }.also {
            Analytics.trackEvent(it)
        }
    }

    private fun isProfileEmpty(collections: List<CollectionItemUi>): Boolean {
        // A profile counts as empty only with six or fewer collections, none of which has a
        // positive count.
        return !userHasCreatedCollections(collections) && !collectionsHaveElements(collections)
    }

    /**
     * A list of seven collections counts as created even when every count is zero.
     */
    private fun userHasCreatedCollections(collections: List<CollectionItemUi>) = collections.size > 6

    private fun collectionsHaveElements(collections: List<CollectionItemUi>): Boolean {
        // Returns as soon as the first collection with a positive count is found.
        collections.forEach {
            if (it.collectionCount > 0) {
                return true
            }
        }
        return false
    }

    fun trackCollectionDeleted(collectionName: String?) {
        CollectionDeletedEvent(ViewType.PROFILE_COLLECTIONS_COLLECTION).apply {
            analyticsScreenParams =
                YAnalyticsHelper.getAnalyticsScreenParams(ViewType.PROFILE_COLLECTIONS_COLLECTION)
            collectionNameUnique = collectionName
        }.also {
            Analytics.trackEvent(it)
        }
    }

    /**
     * @param sortOption as the string value in mixpanel
     */
    fun trackSortOption(analyticsActiveViewType: ViewType?, sortOption: String){
        // The string overload reports sortType "collection_recipes" on the collection screen and
        // passes the caller's value through unchanged.
        CollectionsSortEvent(analyticsActiveViewType).apply {
            sortType = "collection_recipes"
            sortValue = sortOption
            analyticsScreenParams = AnalyticsScreenParams("profile/collections/collection")
        }.also { Analytics.trackEvent(it) }
    }

    @JvmStatic
    fun trackSortOption(analyticsActiveViewType: ViewType?, sortType: CollectionsSortEnum){
        CollectionsSortEvent(analyticsActiveViewType).apply {
            this.sortType = "collections"
            // The enum overload reports "collections" on the yums screen and takes its value from
            // the enum's mapping.
            sortValue = sortType.mixpanelValueSortOption
            analyticsScreenParams = AnalyticsScreenParams("profile/yums")
        }.also { Analytics.trackEvent(it) }
    }
}
