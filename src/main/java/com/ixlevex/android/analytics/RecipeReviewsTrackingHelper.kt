/*
 * Builds analytics events for recipe reviews and review photos and sends each one straight to
 * Analytics.trackEvent. Most public methods create one event model with a fixed or caller-given
 * event type and view type, set its fields from the arguments, and send it right away. Events that
 * describe a review of a recipe go through the private trackReviewBase, which adds the shared
 * recipe fields and does the send, so callers set their own fields before handing the event over.
 * Photo events take content, review and author values as separate arguments rather than from a
 * Recipe. Nothing is stored between calls, so the methods can be called in any order.
 */
package com.ixlevex.android.analytics

import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventPhotoGalleryAction
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventPhotoSelectAction
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventPhotoUploadDone
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventPhotoUploadFail
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewAdd
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewAddStart
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewDelete
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewEdit
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewEditStart
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewError
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewIncomplete
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewLike
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewPhotoDelete
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewPhotoNewAttached
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewPhotoResize
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewRatingSet
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewSpamReport
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventReviewUserProfileClick
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType.PHOTO_MAX_NUMBER
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType.RECIPE_REVIEWS_EXPANDED
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType.REVIEW_PHOTOS_SLIDESHOW
import com.ixlevex.android.tracking.data.model.AssetCountBuilder
import com.ixlevex.android.tracking.data.model.PageViewEvent
import com.ixlevex.android.tracking.data.model.PhotoAssetDownSizeEvent
import com.ixlevex.android.tracking.data.model.PhotoDeleteEvent
import com.ixlevex.android.tracking.data.model.PhotoGalleryViewEvent
import com.ixlevex.android.tracking.data.model.PhotoPickerExitEvent
import com.ixlevex.android.tracking.data.model.PhotoReviewBaseEvent
import com.ixlevex.android.tracking.data.model.PhotoReviewBaseEvent.PhotoType
import com.ixlevex.android.tracking.data.model.PhotoReviewGalleryActionEvent
import com.ixlevex.android.tracking.data.model.PhotoSelectActionEvent
import com.ixlevex.android.tracking.data.model.PhotoSlideShowViewEvent
import com.ixlevex.android.tracking.data.model.PhotoUploadDoneEvent
import com.ixlevex.android.tracking.data.model.PhotoUploadFailedEvent
import com.ixlevex.android.tracking.data.model.PhotoUploadFailedEvent.PhotoUploadFailErrorType
import com.ixlevex.android.tracking.data.model.PromptViewEvent
import com.ixlevex.android.tracking.data.model.ReviewBaseEvent
import com.ixlevex.android.tracking.data.model.ReviewBaseEventWithAssets
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo

import kotlin.jvm.JvmStatic

object RecipeReviewsTrackingHelper {

    @JvmStatic
    fun trackPageViewEvent(viewType: ViewType?, screenDelegate: YAnalyticsScreenInfo, supportedAnalyticsPluginType: String?) {
        // The plugin is added only when a name is given, so a null plugin type sends the page view
        // without one.
        val event = PageViewEvent(viewType)
        if (supportedAnalyticsPluginType != null) {
            event.addSupportedPlugin(supportedAnalyticsPluginType)
        }
        // The screen delegate adds its parameters to the event before it is sent, so they are part
        // of the same tracked event.
        screenDelegate.addScreenParamsForTracking(event)
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewLike(
        viewType: ViewType?,
        recipe: Recipe,
        usernameOfReview: String?,
        reviewPhotosCount: Int
    ) {
        // Only the photo count is set here; trackReviewBase fills the recipe fields and sends the
        // event, so any field set after that call would not be tracked.
        val reviewBaseEvent = ReviewBaseEvent(EventReviewLike, viewType)
        reviewBaseEvent.reviewPhotosCount = reviewPhotosCount
        trackReviewBase(reviewBaseEvent, recipe, usernameOfReview)
    }

    @JvmStatic
    fun trackReviewSpamReport(
        viewType: ViewType?,
        recipe: Recipe,
        usernameOfReview: String?,
        reviewPhotosCount: Int
    ) {
        // Uses the asset-capable event type, but only reviewPhotosCount is set; assetCounts keeps
        // whatever default the model has.
        val reviewBaseEvent = ReviewBaseEventWithAssets(EventReviewSpamReport, viewType)
        reviewBaseEvent.reviewPhotosCount = reviewPhotosCount
        trackReviewBase(reviewBaseEvent, recipe, usernameOfReview)
    }

    @JvmStatic
    fun trackReviewUserProfileClick(viewType: ViewType?, recipe: Recipe, usernameOfReview: String?) {
        // No photo count or rating is set, so only the event type, view type and recipe fields
        // from trackReviewBase describe the click.
        val reviewBaseEvent = ReviewBaseEvent(EventReviewUserProfileClick, viewType)
        trackReviewBase(reviewBaseEvent, recipe, usernameOfReview)
    }

    @JvmStatic
    fun trackReviewRatingSet(viewType: ViewType, recipe: Recipe, ratingInStars: Int) {
        // Username is passed as null because the event describes the current user's own rating,
        // not another person's review.
        val reviewBaseEvent = ReviewBaseEvent(EventReviewRatingSet, viewType)
        reviewBaseEvent.ratingInStars = ratingInStars
        trackReviewBase(reviewBaseEvent, recipe, null)
    }

    @JvmStatic
    fun trackReviewAddStart(viewType: ViewType, recipe: Recipe, ratingInStars: Int, fromNotification: Boolean) {
        // The fromNotification flag records whether review writing was opened from a notification.
        val reviewBaseEvent = ReviewBaseEvent(EventReviewAddStart, viewType)
        reviewBaseEvent.ratingInStars = ratingInStars
        reviewBaseEvent.isFromNotification = fromNotification
        trackReviewBase(reviewBaseEvent, recipe, null)
    }

    @JvmStatic
    fun trackReviewEditStart(
        viewType: ViewType,
        recipe: Recipe,
        ratingInStars: Int,
        reviewLength: Int,
        fromNotification: Boolean,
        assetCounts: AssetCountBuilder?
    ) {
        // assetCounts may be null and is assigned as given, so an edit without attachments simply
        // carries no counts.
        val reviewBaseEvent = ReviewBaseEventWithAssets(EventReviewEditStart, viewType)
        reviewBaseEvent.ratingInStars = ratingInStars
        reviewBaseEvent.reviewLength = reviewLength
        reviewBaseEvent.isFromNotification = fromNotification
        reviewBaseEvent.assetCounts = assetCounts
        trackReviewBase(reviewBaseEvent, recipe, null)
    }

    @JvmStatic
    fun trackReviewIncomplete(
        viewType: ViewType,
        recipe: Recipe,
        ratingInStars: Int,
        reviewLength: Int,
        reviewState: String?,
        assetCounts: AssetCountBuilder?
    ) {
        // reviewState is a free-form string from the caller and is copied without checks.
        val reviewBaseEvent = ReviewBaseEventWithAssets(EventReviewIncomplete, viewType)
        reviewBaseEvent.ratingInStars = ratingInStars
        reviewBaseEvent.reviewLength = reviewLength
        reviewBaseEvent.reviewState = reviewState
        reviewBaseEvent.assetCounts = assetCounts
        trackReviewBase(reviewBaseEvent, recipe, null)
    }

    @JvmStatic
    fun trackReviewError(
        viewType: ViewType,
        recipe: Recipe,
        ratingInStars: Int,
        reviewLength: Int,
        reviewState: String?,
        errorType: String?,
        assetCounts: AssetCountBuilder?
    ) {
        // Records both the review state and the error type at the moment of failure, next to the
        // rating, length and asset counts.
        val reviewBaseEvent = ReviewBaseEventWithAssets(EventReviewError, viewType)
        reviewBaseEvent.ratingInStars = ratingInStars
        reviewBaseEvent.reviewLength = reviewLength
        reviewBaseEvent.reviewState = reviewState
        reviewBaseEvent.reviewErrorType = errorType
        reviewBaseEvent.assetCounts = assetCounts
        trackReviewBase(reviewBaseEvent, recipe, null)
    }

    @JvmStatic
    fun trackReviewAdd(
        viewType: ViewType?, recipe: Recipe, ratingInStars: Int,
        reviewLength: Int, assetCounts: AssetCountBuilder?
    ) {
        // viewType is nullable here, unlike the other add, edit and delete methods.
        val reviewBaseEvent = ReviewBaseEventWithAssets(EventReviewAdd, viewType)
        reviewBaseEvent.ratingInStars = ratingInStars
        reviewBaseEvent.reviewLength = reviewLength
        reviewBaseEvent.assetCounts = assetCounts
        // Of the review events, only the add event gets screen parameters, keyed by "recipe" with
        // the recipe id, before trackReviewBase fills the shared fields.
        YAnalyticsHelper.addAnalyticsScreenParams(
            reviewBaseEvent,
            "recipe",
            recipe.id
        )
        trackReviewBase(reviewBaseEvent, recipe, null)
    }

    @JvmStatic
    fun trackReviewEdit(
        viewType: ViewType, recipe: Recipe, ratingInStars: Int,
        reviewLength: Int, assetCounts: AssetCountBuilder?
    ) {
        // Same fields as trackReviewAdd, but without the extra screen parameters.
        val reviewBaseEvent = ReviewBaseEventWithAssets(EventReviewEdit, viewType)
        reviewBaseEvent.ratingInStars = ratingInStars
        reviewBaseEvent.reviewLength = reviewLength
        reviewBaseEvent.assetCounts = assetCounts
        trackReviewBase(reviewBaseEvent, recipe, null)
    }

    @JvmStatic
    fun trackReviewDelete(viewType: ViewType, recipe: Recipe, assetCounts: AssetCountBuilder?) {
        // Only asset counts are set; rating and length are left at their model defaults.
        val reviewBaseEvent = ReviewBaseEventWithAssets(EventReviewDelete, viewType)
        reviewBaseEvent.assetCounts = assetCounts
        trackReviewBase(reviewBaseEvent, recipe, null)
    }

    /**
     * Copies the recipe's id, source name, promotion, pro and guided flags onto the event plus the
     * given username, then sends it; every Recipe-based review method ends here.
     */
    private fun trackReviewBase(reviewBaseEvent: ReviewBaseEvent, recipe: Recipe, usernameOfReview: String?) {
        reviewBaseEvent.contentId = recipe.id
        // A recipe without a source gives a null author instead of failing.
        reviewBaseEvent.author = if (recipe.source == null) null
        else recipe.source!!.sourceDisplayName
        reviewBaseEvent.username = usernameOfReview
        reviewBaseEvent.isPromoted = recipe.isPromoted
        reviewBaseEvent.setIsRecipePro(recipe.isProRecipe)
        // promotedBy copies the author whether or not the recipe is promoted, unlike the photo
        // methods below, which set it only when isPromoted is true.
        reviewBaseEvent.promotedBy = reviewBaseEvent.author
        reviewBaseEvent.isGuided = recipe.isGuided
        Analytics.trackEvent(reviewBaseEvent)
    }

    @JvmStatic
    fun trackDeleteReviewPhotoEvent(
        viewType: ViewType?, contentId: String?, reviewId: String?, author: String?,
        photoType: PhotoType?, success: Boolean, photoUrl: String?
    ) {
        // The event type is fixed and success reports the outcome of the delete.
        val event = PhotoDeleteEvent(EventReviewPhotoDelete, viewType)
        event.contentId = contentId
        event.reviewId = reviewId
        event.author = author
        event.photoType = photoType
        event.isSuccess = success
        // A null photoUrl is not assigned, so the field keeps its model default.
        if (photoUrl != null) event.photoUrl = photoUrl
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewPhotoGalleryView(
        viewType: ViewType?, contentId: String?,
        reviewId: String?, author: String?, isPromoted: Boolean
    ) {
        // The event type comes from the PhotoGalleryViewEvent model; only the view type is passed
        // in.
        val event = PhotoGalleryViewEvent(viewType)
        event.contentId = contentId
        event.author = author
        event.isPromoted = isPromoted
        // promotedBy is set only for promoted content; for example isPromoted false with author
        // "A" sends author "A" and leaves promotedBy unset.
        if (isPromoted) event.promotedBy = author
        if (reviewId != null) event.reviewId = reviewId
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewPhotoGalleryActions(
        eventType: EventType?, viewType: ViewType?,
        contentId: String?, reviewId: String?, author: String?, isPromoted: Boolean, totalAsset: Int?
    ) {
        // The event type comes from the caller, so one method covers several gallery actions with
        // the same fields.
        val event = PhotoReviewBaseEvent(eventType, viewType)
        event.contentId = contentId
        event.author = author
        event.isPromoted = isPromoted
        if (isPromoted) event.promotedBy = author
        if (reviewId != null) event.reviewId = reviewId
        // totalPhotos is set only when a count is given; a null leaves the model default.
        if (totalAsset != null) event.totalPhotos = totalAsset
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewPhotoPickerExit(
        contentId: String?, reviewId: String?, author: String?,
        isPromoted: Boolean, totalSelectedAssets: Int?, exitMode: String?
    ) {
        // The event type and the GALLERY view are fixed, so callers cannot choose them.
        val event = PhotoPickerExitEvent(
            EventType.EventReviewPhotoPickerExit,
            ViewType.GALLERY
        )
        event.contentId = contentId
        event.author = author
        event.isPromoted = isPromoted
        event.exitMode = exitMode
        if (isPromoted) event.promotedBy = author
        if (reviewId != null) event.reviewId = reviewId
        // Unlike totalPhotos above, the selected count is assigned even when null.
        event.totalSelectedAssets = totalSelectedAssets
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewMaxPhotoPromptView(viewType: ViewType?) {
        // Only the view type varies; the prompt type is always the maximum-photo-number prompt.
        val event = PromptViewEvent(viewType)
        event.setPromptType(PHOTO_MAX_NUMBER)
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewAssetDownSize(originalSize: String?, resizedSize: String?) {
        // The view is fixed to the expanded reviews screen, and both sizes are strings passed
        // through exactly as given.
        val event = PhotoAssetDownSizeEvent(EventReviewPhotoResize, RECIPE_REVIEWS_EXPANDED)
        event.assetOriginalSize = originalSize
        event.assetResizedSize = resizedSize
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewAssetSelection(
        viewType: ViewType?,
        recipe: Recipe,
        isSelected: Boolean,
        reviewId: String?,
        totalSelectedAssets: Int?
    ) {
        // Reads content and author from the Recipe, like trackReviewBase, but builds a photo
        // selection event and sends it directly.
        val event = PhotoSelectActionEvent(EventPhotoSelectAction, viewType)
        event.contentId = recipe.id
        // A recipe without a source gives a null author.
        event.author =
            if (recipe.source == null) null else recipe.source!!.sourceDisplayName
        event.isPromoted = recipe.isPromoted
        // promotedBy is set only for promoted recipes; a promoted recipe with no source still gets
        // a null promotedBy.
        if (recipe.isPromoted) event.promotedBy =
            if (recipe.source != null) recipe.source!!.sourceDisplayName else null
        event.reviewId = reviewId
        // isSelected tells whether this call records selecting or deselecting an asset, and the
        // total is the count the caller reports afterwards.
        event.totalSelectedAssets = totalSelectedAssets
        event.isAssetSelected = isSelected
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewPhotoUploadError(
        viewType: ViewType?, reviewId: String?,
        errorType: PhotoUploadFailErrorType?, errorCode: String?,
        photoSize: Int?, photoUrl: String?
    ) {
        // All failure details are copied as given, and null error code, size or URL are assigned
        // rather than skipped.
        val event = PhotoUploadFailedEvent(EventPhotoUploadFail, viewType)
        event.reviewId = reviewId
        event.errorCode = errorCode
        event.photoUploadFailErrorType = errorType
        event.photoSize = photoSize
        event.photoUrl = photoUrl
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewPhotoUploadDone(
        viewType: ViewType?, reviewId: String?, duration: Int,
        photoSize: Int?, photoUrl: String?
    ) {
        // duration is a required Int, while photoSize and photoUrl may be null.
        val event = PhotoUploadDoneEvent(EventPhotoUploadDone, viewType)
        event.reviewId = reviewId
        event.photoSize = photoSize
        event.photoUrl = photoUrl
        event.duration = duration
        Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewPhotoGallerySlideShowView(event: PhotoSlideShowViewEvent?) {
        // A null event is dropped without tracking anything.
        if (event != null) Analytics.trackEvent(event)
    }

    @JvmStatic
    fun trackReviewPhotoGallerySlideShowAction(
        event: PhotoSlideShowViewEvent?,
        actionEvent: String
    ) {
        // Without a slideshow event there is nothing to copy from, so the action is not tracked.
        if (event == null) return
        // A new gallery action event is built for the slideshow view, so the passed slideshow
        // event is read but not changed or resent.
        val eventGallery =
            PhotoReviewGalleryActionEvent(
                EventPhotoGalleryAction,
                REVIEW_PHOTOS_SLIDESHOW
            )
        eventGallery.contentId = event.contentId
        eventGallery.author = event.author
        eventGallery.isPromoted = event.isPromoted
        // promotedBy is copied only when the source event is promoted.
        if (event.isPromoted) eventGallery.promotedBy = event.promotedBy
        eventGallery.reviewId = event.reviewId
        // The current photo link is the URL the slideshow was opened from, not a URL for the photo
        // shown now.
        eventGallery.photoCurrLink = event.urlOfThePhotoOpenedFrom
        eventGallery.ownedPhoto = event.isOwnPhotos
        eventGallery.totalPhotos = event.totalPhotos
        // The action name is a free string from the caller and is sent unchanged.
        eventGallery.action = actionEvent
        Analytics.trackEvent(eventGallery)
    }

    @JvmStatic
    fun trackReviewNewAssetTaken(
        contentId: String?, reviewId: String?, author: String?, isPromoted: Boolean
    ) {
        // Uses the base photo event with a fixed attach event type and GALLERY view.
        val event = PhotoReviewBaseEvent(
            EventReviewPhotoNewAttached,
            ViewType.GALLERY
        )
        event.contentId = contentId
        event.author = author
        event.isPromoted = isPromoted
        // Same promotion and reviewId rules as the gallery view method: promotedBy only when
        // promoted, and reviewId only when non-null.
        if (isPromoted) event.promotedBy = author
        if (reviewId != null) event.reviewId = reviewId
        Analytics.trackEvent(event)
    }
}
