package com.ixlevex.android.analytics;

import android.content.Context;

import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.analytics.recipe.VideoAnalyticsHelper;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.video.model.VideoUIModel;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.model.CategoriesCollectionAddRemoveRecipeEvent;
import com.ixlevex.android.tracking.data.model.CategoriesCollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.CategoriesPageViewEvent;
import com.ixlevex.android.tracking.data.model.CategoriesYumButtonEvent;
import com.ixlevex.android.tracking.data.model.DevicePermissionSetEvent;
import com.ixlevex.android.tracking.data.model.ECommerceReferralClickEvent;
import com.ixlevex.android.tracking.data.model.ModuleEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PromptClickEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.data.model.RichNotificationEvent;
import com.ixlevex.android.tracking.data.model.SchedulePickerEvent;
import com.ixlevex.android.tracking.data.model.ScheduleTimeEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.PermissionsUtil;

import java.util.Date;

/**
 *
 * Use MixpanelAnalyticsHelper to create and track various recipe related events
 */
public class MixpanelAnalyticsHelper {

    /**
     * Fire the EventPageView for the screen's active view type
     *
     * @param context
     */
    public static void trackAndroidViewType(BaseActivity context) {
        Analytics.trackEvent(new PageViewEvent(context.getAnalyticsActiveViewType()));
    }

    /**
     * Fire the EventPageView from BaseActivities for MyYums landing screen
     *
     * @param context
     * @param collection
     */
    public static void trackMyYumsDetails(BaseActivity context, CollectionDto collection) {
        // A null collection means no page view is fired at all.
        if (collection != null) {
            UserEntity currentUser = DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser();
            PageViewEvent pageViewEvent = new PageViewEvent(context.getAnalyticsActiveViewType());
            pageViewEvent.setCollectionName(collection.getName());
            // The owner-qualified name is "<current user's username>/<collection url name>". For
            // example, user "ann" and url name "weeknight-soups" give "ann/weeknight-soups". It
            // uses the URL form of the collection name, not the display name set on the line
            // above. The username comes from the account repository's current user, not from the
            // collection.
            pageViewEvent.setCollectionNameByOwner(
                    currentUser.getIxlevexUsername() + "/" + collection.getUrlName());
            // Screen params are added last, just before tracking, so the page view carries them.
            context.addScreenParamsForTracking(pageViewEvent);
            Analytics.trackEvent(pageViewEvent);
        }
    }

    /**
     * Track the first play of a video on the landing page
     * @param recipe
     * @param actionDuration
     */
    public static void trackVideoPlayOnLandingEvent(VideoUIModel recipe, int actionDuration) {
        // The short video overloads pass addedToCookbook=false and stepNumber=null. They are used
        // for playback with no recipe-step context. The overloads with the same name forward their
        // arguments unchanged.
        VideoAnalyticsHelper.trackVideoEvent(AnalyticsConstants.EventType.EventVideoPlayOnLanding,
                recipe, false, actionDuration, null);

    }

    /**
     * Track the first play of a video on a step
     * @param recipe
     * @param addedToCookbook whether the user had added the recipe to their cookbook
     * @param actionDuration
     * @param stepNumber
     */
    public static void trackVideoPlayOnLandingEvent(VideoUIModel recipe, boolean addedToCookbook, int actionDuration, Integer stepNumber) {
        VideoAnalyticsHelper.trackVideoEvent(AnalyticsConstants.EventType.EventVideoPlayOnLanding,
                recipe, addedToCookbook, actionDuration, stepNumber);
    }

    /**
     * Track the replay event
     * @param recipe
     * @param actionDuration
     */
    public static void trackVideoPlayAgainEvent(VideoUIModel recipe, int actionDuration) {
        VideoAnalyticsHelper.trackVideoEvent(AnalyticsConstants.EventType.EventVideoPlayAgain,
                recipe, false, actionDuration, null);

    }

    /**
     * Track the replay event
     * @param recipe
     * @param addedToCookbook whether the user had added the recipe to their cookbook
     * @param actionDuration
     * @param stepNumber
     */
    public static void trackVideoPlayAgainEvent(VideoUIModel recipe, boolean addedToCookbook, int actionDuration, Integer stepNumber) {
        VideoAnalyticsHelper.trackVideoEvent(AnalyticsConstants.EventType.EventVideoPlayAgain,
                recipe, addedToCookbook, actionDuration, stepNumber);

    }

    /**
     * Track event on pause of video by the user
     * @param recipe
     * @param actionDuration
     */
    public static void trackVideoPausedEvent(VideoUIModel recipe, int actionDuration) {
        VideoAnalyticsHelper.trackVideoEvent(AnalyticsConstants.EventType.EventVideoPaused,
                recipe, false, actionDuration, null);
    }

    /**
     * Track event on pause of video by the user
     * @param recipe
     * @param addedToCookbook whether the user had added the recipe to their cookbook
     * @param actionDuration
     * @param stepNumber
     */
    public static void trackVideoPausedEvent(VideoUIModel recipe, boolean addedToCookbook, int actionDuration, Integer stepNumber) {
        VideoAnalyticsHelper.trackVideoEvent(AnalyticsConstants.EventType.EventVideoPaused,
                recipe, addedToCookbook, actionDuration, stepNumber);
    }

    /**
     * Track event on resume of a played video
     * @param recipe
     * @param actionDuration
     */
    public static void trackVideoUnpausedEvent(VideoUIModel recipe, int actionDuration) {
        VideoAnalyticsHelper.trackVideoEvent(AnalyticsConstants.EventType.EventVideoUnpaused,
                recipe, false, actionDuration, null);
    }

    /**
     * Track event on resume of a played video
     * @param recipe
     * @param addedToCookbook whether the user had added the recipe to their cookbook
     * @param actionDuration
     * @param stepNumber
     */
    public static void trackVideoUnpausedEvent(VideoUIModel recipe, boolean addedToCookbook, int actionDuration, Integer stepNumber) {
        VideoAnalyticsHelper.trackVideoEvent(AnalyticsConstants.EventType.EventVideoUnpaused,
                recipe, addedToCookbook, actionDuration, stepNumber);

    }

    /**
     * Track event on fast forward in the video playback
     * @param recipe
     * @param actionDuration
     * @param secondsScrolled
     */
    public static void trackVideoFastForwardEvent(VideoUIModel recipe, int actionDuration, int secondsScrolled) {
        // Scroll events go through trackVideoScrollEvent, which carries secondsScrolled in
        // addition to the fields of the plain video events.
        VideoAnalyticsHelper.trackVideoScrollEvent(AnalyticsConstants.EventType.EventVideoFastForward,
                recipe, false, actionDuration, null, secondsScrolled);
    }

    /**
     * Track event on fast forward in the video playback
     * @param recipe
     * @param addedToCookbook whether the user had added the recipe to their cookbook
     * @param actionDuration
     * @param stepNumber
     * @param secondsScrolled
     */
    public static void trackVideoFastForwardEvent(VideoUIModel recipe, boolean addedToCookbook,
                                                  int actionDuration, Integer stepNumber, int secondsScrolled) {
        VideoAnalyticsHelper.trackVideoScrollEvent(AnalyticsConstants.EventType.EventVideoFastForward,
                recipe, addedToCookbook, actionDuration, stepNumber, secondsScrolled);
    }

    /**
     * Track event on fast rewind in the video playback
     * @param recipe
     * @param actionDuration
     * @param secondsScrolled
     */
    public static void trackVideoRewindEvent(VideoUIModel recipe, int actionDuration, int secondsScrolled) {
        VideoAnalyticsHelper.trackVideoScrollEvent(AnalyticsConstants.EventType.EventVideoRewind,
                recipe, false, actionDuration, null, secondsScrolled);
    }

    /**
     * Track event on fast rewind in the video playback
     * @param recipe
     * @param addedToCookbook whether the user had added the recipe to their cookbook
     * @param actionDuration
     * @param stepNumber
     * @param secondsScrolled
     */
    public static void trackVideoRewindEvent(VideoUIModel recipe, boolean addedToCookbook, int actionDuration, Integer stepNumber, int secondsScrolled) {
        VideoAnalyticsHelper.trackVideoScrollEvent(AnalyticsConstants.EventType.EventVideoRewind,
                recipe, addedToCookbook, actionDuration, stepNumber, secondsScrolled);
    }

    /**
     * Track the total play time of a video
     * @param recipe
     * @param actionDuration
     * @param playTime
     */
    public static void trackVideoPlayTime(Recipe recipe, int actionDuration, int playTime) {
        // Play time is always reported with addedToCookbook=false and no step number. Unlike the
        // other video helpers, it takes a Recipe rather than a VideoUIModel.
        VideoAnalyticsHelper.trackVideoPlayTime(recipe, false,
                actionDuration, null, playTime);
    }

    /**
     * Fire Event Page view Event for Inspire, Explore and my yum screens on categories page.
     *
     * @param viewType
     * @param currentUrl
     * @param paginationSection
     * @param ixlevexAnalyticsScreenInfo
     */
    public static void trackCategoriesPageViewEvent(AnalyticsConstants.ViewType viewType, String currentUrl,
                                                    int paginationSection, YAnalyticsScreenInfo ixlevexAnalyticsScreenInfo) {
        CategoriesPageViewEvent categoriesPageViewEvent = new CategoriesPageViewEvent();

        // Only EXPLORE and STORE use currentUrl. EXPLORE records it as the browse screen type and
        // STORE as the source view. For every other view type currentUrl is dropped, but the event
        // still fires with the page index and screen params. A null viewType throws a
        // NullPointerException at this switch.
        switch (viewType) {
            case EXPLORE:
                categoriesPageViewEvent.setCategoryBrowseScreenType(currentUrl);
                break;
            case STORE:
                categoriesPageViewEvent.setSourceView(currentUrl);
                break;
            default:
                // do nothing
                break;
        }

        categoriesPageViewEvent.setViewPageIndex(paginationSection);
        // ixlevexAnalyticsScreenInfo must be non-null. Its screen params are added after the
        // event-specific fields and before tracking, so they go out with this event.
        ixlevexAnalyticsScreenInfo.addScreenParamsForTracking(categoriesPageViewEvent);
        Analytics.trackEvent(categoriesPageViewEvent);
    }

    /**
     * Build a yum button event for a recipe on the categories page.
     *
     * @param currentUrl
     * @param yumUiType
     * @param recipe
     * @param ixlevexAnalyticsScreenInfo
     */
    public static CategoriesYumButtonEvent getCategoriesYumButtonEvent(String currentUrl, YumUnYumBaseEvent.YumUiType yumUiType,
                                                                       Recipe recipe, YAnalyticsScreenInfo ixlevexAnalyticsScreenInfo) {
        // This method only builds and returns the event. The caller must pass it to
        // Analytics.trackEvent for it to be sent.
        CategoriesYumButtonEvent categoriesYumButtonEvent = new CategoriesYumButtonEvent();
        categoriesYumButtonEvent.setCategoryBrowseSCreenType(currentUrl);
        categoriesYumButtonEvent.setYumUiType(yumUiType);
        // The content type is mapped from the recipe's item type. The recipe must be non-null,
        // since both this call and the next line read it.
        RecipeAnalyticsHelper.setupYumUnYumBaseEvent(recipe, categoriesYumButtonEvent);
        categoriesYumButtonEvent
                .setContentType(RecipeAnalyticsHelper.mapRecipeType(recipe.getItemType()));
        ixlevexAnalyticsScreenInfo.addScreenParamsForTracking(categoriesYumButtonEvent);
        return categoriesYumButtonEvent;
    }

    /**
     * Fire Collection created event for Inspire, Explore and my yum screens on categories page.
     *
     * @param currentUrl
     * @param userName
     * @param newCollectionName
     * @param ixlevexAnalyticsScreenInfo
     */

    public static CategoriesCollectionCreatedEvent getCategoriesCollectionCreatedEvent(String currentUrl,
                                                                                       String userName, String newCollectionName, YAnalyticsScreenInfo ixlevexAnalyticsScreenInfo) {
        // This method only builds the event. The owner and collection name are handed to the event
        // separately here, whereas the add/remove event below concatenates them itself.
        CategoriesCollectionCreatedEvent event = new CategoriesCollectionCreatedEvent();
        event.setCategoryBrowseScreenType(currentUrl);
        event.setCollectionNameByOwner(userName, newCollectionName);
        event.setCollectionNameUnique(newCollectionName);
        ixlevexAnalyticsScreenInfo.addScreenParamsForTracking(event);
        return event;
    }

    /**
     * Fire Collection add Remove recipe event for Inspire, Explore and my yum screens on categories page.
     *
     * @param eventType - Analytics Const EventType enum for add or drop of collection
     * @param currentUrl
     * @param recipeId
     * @param recipeOwner
     * @param recipeName
     * @param userName
     * @param collectionName
     * @param ixlevexAnalyticsScreenInfo
     */

    public static CategoriesCollectionAddRemoveRecipeEvent getCategoriesCollectionAddRemoveRecipeEvent(
            AnalyticsConstants.EventType eventType, String currentUrl, String recipeId, String recipeOwner, String recipeName, String userName,
            String collectionName, YAnalyticsScreenInfo ixlevexAnalyticsScreenInfo, boolean isGuided) {

        // The given eventType is what distinguishes adding from dropping a recipe. This method
        // only builds the event and the caller tracks it.
        CategoriesCollectionAddRemoveRecipeEvent event = new CategoriesCollectionAddRemoveRecipeEvent(eventType);
        event.setCategoryBrowseScreenType(currentUrl);
        event.setContentId(recipeId);
        event.setAuthor(recipeOwner);
        event.setRecipeName(recipeName);
        // The owner-qualified name is "userName/collectionName". For example, "ann" and "soups"
        // give "ann/soups". A null on either side becomes the text "null" through string
        // concatenation.
        event.setCollectionNameByOwner(userName + "/" + collectionName);
        event.setCollectionNameUnique(collectionName);
        event.setGuided(isGuided);
        ixlevexAnalyticsScreenInfo.addScreenParamsForTracking(event);
        return event;
    }

    public static void trackStoreProductCardClickEvent(String contentId, String author,
                                                       String ecommerceVendor) {
        // The referral click reads the current URL from the SessionData singleton at call time,
        // not from a parameter.
        ECommerceReferralClickEvent event = new ECommerceReferralClickEvent(AnalyticsConstants.EventType.EventStoreProductCardClick, SessionData.getInstance().getCurrentUrl());
        event.setContentId(contentId);
        event.setAuthor(author);
        event.setEcommerceVendor(ecommerceVendor);
        Analytics.trackEvent(event);
    }

    /**
     * Handles clicking on a positive or negative action for a prompt
     *
     * @param viewType
     * @param promptAction
     */
    public static void handlePromptClickEvent(AnalyticsConstants.ViewType viewType, AnalyticsConstants.PromptAction promptAction) {
        PromptClickEvent promptClickEvent = new PromptClickEvent(viewType);
        // The prompt type is fixed to the storage permission prompt whatever viewType is passed.
        // Other prompts have their own helpers below.
        promptClickEvent.setPromptType(AnalyticsConstants.PromptType.STORAGE_PERMISSION);
        promptClickEvent.setPromptAction(promptAction);
        Analytics.trackEvent(promptClickEvent);
    }

    /**
     * Tracks a schedule time event for a recipe
     *
     * @param eventType
     * @param recipe
     * @param viewType
     * @param setType
     * @param scheduleDate
     * @param successful
     * @param error
     * @param action
     */
    public static void trackScheduleRecipe(AnalyticsConstants.EventType eventType, Recipe recipe, AnalyticsConstants.ViewType viewType, String setType, Date initialScheduleDate, Date scheduleDate, int durationInSeconds, boolean successful, String error, AnalyticsConstants.Action action, String scheduleType) {
        // This overload passes a null notification type, so the event is never marked as coming
        // from a notification.
        trackScheduleRecipe(eventType, recipe, viewType, setType, initialScheduleDate, scheduleDate, durationInSeconds, successful, error, action, null, scheduleType);
    }

    /**
     * This method does nothing when recipe is null, so nothing is tracked. A non-null recipe must
     * have a non-null source, because the author is read from it.
     */
    public static void trackScheduleRecipe(AnalyticsConstants.EventType eventType, Recipe recipe, AnalyticsConstants.ViewType viewType, String setType, Date initialScheduleDate, Date scheduleDate, int durationInSeconds, boolean successful, String error, AnalyticsConstants.Action action, AnalyticsConstants.NotificationType notificationType, String scheduleType) {
        if (recipe != null) {
            ScheduleTimeEvent scheduleTimeEvent = new ScheduleTimeEvent(eventType, viewType);
            scheduleTimeEvent.setContentId(recipe.getId());
            scheduleTimeEvent.setAuthor(recipe.getSource().getSourceDisplayName());
            // The time interval and the day count are both derived from the same scheduleDate.
            // The separate duration property comes from durationInSeconds instead.
            scheduleTimeEvent.setTimeInterval(DateUtils.getScheduleTimeInterval(scheduleDate));
            scheduleTimeEvent.setDuration(DateUtils.getScheduleDurationInterval(durationInSeconds));
            scheduleTimeEvent.setDays(DateUtils.getScheduleDaysInterval(scheduleDate));

            // Only edited, repeated and deleted schedules report an edit difference.
            // initialScheduleDate is read only for these three event types and is ignored for all
            // others.
            if (AnalyticsConstants.EventType.EventScheduleEditTime == eventType ||
                    AnalyticsConstants.EventType.EventScheduleAgain == eventType ||
                    AnalyticsConstants.EventType.EventScheduleDeleted == eventType) {
                // for edited, repeated and deleted schedules set the difference to the initial date
                scheduleTimeEvent.setEditDifference(DateUtils.getScheduleEditDifference(initialScheduleDate, scheduleDate));
            }

            scheduleTimeEvent.setScheduleType(scheduleType);

            scheduleTimeEvent.setSuccessful(successful);
            // The error is set only when AnalyticsEvent.isPropertySet accepts it; otherwise the
            // property stays unset. The successful flag above is always set.
            if (AnalyticsEvent.isPropertySet(error)) {
                scheduleTimeEvent.setError(error);
            }

            // The action follows the same rule as the error: it is set only when isPropertySet
            // accepts it.
            if (AnalyticsEvent.isPropertySet(action)) {
                scheduleTimeEvent.setAction(action);
            }

            // A non-null notificationType both marks the event as coming from a notification and
            // records the type. The two are always set together. A null leaves both unset.
            if (notificationType != null) {
                scheduleTimeEvent.setFromNotification(true);
                scheduleTimeEvent.setNotificationType(notificationType);
            }

            // A null setType leaves the schedule set type unset on the event.
            if (setType != null) {
                scheduleTimeEvent.setScheduleSetType(setType);
            }

            Analytics.trackEvent(scheduleTimeEvent);
        }
    }

    /**
     * This method does nothing when recipe is null. The prompt type is always the schedule-cook
     * prompt.
     */
    public static void trackSchedulePromptClick(Context context, Recipe recipe, AnalyticsConstants.ViewType viewType, AnalyticsConstants.PromptAction action) {
        if (recipe != null) {
            PromptClickEvent promptClickEvent = new PromptClickEvent(viewType);
            promptClickEvent.setContentId(recipe.getId());
            promptClickEvent.setAuthor(recipe.getSource().getSourceDisplayName());
            promptClickEvent.setPromptType(AnalyticsConstants.PromptType.SCHEDULE_COOK);
            promptClickEvent.setPromptAction(action);
            promptClickEvent.setCalendarPermissionGranted(!PermissionsUtil.isCalendarPermissionNotGranted(context));
            Analytics.trackEvent(promptClickEvent);
        }
    }

    /**
     * Tracks a user declining or accepting calendar permissions on a schedule prompt
     *
     * @param viewType
     * @param permissionSet
     */
    public static void trackScheduleCalendarPermissions(AnalyticsConstants.ViewType viewType, boolean permissionSet) {
        // The prompt type is fixed to the calendar services permission. permissionSet records
        // whether the user granted or declined.
        DevicePermissionSetEvent devicePermissionSetEvent = new DevicePermissionSetEvent(viewType);
        devicePermissionSetEvent.setPromptType(AnalyticsConstants.PromptType.CALENDAR_SERVICES_PERMISSION);
        devicePermissionSetEvent.setPermissionSet(permissionSet);
        Analytics.trackEvent(devicePermissionSetEvent);
    }

    /**
     * Tracks the opening and closing of a schedule picker
     *
     * @param context
     * @param open
     * @param recipe
     * @param viewType
     * @param actionState
     * @param action            ignored for an open event
     */
    public static void trackSchedulePicker(Context context, boolean open, Recipe recipe, AnalyticsConstants.ViewType viewType, AnalyticsConstants.ScheduleState actionState, AnalyticsConstants.Action action) {
        // This overload passes a null notification type, so the picker event is never marked as
        // coming from a notification.
        trackSchedulePicker(context, open, recipe, viewType, actionState, action, null);
    }

    public static void trackSchedulePicker(Context context, boolean open, Recipe recipe, AnalyticsConstants.ViewType viewType,
                                           AnalyticsConstants.ScheduleState actionState, AnalyticsConstants.Action action,
                                           AnalyticsConstants.NotificationType notificationType) {
        if (recipe != null) {
            // The open flag alone decides between the picker-open and picker-closed event types.
            SchedulePickerEvent schedulePickerEvent = new SchedulePickerEvent((open) ? AnalyticsConstants.EventType.EventSchedulePickerOpen : AnalyticsConstants.EventType.EventSchedulePickerClosed, viewType);
            schedulePickerEvent.setContentId(recipe.getId());
            schedulePickerEvent.setAuthor(recipe.getSource().getSourceDisplayName());
            schedulePickerEvent.setScheduleState(actionState);
            // The action is recorded only on a close event. For an open event the action argument
            // is ignored, as the public overload documents.
            if (!open) {
                schedulePickerEvent.setAction(action);
            }
            schedulePickerEvent.setCalendarPermissionGranted(!PermissionsUtil.isCalendarPermissionNotGranted(context));

            if (notificationType != null) {
                schedulePickerEvent.setFromNotification(true);
                schedulePickerEvent.setNotificationType(notificationType);
            }
            Analytics.trackEvent(schedulePickerEvent);
        }
    }

    public static void trackCalendarPromptView(AnalyticsConstants.ViewType viewType, AnalyticsConstants.PromptSubtype promptSubtype) {
        PromptViewEvent promptViewEvent = new PromptViewEvent(viewType);
        // Both calendar alert prompt helpers, for view and for click, use the same fixed calendar
        // alert permission prompt type.
        promptViewEvent.setPromptType(AnalyticsConstants.PromptType.CALENDAR_ALERT_PERMISSION);
        promptViewEvent.setPromptSubtype(promptSubtype);
        Analytics.trackEvent(promptViewEvent);
    }

    public static void trackCalendarPromptClick(AnalyticsConstants.ViewType viewType, AnalyticsConstants.PromptSubtype promptSubtype, AnalyticsConstants.PromptAction promptAction) {
        PromptClickEvent promptClickEvent = new PromptClickEvent(viewType);
        promptClickEvent.setPromptType(AnalyticsConstants.PromptType.CALENDAR_ALERT_PERMISSION);
        promptClickEvent.setPromptSubtype(promptSubtype);
        promptClickEvent.setPromptAction(promptAction);
        Analytics.trackEvent(promptClickEvent);
    }

    /**
     * This overload takes no action argument. The action is derived from the calendar permission
     * state at the moment of the call.
     */
    public static void trackCalendarPromptClick(Context context, AnalyticsConstants.ViewType viewType, AnalyticsConstants.PromptSubtype promptSubtype) {
        PromptClickEvent promptClickEvent = new PromptClickEvent(viewType);
        promptClickEvent.setPromptType(AnalyticsConstants.PromptType.CALENDAR_ALERT_PERMISSION);
        promptClickEvent.setPromptSubtype(promptSubtype);
        promptClickEvent.setPromptAction(PermissionsUtil.isCalendarPermissionNotGranted(context) ? AnalyticsConstants.PromptAction.CANCEL : AnalyticsConstants.PromptAction.ALLOW);
        Analytics.trackEvent(promptClickEvent);
    }

    public static void trackRichNotification(Recipe recipe, AnalyticsConstants.ViewType viewType, AnalyticsConstants.EventType eventType,
                                             AnalyticsConstants.NotificationType notificationType) {
        // This overload passes a null notification action, which leaves the action unset on the
        // event.
        trackRichNotification(recipe, viewType, eventType, notificationType, null);
    }

    public static void trackRichNotification(Recipe recipe, AnalyticsConstants.ViewType viewType, AnalyticsConstants.EventType eventType,
                                             AnalyticsConstants.NotificationType notificationType, AnalyticsConstants.NotificationAction notificationAction) {
        // There is no null check here, unlike the schedule helpers. The recipe and its source must
        // be non-null, or a NullPointerException is thrown before anything is tracked.
        RichNotificationEvent notificationEvent = new RichNotificationEvent(eventType, viewType);
        notificationEvent.setContentId(recipe.getId());
        notificationEvent.setAuthor(recipe.getSource().getSourceDisplayName());
        notificationEvent.setContentId(recipe.getId());
        notificationEvent.setNotificationType(notificationType);
        // The notification action is optional. When it is null, the event carries only the type.
        if (notificationAction != null) {
            notificationEvent.setNotificationAction(notificationAction);
        }
        Analytics.trackEvent(notificationEvent);
    }

    /**
     * This module variant identifies the module by type, name and order, and is always tracked
     * with the EXPLORE view type.
     */
    public static void trackModule(boolean isClickEvent, String moduleType, String moduleName, int moduleOrder) {
        // always tracked with the Explore view type
        ModuleEvent moduleEvent = new ModuleEvent(AnalyticsConstants.EventType.EventModule, AnalyticsConstants.ViewType.EXPLORE);
        moduleEvent.setClickEvent(isClickEvent);
        moduleEvent.setModuleType(moduleType);
        moduleEvent.setModuleName(moduleName);
        moduleEvent.setModuleOrder(moduleOrder);
        Analytics.trackEvent(moduleEvent);
    }

    /**
     * Tracks a module event for the given content with the given view type
     *
     * @param isClickEvent
     * @param moduleType
     * @param contentId
     * @param viewType
     */
    public static void trackModule(boolean isClickEvent, String moduleType, String contentId, AnalyticsConstants.ViewType viewType) {
        // This module variant identifies the module by contentId instead of name and order, and
        // the caller chooses the view type.
        ModuleEvent moduleEvent = new ModuleEvent(AnalyticsConstants.EventType.EventModule, viewType);
        moduleEvent.setClickEvent(isClickEvent);
        moduleEvent.setModuleType(moduleType);
        moduleEvent.setContentId(contentId);
        Analytics.trackEvent(moduleEvent);
    }


}
