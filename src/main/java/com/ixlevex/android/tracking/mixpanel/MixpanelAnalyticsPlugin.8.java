package com.ixlevex.android.tracking.mixpanel;

import android.text.TextUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AssetCountBuilder;
import com.ixlevex.android.tracking.data.model.BasketfulAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.CarouselScrollEvent;
import com.ixlevex.android.tracking.data.model.DevicePermissionSetEvent;
import com.ixlevex.android.tracking.data.model.ECommerceReferralClickEvent;
import com.ixlevex.android.tracking.data.model.MakeModeCheckableEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.ReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.ReviewBaseEventWithAssets;
import com.ixlevex.android.tracking.data.model.RichNotificationEvent;
import com.ixlevex.android.tracking.data.model.SchedulePickerEvent;
import com.ixlevex.android.tracking.data.model.ScheduleTimeEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoPlayTimeEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoScrollEvent;

/**
 * Maps typed analytics events onto Mixpanel event names and property sets. Each event is sent with
 * a single mixpanelAPI.track call.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {
    /**
     * Every track method dereferences this field, so it must be set before any event reaches this
     * plugin.
     */
    private MixpanelAPI mixpanelAPI;

    private void trackCarouselScroll(CarouselScrollEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Content ID", event.getContentId());
        propertiesBuilder.setProperty("Module Type", event.getModuleType());
        propertiesBuilder.setProperty("Collection Name by Owner", event.getCollectionNameByOwner());
        // Every carousel scroll sent from here is flagged as a flavor collection, whatever the
        // event holds.
        propertiesBuilder.setProperty("Is Flavor Collection", true);

        mixpanelAPI.track("Flavor Carousel Browse", propertiesBuilder.buildJsonObject());
    }

    /**
     * Fills in the properties every review event shares, then sends the event. Callers put their
     * event-specific keys into the builder first. Both "Android View Type" and "Screen Type" take
     * the source view, so the two keys always carry the same value.
     */
    private void trackReviewBase(ReviewBaseEvent event, PropertiesBuilder propertiesBuilder, String eventName) {
        propertiesBuilder.setProperty("Android View Type", event.getSourceView());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Content ID", event.getContentId());
        propertiesBuilder.setProperty("From Notification", event.isFromNotification());
        propertiesBuilder.setProperty("Promoted", event.isPromoted());
        propertiesBuilder.setProperty("Pro Recipe", event.isRecipePro());
        propertiesBuilder.setProperty("Promoted by", event.getPromotedBy());

        mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
    }

    /**
     * Like, spam report and profile click each record the review's username under a different key,
     * so one report does not mix them.
     */
    private void trackReviewLike(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Username of Liked Review", event.getUsername());
        builder.setProperty("Total Photos", event.getReviewPhotosCount());
        trackReviewBase(event, builder,"Review Like");
    }

    private void trackReviewSpamReport(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Username of Reported Review", event.getUsername());
        builder.setProperty("Total Photos", event.getReviewPhotosCount());
        trackReviewBase(event, builder,"Review Spam Report");
    }

    private void trackReviewUserProfileClick(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Username of Clicked User", event.getUsername());
        trackReviewBase(event, builder,"Review User Profile Click");
    }

    private void trackReviewRatingSet(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        trackReviewBase(event, builder,"Review Rating Set");
    }

    private void trackReviewAddStart(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        trackReviewBase(event, builder,"Review Add Start");
    }

    /**
     * This method takes the asset-bearing subtype, so the four photo totals are always present on
     * "Review Edit Start", unlike the instanceof-guarded review methods.
     */
    private void trackReviewEditStart(ReviewBaseEventWithAssets event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        builder.setProperty("Total Photos", event.getAssetCounts().getTotalPhotos());
        builder.setProperty("Total New Photos Attached", event.getAssetCounts().getTotalNewTakenAssetsAttached());
        builder.setProperty("Total Already Uploaded Photos", event.getAssetCounts().getTotalAlreadyUploadedPhotos());
        builder.setProperty("Total Assets Attached", event.getAssetCounts().getTotalNewAssetsAttached());
        trackReviewBase(event, builder,"Review Edit Start");
    }

    private void trackReviewIncomplete(ReviewBaseEventWithAssets event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        builder.setProperty("Review State", event.getReviewState());
        builder.setProperty("Total Photos", event.getAssetCounts().getTotalPhotos());
        builder.setProperty("Total New Photos Attached", event.getAssetCounts().getTotalNewTakenAssetsAttached());
        builder.setProperty("Total Already Uploaded Photos", event.getAssetCounts().getTotalAlreadyUploadedPhotos());
        builder.setProperty("Total Assets Attached", event.getAssetCounts().getTotalNewAssetsAttached());
        trackReviewBase(event, builder,"Review Incomplete");
    }

    private void trackReviewError(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        builder.setProperty("Review State", event.getReviewState());
        builder.setProperty("Review Error Type", event.getReviewErrorType());
        // Asset counts are only available on ReviewBaseEventWithAssets. A plain ReviewBaseEvent is
        // sent without any of the four photo totals rather than with zeros.
        if(event instanceof ReviewBaseEventWithAssets) {
            AssetCountBuilder assetCountBuilder = ((ReviewBaseEventWithAssets) event).getAssetCounts();
            builder.setProperty("Total Photos", assetCountBuilder.getTotalPhotos());
            builder.setProperty("Total New Photos Attached", assetCountBuilder.getTotalNewTakenAssetsAttached());
            builder.setProperty("Total Already Uploaded Photos", assetCountBuilder.getTotalAlreadyUploadedPhotos());
            builder.setProperty("Total Assets Attached", assetCountBuilder.getTotalNewAssetsAttached());
        }

        trackReviewBase(event, builder,"Review Error");
    }

    private void trackReviewAdd(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        // "Pro Recipe" is written again by trackReviewBase from the same isRecipePro(), so both
        // writes hold the same value.
        builder.setProperty("Pro Recipe", event.isRecipePro());
        if(event instanceof ReviewBaseEventWithAssets) {
            AssetCountBuilder assetCountBuilder = ((ReviewBaseEventWithAssets) event).getAssetCounts();
            builder.setProperty("Total Photos", assetCountBuilder.getTotalPhotos());
            builder.setProperty("Total New Photos Attached", assetCountBuilder.getTotalNewTakenAssetsAttached());
            builder.setProperty("Total Already Uploaded Photos", assetCountBuilder.getTotalAlreadyUploadedPhotos());
            builder.setProperty("Total Assets Attached", assetCountBuilder.getTotalNewAssetsAttached());
        }

        trackReviewBase(event, builder,"Review Add");
    }

    private void trackReviewEdit(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        if (event instanceof ReviewBaseEventWithAssets) {
            AssetCountBuilder assetCountBuilder = ((ReviewBaseEventWithAssets) event).getAssetCounts();
            builder.setProperty("Total Photos", assetCountBuilder.getTotalPhotos());
            builder.setProperty("Total New Photos Attached", assetCountBuilder.getTotalNewTakenAssetsAttached());
            builder.setProperty("Total Already Uploaded Photos", assetCountBuilder.getTotalAlreadyUploadedPhotos());
            builder.setProperty("Total Assets Attached", assetCountBuilder.getTotalNewAssetsAttached());
        }
        trackReviewBase(event, builder,"Review Edit");
    }

    /**
     * Review Delete adds nothing of its own beyond the optional asset totals. The rest comes from
     * trackReviewBase.
     */
    private void trackReviewDelete(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        if(event instanceof ReviewBaseEventWithAssets) {
            AssetCountBuilder assetCountBuilder = ((ReviewBaseEventWithAssets) event).getAssetCounts();
            builder.setProperty("Total Photos", assetCountBuilder.getTotalPhotos());
            builder.setProperty("Total New Photos Attached", assetCountBuilder.getTotalNewTakenAssetsAttached());
            builder.setProperty("Total Already Uploaded Photos", assetCountBuilder.getTotalAlreadyUploadedPhotos());
            builder.setProperty("Total Assets Attached", assetCountBuilder.getTotalNewAssetsAttached());
        }
        trackReviewBase(event, builder,"Review Delete");
    }

    private void trackVideoPlayOnLanding (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video autoplays on user visit screen", builder.buildJsonObject());
    }

    private void trackVideoPlayAgain (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Play Again", builder.buildJsonObject());
    }

    private void trackVideoPaused (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Paused", builder.buildJsonObject());
    }

    private void trackVideoUnpaused (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Unpaused", builder.buildJsonObject());
    }

    /**
     * Fast forward and rewind share the builder and property. They differ only in event name.
     */
    private void trackVideoFastForward (VideoScrollEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        builder.setProperty("Seconds Scrolled", event.getSecondsScrolled());
        mixpanelAPI.track("Video Fast Forward", builder.buildJsonObject());
    }

    private void trackVideoRewind (VideoScrollEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        builder.setProperty("Seconds Scrolled", event.getSecondsScrolled());
        mixpanelAPI.track("Video Rewind", builder.buildJsonObject());
    }

    private void trackVideoEnterFullScreen (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Enter Full Screen", builder.buildJsonObject());
    }

    private void trackVideoExitFullScreen (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Exit Full Screen", builder.buildJsonObject());
    }

    /**
     * "Total Play Time" is sent on top of the shared video properties.
     */
    private void trackVideoPlayTime (VideoPlayTimeEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        builder.setProperty("Total Play Time", event.getTotalPlayTime());
        mixpanelAPI.track("Video Play Time", builder.buildJsonObject());
    }

    /**
     * Builds the properties shared by every video event; callers add their own keys afterwards.
     * Step Number and Video Type are optional and are left out when null. Video Type is sent as
     * the enum constant's name().
     */
    private PropertiesBuilder createVideoBaseBuilder(VideoEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Screen Type", event.getScreenType());
        propertiesBuilder.setProperty("Cookbook", event.isCookbook());
        propertiesBuilder.setProperty("Guided", event.isGuided());
        propertiesBuilder.setProperty("Pro Recipe", event.isProRecipe());
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Video Duration", event.getVideoDuration());
        propertiesBuilder.setProperty("Recipe ID", event.getRecipeId());
        if (event.getStepNumber() != null) {
            propertiesBuilder.setProperty("Step Number", event.getStepNumber());
        }
        if (event.getVideoType() != null) {
            propertiesBuilder.setProperty("Video Type", event.getVideoType().name());
        }
        return propertiesBuilder;
    }

    /**
     * Content ID is set unconditionally here, unlike the Basketful click below.
     */
    private void trackStoreProductCardClickEvent(ECommerceReferralClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("Content ID", event.getContentId());
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Ecommerce Vendor", event.getEcommerceVendor());
        propertiesBuilder.setProperty("Click Type", event.getStoreClickType());
        mixpanelAPI.track("Ecommerce Referral Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * This sends the same event name as trackStoreProductCardClickEvent. The two are told apart in
     * Mixpanel only by their properties: "UI Type" here, "Click Type" and "Author" there.
     */
    private void trackBasketfulBuyClickEvent(ECommerceReferralClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("UI Type", event.getUIType());
        String contentId = event.getContentId();
        // Content ID is only sent when AnalyticsEvent.isPropertySet accepts it. Otherwise the key
        // is left out entirely.
        if (AnalyticsEvent.isPropertySet(contentId)) {
            propertiesBuilder.setProperty("Content ID", contentId);
        }
        propertiesBuilder.setProperty("Ecommerce Vendor", event.getEcommerceVendor());
        mixpanelAPI.track("Ecommerce Referral Click", propertiesBuilder.buildJsonObject());
    }

    private void trackBasketfulCreateOrderEvent(BasketfulAnalyticsEvent event) {
        PropertiesBuilder builder = createBasketfulProperties(event);
        mixpanelAPI.track("Ecommerce Create Order", builder.buildJsonObject());
    }

    private void trackBasketfulConfirmedAddToCartEvent(BasketfulAnalyticsEvent event) {
        PropertiesBuilder builder = createBasketfulProperties(event);
        mixpanelAPI.track("Basketful Confirmed Add To Cart", builder.buildJsonObject());
    }

    private void trackScheduleSetEditAgainTime(ScheduleTimeEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Android View Type", event.getSourceView());
        builder.setProperty("Screen Type", event.getSourceView());
        builder.setProperty("Content ID", event.getContentId());
        builder.setProperty("Author", event.getAuthor());
        builder.setProperty("Time Interval", event.getTimeInterval());
        builder.setProperty("Duration", event.getDuration());
        builder.setProperty("Schedule Type", event.getScheduleType());

        String eventName = "";
        // Java matches enum case labels regardless of where they appear, so this default, though
        // written second, only catches types with no case of their own. Those all go out as
        // "Schedule Set Time" with Days and Successful. Every branch assigns eventName, so the
        // empty initial value is never tracked. A null type throws a NullPointerException at the
        // switch.
        switch (event.getType()) {
            case EventScheduleCalendarOpened:
                eventName = "Calendar Opened";
                break;
            default:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Successful", event.getSuccessful());
                eventName = "Schedule Set Time";
                break;
            // Reschedule and edit carry the same extra notification fields. Only the event name
            // differs between them.
            case EventScheduleAgain:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Successful", event.getSuccessful());
                builder.setProperty("Edit Difference", event.getEditDifference());
                builder.setProperty("From Notification", event.isFromNotification());
                builder.setProperty("Notification Type", event.getNotificationType());
                eventName = "Reschedule";
                break;
            case EventScheduleEditTime:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Successful", event.getSuccessful());
                builder.setProperty("Edit Difference", event.getEditDifference());
                builder.setProperty("From Notification", event.isFromNotification());
                builder.setProperty("Notification Type", event.getNotificationType());
                eventName = "Schedule Edit Time";
                break;
            // Failures report Error, Action and schedule_set_type instead of Successful. The
            // lowercase key is sent exactly as written.
            case EventScheduleActionFailed:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Error", event.getError());
                builder.setProperty("Action", event.getAction());
                builder.setProperty("schedule_set_type", event.getScheduleSetType());
                eventName = "Schedule Action Failed";
                break;
            case EventScheduleDeleted:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Successful", event.getSuccessful());
                eventName = "Event Deleted";
                break;
        }
        mixpanelAPI.track(eventName, builder.buildJsonObject());
    }

    private void trackDevicePermissionSetEvent(DevicePermissionSetEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Android View Type", event.getSourceView());
        builder.setProperty("Screen Type", event.getSourceView());
        builder.setProperty("Prompt Type", event.getPromptType());
        builder.setProperty("Permission Set", event.getPermissionSet());
        mixpanelAPI.track("Device Permission Set", builder.buildJsonObject());
    }

    private void trackSchedulePickerEvent(SchedulePickerEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Android View Type", event.getSourceView());
        builder.setProperty("Screen Type", event.getSourceView());
        builder.setProperty("Content ID", event.getContentId());
        builder.setProperty("Author", event.getAuthor());
        builder.setProperty("Schedule State", event.getScheduleState());
        builder.setProperty("Calendar Permission Granted", event.getCalendarPermissionGranted());

        String eventName;
        // Any type other than EventSchedulePickerOpen is reported as "Schedule Picker Closed" and
        // carries the Action property.
        if (event.getType() == AnalyticsConstants.EventType.EventSchedulePickerOpen) {
            eventName = "Schedule Picker Open";
        } else {
            builder.setProperty("Action", event.getAction());
            eventName = "Schedule Picker Closed";
        }

        // "From Notification" is always sent. "Notification Type" is only added when it is true,
        // so non-notification events have no such key.
        builder.setProperty("From Notification", event.isFromNotification());

        if (event.isFromNotification()) {
            builder.setProperty("Notification Type", event.getNotificationType());
        }

        mixpanelAPI.track(eventName, builder.buildJsonObject());
    }

    private void trackRichNotification(RichNotificationEvent event) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Android View Type", event.getSourceView());
        builder.setProperty("Screen Type", event.getSourceView());
        builder.setProperty("Content ID", event.getContentId());
        builder.setProperty("Author", event.getAuthor());
        builder.setProperty("Notification Type", event.getNotificationType());

        // Notification Action is optional and is omitted unless isPropertySet accepts it.
        if (AnalyticsEvent.isPropertySet(event.getNotificationAction())) {
            builder.setProperty("Notification Action", event.getNotificationAction());
        }

        String eventName = "";

        // As in the schedule switch, the default is written first but still only receives types
        // other than Viewed and Action. Any other type, not just a scheduled one, is reported as
        // "Rich Notification Scheduled".
        switch(event.getType()) {
            default:
                eventName = "Rich Notification Scheduled";
                break;
            case EventRichNotificationViewed:
                eventName = "Rich Notification Viewed";
                break;
            case EventRichNotificationAction:
                eventName = "Rich Notification Action";
                break;
        }

        mixpanelAPI.track(eventName, builder.buildJsonObject());
    }

    private void trackMakeModeRecipeDetailsEvent(MakeModeEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        String eventName = null;

        switch (event.getType()) {
            case EventMakeModeOpen:
                builder.setProperty("Make Mode Open Success", event.isMakeModeOpenSuccess());
                eventName = "Make Mode Open";
                break;
            case EventMakeModeExit:
                builder.setProperty("Step Number", event.getStepNumber());
                eventName = "Make Mode Exit";
                break;
            default:
                break;
        }

        // Types with no case above leave eventName null and are dropped without any call to
        // Mixpanel. The shared make mode properties are added only after the type-specific ones.
        if (eventName != null) {
            addMakeModeEventProperties(event, builder);
            mixpanelAPI.track(eventName, builder.buildJsonObject());
        }
    }

    private void trackMakeModeGetReadyToPrepEvent(MakeModeEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        String eventName = null;

        switch(event.getType()) {
            case EventMakeModePrepScroll:
                eventName = "Prep Scroll";
                break;
            case EventMakeModePrepIngredientCheck:
                // The cast assumes every event carrying this type is a MakeModeCheckableEvent. An
                // event built with this type but another class throws a ClassCastException here
                // before anything is tracked.
                MakeModeCheckableEvent ingCheckEvent = (MakeModeCheckableEvent) event;
                // An empty or null name leaves the key out, but the check status and event are
                // still sent.
                if (!TextUtils.isEmpty(ingCheckEvent.getName())) {
                    builder.setProperty("Ingredient", ingCheckEvent.getName());
                }
                builder.setProperty("Check status", ingCheckEvent.getChecked());
                eventName = "Prep Ingredient Check";
                break;
            case EventMakeModePrepToolCheck:
                MakeModeCheckableEvent toolCheckEvent = (MakeModeCheckableEvent) event;
                if (!TextUtils.isEmpty(toolCheckEvent.getName())) {
                    builder.setProperty("Tool Name", toolCheckEvent.getName());
                }
                builder.setProperty("Check status", toolCheckEvent.getChecked());
                eventName = "Prep Tools Check";
                break;
            case EventMakeModeStartCooking:
                eventName = "Make Mode Start Cooking";
                break;
            case EventMakeModelExitGetReadyToPrep:
                eventName = "Exit Get Ready to Prep";
                break;
            default:
                break;
        }

        // Only the five prep types listed produce an event; every other type is ignored here.
        if (eventName != null) {
            addMakeModeEventProperties(event, builder);
            mixpanelAPI.track(eventName, builder.buildJsonObject());
        }
    }

    private void trackMakeModeTrayEvent(MakeModeEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        String eventName = null;

        switch(event.getType()) {
            case EventMakeModeTrayView:
                // Tray Tab View and View Duration are recorded together or not at all. If either
                // is null or empty, neither is set, but "Tray View" is still tracked.
                if (!TextUtils.isEmpty(event.getTrayTabView()) && !TextUtils.isEmpty(event.getViewDuration())) {
                    builder.setProperty("Tray Tab View", event.getTrayTabView());
                    builder.setProperty("View Duration", event.getViewDuration());
                }
                eventName = "Tray View";
                break;
            case EventMakeModeTrayToolCheck:
                // The same precondition applies: tray check types must arrive as
                // MakeModeCheckableEvent instances, or the cast throws.
                MakeModeCheckableEvent toolEvent = (MakeModeCheckableEvent) event;
                if (!TextUtils.isEmpty(toolEvent.getName())) {
                    builder.setProperty("Tool Name", toolEvent.getName());
                }
                builder.setProperty("Check status", toolEvent.getChecked());
                eventName = "Tray Tool Check";
                break;
            case EventMakeModeTrayIngredientCheck:
                MakeModeCheckableEvent ingredientEvent = (MakeModeCheckableEvent) event;
                if (!TextUtils.isEmpty(ingredientEvent.getName())) {
                    builder.setProperty("Ingredient", ingredientEvent.getName());
                }
                builder.setProperty("Check status", ingredientEvent.getChecked());
                eventName = "Tray Ingredient Check";
                break;
            default:
                break;
        }

        // Only the three tray types listed produce an event; every other type is ignored here.
        if (eventName != null) {
            addMakeModeEventProperties(event, builder);
            mixpanelAPI.track(eventName, builder.buildJsonObject());
        }
    }
}
