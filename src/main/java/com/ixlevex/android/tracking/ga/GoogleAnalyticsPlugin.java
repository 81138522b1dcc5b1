/*
 * Forwards app analytics events to Google Analytics. initialize builds the tracker and records
 * whether the user is connected. trackEvent then turns each supported event type into a screen
 * view or an event hit and ignores the rest. Every hit carries custom dimension 1, holding the
 * string form of the cached connected flag, which login, logout, user-updated events and
 * initialize refresh. User id and screen name live on the tracker itself, so they stay on every
 * later hit until changed. initialize must run first, since trackEvent and the other senders use
 * the tracker it creates.
 */
package com.ixlevex.android.tracking.ga;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AppIndexingEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.LogoutEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.ScheduleTimeEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;
import com.ixlevex.android.tracking.data.model.pro.ProCollectionPageViewEvent;
import com.ixlevex.android.tracking.data.model.recipe.RecipeModuleViewEvent;

public class GoogleAnalyticsPlugin implements AnalyticsPlugin {
    private static final String TAG = GoogleAnalyticsPlugin.class.getSimpleName();
    /**
     * Tracker parameter key for the user id; it is set on login and cleared with null on logout.
     */
    private static final String GA_UID_KEY = "&uid";

    /**
     * Index of the custom dimension that holds the connected flag on each hit sent through
     * addCustomDimension.
     */
    private static final int CD_INDEX = 1;

    private final Context context;

    /**
     * Null until initialize runs, and every send dereferences it.
     */
    private Tracker gaTracker;

    /**
     * Kept as "true" or "false" because the custom dimension value is a string; it stays "false"
     * until a user data update arrives.
     */
    private String isConnected = Boolean.FALSE.toString();

    public GoogleAnalyticsPlugin(Context context) {
        this.context = context;
    }

    @Override
    public void initialize(UserUpdatedEventData userUpdatedEventData) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        gaTracker = analytics.newTracker("UA-00000000-0");
        gaTracker.enableAdvertisingIdCollection(true);

        YLog.debug(TAG, "initialize()");

        // The flag is refreshed first so that the screen view sent by setLoggedInDimension carries
        // the current value instead of the "false" default.
        updateIsConnected(userUpdatedEventData);
        setLoggedInDimension(userUpdatedEventData);
    }

    private void updateIsConnected(UserUpdatedEventData userUpdatedEventData) {
        isConnected = Boolean.valueOf(userUpdatedEventData.isConnected).toString();
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        ScreenViewBuilder screenViewBuilder;
        EventBuilder eventBuilder;
        // Each case casts the event to the model class for its type, so an event whose type does
        // not match its class throws ClassCastException.
        switch (event.getType()) {
            case EventUserUpdated:
                // Only updates the cached flag and sends no hit, so the new value first goes out
                // with the next hit.
                updateIsConnected(((UserUpdatedEvent) event).userUpdatedEventData);
                break;

            case EventLogin:
                trackLogin((LoginEvent) event);
                break;

            case EventLogout:
                trackLogout((LogoutEvent) event);
                break;

            case EventAppIndexing:
                AppIndexingEvent appIndexingEvent = (AppIndexingEvent) event;
                eventBuilder = addCustomDimension(new EventBuilder()
                        .setCategory("App Indexing")
                        .setAction(appIndexingEvent.getAction())
                        .setLabel(appIndexingEvent.getLabel()), isConnected);
                gaTracker.send(eventBuilder.build());
                break;

            case EventPageView:
                // Fall through
            case EventRecipePageView:
                // Both page view types are read as PageViewEvent. The screen name is set on the
                // tracker before sending, so it also stays for later hits until another screen
                // name replaces it.
                PageViewEvent pageViewEvent = (PageViewEvent) event;
                screenViewBuilder = addCustomDimension(new ScreenViewBuilder(), isConnected);
                gaTracker.setScreenName(pageViewEvent.getGoogleAnalytics());
                gaTracker.send(screenViewBuilder.build());
                break;

            case EventRecipeModuleView:
                RecipeModuleViewEvent viewEvent = (RecipeModuleViewEvent) event;
                // A null or empty prompt type means the widget; any non-empty prompt type means
                // the card.
                if (TextUtils.isEmpty(viewEvent.getPromptType())) {
                    gaTracker.setScreenName("Recipe Schedule Widget");
                } else {
                    gaTracker.setScreenName("Recipe Schedule Card");
                }
                screenViewBuilder = addCustomDimension(new ScreenViewBuilder(), isConnected);
                gaTracker.send(screenViewBuilder.build());
                break;

            case EventSchedulePickerOpen:
                gaTracker.setScreenName("Recipe Schedule Picker");
                screenViewBuilder = addCustomDimension(new ScreenViewBuilder(), isConnected);
                gaTracker.send(screenViewBuilder.build());
                break;

            case EventScheduleSetTime:
                ScheduleTimeEvent timeEvent = (ScheduleTimeEvent) event;
                // The action follows getSuccessful: true gives "Schedule Success", false gives
                // "Schedule Failure".
                eventBuilder = addCustomDimension(new EventBuilder()
                        .setCategory("Recipe Schedule")
                        .setAction(timeEvent.getSuccessful() ? "Schedule Success" : "Schedule Failure"), isConnected);

                gaTracker.send(eventBuilder.build());
                break;

            case EventPhotoUploadDone:
                eventBuilder = addCustomDimension(new EventBuilder()
                        .setCategory("Photo Uploads")
                        .setAction("Photo Uploaded"), isConnected);
                gaTracker.send(eventBuilder.build());
                break;

            case EventPhotoUploadFail:
                eventBuilder = addCustomDimension(new EventBuilder()
                        .setCategory("Photo Uploads")
                        .setAction("Photo Failed"), isConnected);
                gaTracker.send(eventBuilder.build());
                break;

            case EventReviewPhotoDelete:
                eventBuilder = addCustomDimension(new EventBuilder()
                        .setCategory("Photo Uploads")
                        .setAction("Photo Deleted"), isConnected);
                gaTracker.send(eventBuilder.build());
                break;
            // Uses the screen name carried by the event rather than a fixed one, as the page view
            // case does.
            case EventProCollectionPageView:
                ProCollectionPageViewEvent proCollectionPageViewEvent = (ProCollectionPageViewEvent) event;
                gaTracker.setScreenName(proCollectionPageViewEvent.getGaScreenName());
                screenViewBuilder = addCustomDimension(new ScreenViewBuilder(), isConnected);
                gaTracker.send(screenViewBuilder.build());
                break;

            default:
                // Other events are not sent to GA
                break;
        }
    }

    /**
     * The flag is refreshed and the user id removed before sending, so this screen view and all
     * later hits go without a user id.
     */
    private void trackLogout(LogoutEvent event) {
        updateIsConnected(event.userUpdatedEventData);
        gaTracker.set(GA_UID_KEY, null);
        ScreenViewBuilder screenViewBuilder = addCustomDimension(new ScreenViewBuilder(), isConnected);
        gaTracker.send(screenViewBuilder.build());
    }

    private void trackLogin(LoginEvent event) {
        // The flag is refreshed first so that the screen view below carries the logged-in state.
        updateIsConnected(event.userUpdatedEventData);
        // Once set, the user id stays on the tracker until logout and goes with every later hit.
        setUserId(event.userUpdatedEventData);
        ScreenViewBuilder screenViewBuilder = addCustomDimension(new ScreenViewBuilder(), isConnected);
        gaTracker.send(screenViewBuilder.build());
    }

    @Override
    public String getAnalyticsPluginType() {
        // Returns the simple class name, "GoogleAnalyticsPlugin".
        return TAG;
    }

    /**
     * There is one overload per builder type, so each caller keeps its concrete builder for
     * build().
     */
    private EventBuilder addCustomDimension(EventBuilder eventBuilder, String value) {
        return eventBuilder.setCustomDimension(CD_INDEX, value);
    }

    private ScreenViewBuilder addCustomDimension(ScreenViewBuilder screenViewBuilder, String value) {
        return screenViewBuilder.setCustomDimension(CD_INDEX, value);
    }

    /**
     * Does not refresh the cached flag itself, so the hit carries whatever isConnected holds at
     * the time of the call.
     */
    public void setLoggedInDimension(UserUpdatedEventData userUpdatedEventData) {
        setUserId(userUpdatedEventData);

        // Sent as the current connected state
        ScreenViewBuilder screenViewBuilder = addCustomDimension(new ScreenViewBuilder(), isConnected);
        gaTracker.send(screenViewBuilder.build());
    }

    private void setUserId(UserUpdatedEventData userUpdatedEventData) {
        // Sets the id only for a connected user; for a disconnected user, any id already on the
        // tracker stays in place.
        if (userUpdatedEventData.isConnected) {
            gaTracker.set(GA_UID_KEY, userUpdatedEventData.ixlevexId);
        }
    }

    /**
     * Sends one screen view whose campaign fields are parsed from a fixed Play Store referrer URL,
     * with no custom dimension attached.
     */
    public void testCampaignData() {
        String campaignData = "https://play.google.com/store/apps/details?id=com.ixlevex.com&referrer=utm_source%3DyummlySource%26utm_medium%3DyummlyMedium%26utm_term%3DyummluyTerm%26utm_content%3DyummlyContent%26utm_campaign%3DyummlyPromotion";
        YLog.debug("TestingCampainData", "testCampaignData()+ "+campaignData);
        gaTracker.send(new ScreenViewBuilder().setCampaignParamsFromUrl(campaignData).build());
    }
}
