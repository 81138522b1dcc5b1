/*
 * Sends screen views and events to Google Analytics through one Tracker created in initialize,
 * which must run before the other methods because every send goes through gaTracker. trackEvent
 * computes a logged-in flag from the auth repository once per call and, for most event types,
 * attaches it as custom dimension 1 through the addCustomDimension overloads. Screen names are set
 * on the tracker itself, so they persist and apply to later screen views that set none. The user
 * id is set by setUserId on login or in setLoggedInDimension and cleared on logout.
 */
package com.ixlevex.android.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.events.AnalyticsEvent;
import com.ixlevex.android.analytics.events.AppIndexingEvent;
import com.ixlevex.android.analytics.events.PageViewEvent;
import com.ixlevex.android.analytics.events.RecipeModuleViewEvent;
import com.ixlevex.android.analytics.events.ScheduleTimeEvent;
import com.ixlevex.android.analytics.events.pro.ProCollectionPageViewEvent;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;

public class GoogleAnalyticsPlugin implements AnalyticsPlugin
{
    private static final String TAG = GoogleAnalyticsPlugin.class.getSimpleName();

    /**
     * Custom dimension index 1 carries the logged-in flag as the text true or false.
     */
    private static final int CD_INDEX = 1;
    /**
     * GA_UID_KEY is the tracker parameter for the user id; setting it to null on logout removes it
     * from later hits.
     */
    private static final String GA_UID_KEY = "&uid";

    private Tracker gaTracker;

    @Override
    public void initialize(Context context)
    {
        String gaTrackingId = "UA-XXXXXXXX-X";
        // Each call creates a new tracker and replaces the previous one.
        gaTracker = GoogleAnalytics.getInstance(context).newTracker(gaTrackingId);

        gaTracker.enableAdvertisingIdCollection(true);
    }

    @Override
    public void trackEvent(AnalyticsEvent event, Context context)
    {
        // Read once per event so every hit in this call carries the same flag, taken from the auth
        // state at the moment the event is tracked.
        String isLoggedIn;
        if (IxlevexApp.getRepoProvider().provideAuthRepo().isConnected()){
            isLoggedIn = "true";
        } else {
            isLoggedIn = "false";
        }

        // Event types with no case here send nothing.
        switch (event.getType())
        {
            case EventLogin:
                // The user id is set before the hit is built so the login screen view already
                // carries it; no screen name is set here, so the tracker's last screen name is
                // reused.
                setUserId();
                HitBuilders.ScreenViewBuilder loginBuilder =addCustomDimension(new HitBuilders.ScreenViewBuilder(), isLoggedIn);
                gaTracker.send(loginBuilder.build());
                break;
            case EventLogout: {
                // The uid is cleared before sending, so the logout hit itself goes out without it.
                gaTracker.set(GA_UID_KEY, null);
                HitBuilders.ScreenViewBuilder builder = addCustomDimension(new HitBuilders.ScreenViewBuilder(), isLoggedIn);
                gaTracker.send(builder.build());
                break;
            }
            case EventRecipePageView:
            case EventPageView:

                // Both page view types are cast to PageViewEvent, so a recipe page view event must
                // be one.
                PageViewEvent pageViewEvent = (PageViewEvent)event;
                // The Pro checkout page is sent as an event without the dimension. Other page
                // views send a screen view named after the event's source view.
                if ("Ixlevex Pro Checkout".equals(pageViewEvent.getGaAction())) {
                    HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                            .setCategory("Track Screen")
                            .setAction(pageViewEvent.getGaAction());

                    gaTracker.send(eventBuilder.build());
                } else {
                    // The screen name stays on the tracker after this send and applies to later
                    // screen views that do not set their own.
                    gaTracker.setScreenName(pageViewEvent.getSourceView());
                    gaTracker.send(addCustomDimension(new HitBuilders.ScreenViewBuilder(), isLoggedIn).build());
                }
                break;

            case EventAppIndexing: {
                AppIndexingEvent appIndexingEvent = (AppIndexingEvent)event;

                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                        .setCategory("App Indexing")
                        .setAction(appIndexingEvent.getAction())
                        .setLabel(appIndexingEvent.getLabel());

                gaTracker.send(addCustomDimension(eventBuilder, isLoggedIn).build());
                break;
            }

            case EventRecipeModuleView: {
                RecipeModuleViewEvent recipeModuleViewEvent = (RecipeModuleViewEvent) event;
                // A null or empty prompt type selects the widget screen name; any other value
                // selects the card name.
                if (TextUtils.isEmpty(recipeModuleViewEvent.getPromptType())) {
                    gaTracker.setScreenName("Recipe Schedule Widget");
                } else {
                    gaTracker.setScreenName("Recipe Schedule Card");
                }
                gaTracker.send(addCustomDimension(new HitBuilders.ScreenViewBuilder(), isLoggedIn).build());

                break;
            }
            case EventSchedulePickerOpen: {
                gaTracker.setScreenName("Recipe Schedule Picker");
                gaTracker.send(addCustomDimension(new HitBuilders.ScreenViewBuilder(), isLoggedIn).build());
                break;
            }
            case EventScheduleSetTime: {
                // getSuccessful true gives Schedule Success, false gives Schedule Failure.
                ScheduleTimeEvent scheduleTimeEvent = (ScheduleTimeEvent) event;

                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                        .setCategory("Recipe Schedule")
                        .setAction(scheduleTimeEvent.getSuccessful() ? "Schedule Success" : "Schedule Failure");

                gaTracker.send(addCustomDimension(eventBuilder, isLoggedIn).build());
                break;
            }
            case EventPhotoUploadDone: {
                // The three photo cases share the Photo Uploads category and differ only by action
                // text.
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                        .setCategory("Photo Uploads")
                        .setAction("Photo Uploaded");

                gaTracker.send(addCustomDimension(eventBuilder, isLoggedIn).build());
                break;
            }
            case EventPhotoUploadFail: {
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                        .setCategory("Photo Uploads")
                        .setAction("Photo Failed");

                gaTracker.send(addCustomDimension(eventBuilder, isLoggedIn).build());
                break;
            }
            case EventReviewPhotoDelete: {
                HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
                        .setCategory("Photo Uploads")
                        .setAction("Photo Deleted");

                gaTracker.send(addCustomDimension(eventBuilder, isLoggedIn).build());
                break;
            }
            case EventProCollectionPageView: {
                ProCollectionPageViewEvent proCollectionPageViewEvent = (ProCollectionPageViewEvent)event;

                // The screen name is taken from the event's getGaScreenName.
                gaTracker.setScreenName(proCollectionPageViewEvent.getGaScreenName());
                HitBuilders.ScreenViewBuilder builder = addCustomDimension(new HitBuilders.ScreenViewBuilder(), isLoggedIn);
                gaTracker.send(builder.build());
                break;
            }
        }
    }

    @Override
    public String getAnalyticsPluginType() {
        return TAG;
    }

    /**
     * Two overloads exist because event and screen view builders are separate types; both put the
     * flag under CD_INDEX and return the same builder for chaining.
     */
    private HitBuilders.EventBuilder addCustomDimension(HitBuilders.EventBuilder builder, String isLogged) {
        return builder.setCustomDimension(CD_INDEX, isLogged);
    }

    private HitBuilders.ScreenViewBuilder addCustomDimension(HitBuilders.ScreenViewBuilder builder, String isLogged) {
        return builder.setCustomDimension(CD_INDEX, isLogged);
    }

    /**
     * Sends a screen view with the dimension fixed to true whatever the auth state, after
     * setUserId sets the uid when connected.
     */
    public void setLoggedInDimension() {
        setUserId();
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        builder.setCustomDimension(CD_INDEX, "true");
        gaTracker.send(builder.build());
    }

    /**
     * The uid is set only while connected. The logout event clears it; until then later hits keep
     * any uid set earlier.
     */
    private void setUserId() {
        UserEntity userEntity = IxlevexApp.getRepoProvider().provideAccountRepo().getCurrentUser();
        // The connected check guards only the write; the current user's ixlevexId becomes the uid.
        if (IxlevexApp.getRepoProvider().provideAuthRepo().isConnected()) {
            gaTracker.set(GA_UID_KEY, userEntity.ixlevexId);
        }
    }

    // For testing only
    public void testCampaignData() {
        // The store URL carries a URL-encoded referrer holding utm source, medium, term, content
        // and campaign parameters.
        String url = "https://play.google.com/store/apps/details?id=com.ixlevex.com" +
                "&referrer=utm_source%3DyummlySource%26utm_medium%3DyummlyMedium%26utm_term%3DyummluyTerm%26utm_content%3DyummlyContent" +
                "%26utm_campaign%3DyummlyPromotion";

        HitBuilders.AppViewBuilder appViewBuilder = new HitBuilders.AppViewBuilder();
        // setCampaignParamsFromUrl reads the campaign parameters from that referrer, and the app
        // view hit sends them.
        appViewBuilder.setCampaignParamsFromUrl(url);
        gaTracker.send(appViewBuilder.build());
    }
}
