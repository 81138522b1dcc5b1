/*
 * Translates the app's analytics events into Firebase Analytics calls, either logging a named
 * event with a Bundle of parameters or setting per-user properties. initialize() must run first:
 * it obtains the FirebaseAnalytics instance that every other method uses, sets the user id and
 * records locale and device-type properties. trackEvent() is the single entry point for events; it
 * casts each event to the model class implied by its type and hands it to a private helper. An
 * experiment name set through setIxlevexExperiment() is kept in a field, copied into the bundle
 * that trackEvent() builds, and also set as a user property.
 */
package com.ixlevex.android.tracking.firebase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.facilitation.local.IdsLocalDataStore;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.CollectionViewEvent;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.RecipeViewEvent;
import com.ixlevex.android.tracking.data.model.SearchFilteredEvent;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteEvent;
import com.ixlevex.android.tracking.data.model.SideloadingEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.DbParseDataErrorEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ProErrorEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.RetrofitConnectivityExceptionEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.RetrofitUnsuccessfulEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.SideloadEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.VolleyErrorEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FirebaseAnalyticsPlugin implements AnalyticsPlugin {
    private static final String TAG = "FirebaseAnalyticsPlugin";
    /**
     * Used only by getISO8601StringForDate(); the quoted 'Z' is literal text, so output is only
     * correct because the formatter's time zone is forced to UTC.
     */
    public static final String RFC3339_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Used both as a bundle parameter key in trackEvent() and as a user-property name in
     * setIxlevexExperiment().
     */
    private static final String IXLEVEX_EXPERIMENT = "ixlevex_experiment";

    private final Context context;
    /**
     * Null until initialize() runs. trackEvent() and setIxlevexExperiment() dereference it without
     * a check.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Null until setIxlevexExperiment() is called; while null, trackEvent() adds no experiment
     * parameter.
     */
    private String ixlevexExperiment;

    /**
     * Only stores the context; no Firebase work happens until initialize() is called.
     */
    public FirebaseAnalyticsPlugin(final Context context) {
        this.context = context;
    }

    /**
     * A new SimpleDateFormat is built on every call, so no formatter state is shared between
     * threads. Locale.US keeps the digits ASCII whatever the device locale is, and UTC makes the
     * literal Z suffix true: an instant at 14:05:09 UTC formats with time part "T14:05:09Z".
     */
    private static String getISO8601StringForDate(Date date) {
        final DateFormat dateFormat = new SimpleDateFormat(FirebaseAnalyticsPlugin.RFC3339_DATE_PATTERN, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    @Override
    public void initialize(final UserUpdatedEventData userUpdatedEventData) {
        // Must come first, because updateUserId(), setLocaleUserProperties() and the next line all
        // call methods on this field.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        updateUserId(userUpdatedEventData);
        setLocaleUserProperties();
        // Reads isTablet once at startup; later UserUpdated events change the user id but not this
        // property.
        mFirebaseAnalytics.setUserProperty("device_type", userUpdatedEventData.isTablet ? "Android Tablet" : "Android Phone");
        YLog.debug(TAG, "initialize()");
    }

    /**
     * Takes all three values from the JVM default locale at call time. Country is the display
     * name, so it is localized into that same locale, while Language is the bare language code and
     * android_device_locale is the full toString() form, such as en_US.
     */
    private void setLocaleUserProperties() {
        final Locale locale = Locale.getDefault();
        mFirebaseAnalytics.setUserProperty("Country", locale.getDisplayCountry());
        mFirebaseAnalytics.setUserProperty("Language", locale.getLanguage());
        mFirebaseAnalytics.setUserProperty("android_device_locale", locale.toString());

    }

    /**
     * A connected user is identified by their account id; otherwise the application UUID from
     * IdsLocalDataStore is used, so anonymous activity still carries a stable id. Called from
     * initialize() and again for every EventUserUpdated.
     */
    private void updateUserId(UserUpdatedEventData userUpdatedEventData) {
        if (userUpdatedEventData.isConnected) {
            mFirebaseAnalytics.setUserId(userUpdatedEventData.ixlevexId);
        } else {
            mFirebaseAnalytics.setUserId(IdsLocalDataStore.getApplicationUUID());
        }
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        // This bundle goes only to the helpers that take it as a parameter and to the three inline
        // logEvent calls. Helpers that build their own Bundle (sideloading, thermometer and the
        // crash-related events) do not carry the experiment parameter.
        Bundle eventBundle = new Bundle();
        if (ixlevexExperiment != null) {
            eventBundle.putString(IXLEVEX_EXPERIMENT, ixlevexExperiment);
        }
        // Handled ahead of the switch because the switch has no case for EventUserUpdated; that
        // type falls to default and only the user id is updated, with no event logged.
        if (event.getType() == AnalyticsConstants.EventType.EventUserUpdated) {
            final UserUpdatedEventData userUpdatedEventData = (((UserUpdatedEvent) event).userUpdatedEventData);
            updateUserId(userUpdatedEventData);
        }

        // Each cast relies on getType() matching the event's concrete class; a mismatch throws
        // ClassCastException. Types not listed reach default and are silently ignored.
        switch (event.getType()) {
            case EventLogin:
                trackLoginEvent(eventBundle, (LoginEvent) event);
                break;
            case EventSignup:
                trackSignupEvent(eventBundle);
                break;
            case EventLogout:
                trackLogoutEvent(eventBundle);
                break;
            case EventViewRecipe:
                trackViewRecipe(eventBundle, (RecipeViewEvent) event);
                break;
            case EventYum:
                trackYumRecipe(eventBundle, (YumEvent) event);
                break;
            case EventAddToCollection:
                trackAddToCollectionEvent(eventBundle, (AddRemoveCollectionEvent) event);
                break;
            case EventCollectionCreated:
                trackCollectionCreatedEvent(eventBundle, (CollectionCreatedEvent) event);
                break;
            case EventShare:
                trackShareEvent(eventBundle, (ShareEvent) event);
                break;
            case EventDietaryPreferences:
                trackDietaryPreferencesChangedEvent(eventBundle, (DietaryPreferencesChangedEvent) event);
                break;
            case EventViewCollection:
                trackViewCollectionEvent(eventBundle, (CollectionViewEvent)event);
                break;
            case EventSearchQuery:
                // Search queries, deeplink opens and app opens carry no event-specific data, so
                // only the shared bundle is sent.
                mFirebaseAnalytics.logEvent("searched", eventBundle);
                break;
            case EventSearchFiltered:
                trackSearchFilteredEvent(eventBundle, (SearchFilteredEvent)event);
                break;
            case EventShoppingListAdd:
                trackShoppingListAddEvent (eventBundle, (ShoppingListAddEvent) event);
                break;
            case EventShoppingListDelete:
                trackShoppingListDeleteEvent (eventBundle, (ShoppingListDeleteEvent) event);
                break;
            case EventSideloading:
                trackSideloadingEvent((SideloadingEvent) event);
                break;
            case EventDeeplinkOpen:
                mFirebaseAnalytics.logEvent("deeplink_open", eventBundle);
                break;
            case EventCrashlyticsSideload:
                trackSideloadEvent((SideloadEvent) event);
                break;
            case EventCrashlyticsRetrofitUnsuccessful:
                trackRetrofitUnsuccessfulEvent ((RetrofitUnsuccessfulEvent)event);
                break;
            case EventCrashlyticsRetrofitConnectivityException:
                trackRetrofitConnectivityExceptionEvent ((RetrofitConnectivityExceptionEvent)event);
                break;
            case EventCrashlyticsVolleyError:
                trackVolleyErrorEvent ((VolleyErrorEvent) event);
                break;
            case EventCrashlyticsProError:
                trackProError((ProErrorEvent) event);
                break;
            case EventCrashlyticsViewStarted:
                trackViewStarted((ViewStartedEvent) event);
                break;
            case EventDbParseError:
                trackDbParseError((DbParseDataErrorEvent) event);
                break;
            case EventAppOpen:
                mFirebaseAnalytics.logEvent("direct_app_open", eventBundle);
                break;
            case EventThermometerOta:
                trackThermometerOtaEvents((ThermometerOtaEvent) event);
                break;
            default:
                break;
        }
    }

    /**
     * Builds its own Bundle and takes the Firebase event name from the event itself, so one case
     * in trackEvent() can produce several distinct logged events. getOtaHardware() and
     * getThermometerSuperProperties() are dereferenced directly, so both must be non-null.
     */
    private void trackThermometerOtaEvents(ThermometerOtaEvent eventFields) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("ota_hardware", eventFields.getOtaHardware().getTrackingName());
        eventBundle.putString("ota_from_version", eventFields.getOtaOldVersion());
        eventBundle.putString("ota_to_version", eventFields.getOtaNewVersion());
        // The error code is an object that may be null; it is checked first because putInt unboxes
        // it, and success events then simply omit ota_error_code.
        if (eventFields.getOtaError() != null) {
            eventBundle.putInt("ota_error_code", eventFields.getOtaError());
        }
        // TextUtils.isEmpty treats null and "" alike, so an empty message or path leaves its key
        // out of the bundle instead of sending an empty string.
        if (!TextUtils.isEmpty(eventFields.getOtaErrorMessage())) {
            eventBundle.putString("ota_error_message", eventFields.getOtaErrorMessage());
        }
        if (!TextUtils.isEmpty(eventFields.getOtaFilePath())) {
            eventBundle.putString("ota_file_path", eventFields.getOtaFilePath());
        }
        // Thermometer properties
        final ThermometerSuperProperties thermometerSuperProperties = eventFields.getThermometerSuperProperties();
        // These five device properties are added to every OTA event, so the same hardware ids and
        // SDK version appear on success and failure events alike.
        eventBundle.putString("dock_hardware_id", thermometerSuperProperties.getDockHardwareId());
        eventBundle.putString("dock_model_number", thermometerSuperProperties.getDockModelNumber());
        eventBundle.putString("probe_hardware_id", thermometerSuperProperties.getProbeHardwareId());
        eventBundle.putString("probe_model_number", thermometerSuperProperties.getProbeModelNumber());
        eventBundle.putString("thermometer_sdk_version", thermometerSuperProperties.getSdkVersion());

        mFirebaseAnalytics.logEvent(eventFields.getEventName(), eventBundle);
    }

    @Override
    public String getAnalyticsPluginType() {
        // Reuses the log tag as the plugin's type identifier.
        return TAG;
    }

    /**
     * Setting the user property tags all later activity for this user, and keeping the field means
     * later trackEvent() bundles also carry the value. Passing null stops trackEvent() from adding
     * the parameter; Firebase treats a null property value as removing the property.
     */
    public void setIxlevexExperiment(String experiment) {
        ixlevexExperiment = experiment;
        mFirebaseAnalytics.setUserProperty(IXLEVEX_EXPERIMENT, experiment);
    }

    /**
     * Profile properties are written only for a connected user; an anonymous login just logs the
     * event with the shared bundle. These are the same properties that trackLogoutEvent() clears.
     */
    private void trackLoginEvent(Bundle eventBundle, LoginEvent event) {
        final UserUpdatedEventData userUpdatedEventData = event.userUpdatedEventData;
        if (userUpdatedEventData.isConnected) {
            mFirebaseAnalytics.setUserProperty("registered", "YES");
            mFirebaseAnalytics.setUserProperty("first_name", userUpdatedEventData.firstName);
            mFirebaseAnalytics.setUserProperty("last_name", userUpdatedEventData.lastName);
            mFirebaseAnalytics.setUserProperty("email", userUpdatedEventData.userEmail);
            mFirebaseAnalytics.setUserProperty("username", userUpdatedEventData.ixlevexUsername);
            // always allow for "unknown" updates
            mFirebaseAnalytics.setUserProperty("gender", userUpdatedEventData.gender == null ? "unknown" : userUpdatedEventData.gender);
            // createDate is passed through unchanged, whereas trackSignupEvent() writes
            // date_registered as a UTC timestamp from getISO8601StringForDate().
            mFirebaseAnalytics.setUserProperty("date_registered", userUpdatedEventData.createDate);
        }
        mFirebaseAnalytics.logEvent("login", eventBundle);
    }

    private void trackLogoutEvent(Bundle eventBundle) {
        // The event is logged before the profile properties are cleared. Null values remove the
        // properties in Firebase, but gender is set to "unknown" to match the default that
        // trackLoginEvent() uses.
        mFirebaseAnalytics.logEvent("log_out", eventBundle);
        mFirebaseAnalytics.setUserProperty("registered", "NO");
        mFirebaseAnalytics.setUserProperty("first_name", null);
        mFirebaseAnalytics.setUserProperty("last_name", null);
        mFirebaseAnalytics.setUserProperty("email", null);
        mFirebaseAnalytics.setUserProperty("username", null);
        mFirebaseAnalytics.setUserProperty("gender", "unknown");
        mFirebaseAnalytics.setUserProperty("date_registered", null);
    }

    private void trackSideloadingEvent(final SideloadingEvent event) {
        final Bundle eventBundle = new Bundle();
        // The boolean is always sent; the source is added only when it is neither null nor empty.
        eventBundle.putBoolean("is_app_sideloaded", event.isAppSideloaded());
        if (!TextUtils.isEmpty(event.getSideloadedSource())) {
            eventBundle.putString("sideloaded_source", event.getSideloadedSource());
        }
        mFirebaseAnalytics.logEvent("install_location", eventBundle);
    }

    private void trackSignupEvent(Bundle eventBundle) {
        // Registration time is taken from the device clock when the event is handled, not from any
        // value carried in the event.
        String nowInRFC3339Datetime = getISO8601StringForDate(new Date());
        mFirebaseAnalytics.setUserProperty("date_registered", nowInRFC3339Datetime);
        mFirebaseAnalytics.logEvent("sign_up", eventBundle);
    }

    private void trackViewRecipe(Bundle eventBundle, RecipeViewEvent event) {
        // Each view overwrites the property, so it only ever holds the most recent recipe name,
        // while the logged event counts every view.
        mFirebaseAnalytics.setUserProperty("last_recipe_viewed", event.getRecipeName());
        mFirebaseAnalytics.logEvent("recipe_view", eventBundle);

    }

    private void trackYumRecipe(Bundle eventBundle, YumEvent event) {
        mFirebaseAnalytics.setUserProperty("last_recipe_yummed", event.getRecipeName());
        mFirebaseAnalytics.logEvent("yum", eventBundle);

    }

    private void trackAddToCollectionEvent(Bundle eventBundle, AddRemoveCollectionEvent event) {
        mFirebaseAnalytics.setUserProperty("last_recipe_added", event.getRecipeName());
        mFirebaseAnalytics.logEvent("add_to_collection", eventBundle);
    }

    private void trackCollectionCreatedEvent(Bundle eventBundle, CollectionCreatedEvent event) {
        // Uses the unique collection name rather than a display name; trackShareEvent() does the
        // same for collection shares.
        mFirebaseAnalytics.setUserProperty("last_collection_created", event.getCollectionNameUnique());
        mFirebaseAnalytics.logEvent("collection_created", eventBundle);
    }

    private void trackShareEvent(Bundle eventBundle, ShareEvent event) {
        // Only the Recipe and Collection share types are handled; any other share data type sets
        // nothing and logs nothing.
        switch (event.getShareDataType()) {
            case Recipe:
                mFirebaseAnalytics.setUserProperty("last_recipe_shared", event.getRecipeName());
                mFirebaseAnalytics.logEvent("share_recipe", eventBundle);
                break;
            case Collection:
                mFirebaseAnalytics.setUserProperty("last_collection_shared", event.getCollectionNameUnique());
                mFirebaseAnalytics.logEvent("share_collection", eventBundle);
                break;
        }
    }

    private void trackDietaryPreferencesChangedEvent(Bundle eventBundle, DietaryPreferencesChangedEvent event) {
        // An event is logged only for additions, but the switch below runs for both adds and
        // removals, so the stored preference list is refreshed either way.
        if (event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add) {
            mFirebaseAnalytics.logEvent("add_to_dietary_pref", eventBundle);
        }
        // Each category overwrites its own user property with the full list from the event.
        // Categories not listed here update nothing.
        switch (event.getChangedPreferenceCategory()) {
            case Diet:
                mFirebaseAnalytics.setUserProperty("diet_pref", event.getPreferenceCategoryList());
                break;
            case Allergy:
                mFirebaseAnalytics.setUserProperty("allergy_pref", event.getPreferenceCategoryList());
                break;
            case DislikedIngredient:
                mFirebaseAnalytics.setUserProperty("disliked_ingredient_pref", event.getPreferenceCategoryList());
                break;
            case Cuisine:
                mFirebaseAnalytics.setUserProperty("cuisines_ingredient_pref", event.getPreferenceCategoryList());
                break;
        }
    }

    private void trackViewCollectionEvent(final Bundle eventBundle, final CollectionViewEvent event) {
        // Logs before updating the property, the reverse of the recipe and collection helpers
        // above; the two calls do not depend on each other.
        mFirebaseAnalytics.logEvent("view_collection", eventBundle);
        mFirebaseAnalytics.setUserProperty("last_collection_viewed", event.getCollectionName());
    }

    private void trackSearchFilteredEvent(Bundle eventBundle, final SearchFilteredEvent event) {
        // A search with no filter applied is not logged.
        if (event.isFilterSet()) {
            mFirebaseAnalytics.logEvent("search_filtered", eventBundle);
        }
    }

    private void trackShoppingListAddEvent(Bundle eventBundle, final ShoppingListAddEvent event) {
        // Logs the add, stamps the current UTC time, and stores the item count from the event,
        // converted to a string because user properties take only string values.
        mFirebaseAnalytics.logEvent("add_to_shopping_list", eventBundle);
        String nowInRFC3339Datetime = getISO8601StringForDate(new Date());
        mFirebaseAnalytics.setUserProperty("date_item_last_added_sl", nowInRFC3339Datetime);
        mFirebaseAnalytics.setUserProperty("number_of_items_in_sl", String.valueOf(event.getShoppingListItems()));
    }

    private void trackShoppingListDeleteEvent(Bundle eventBundle, final ShoppingListDeleteEvent event) {
        // Deletion updates only the stored item count; no event is logged for it.
        mFirebaseAnalytics.setUserProperty("number_of_items_in_sl", String.valueOf(event.getShoppingListItems()));
    }

    private void trackSideloadEvent(final SideloadEvent event) {
        final Bundle eventBundle = new Bundle();
        // Builds a separate bundle, so the experiment parameter is not included; the class name
        // and installer package are sent even when null.
        eventBundle.putString("originating_class_name", event.getClassName());
        eventBundle.putString("installer_package", event.getInstallerPackage());
        mFirebaseAnalytics.logEvent("app_is_sideloaded", eventBundle);
    }

    private void trackRetrofitUnsuccessfulEvent(final RetrofitUnsuccessfulEvent event) {
        final Bundle eventBundle = new Bundle();
        eventBundle.putString("originating_class_name", event.getClassName());
        eventBundle.putString("request", event.getRequest());
        eventBundle.putString("request_url", event.getRequestUrl());
        eventBundle.putString("request_headers", event.getRequestHeaders());
        // request_body is left out when null; the other request fields are added as the event
        // gives them.
        if (event.getRequestBody() != null) {
            eventBundle.putString("request_body", event.getRequestBody());
        }
        // The HTTP status is sent as a string, for example 404 becomes "404", instead of as an int
        // parameter.
        eventBundle.putString("response_code", Integer.toString(event.getResponseCode()));
        mFirebaseAnalytics.logEvent("retrofit_response_unsuccessful", eventBundle);
    }

    private void trackRetrofitConnectivityExceptionEvent (final RetrofitConnectivityExceptionEvent event) {
        final Bundle eventBundle = new Bundle();
        eventBundle.putString("originating_class_name", event.getClassName());
        eventBundle.putString("request", event.getRequest());
        eventBundle.putString("request_url", event.getRequestUrl());
        eventBundle.putString("request_headers", event.getRequestHeaders());
        if (event.getRequestBody() != null) {
            eventBundle.putString("request_body", event.getRequestBody());
        }
        // getException() is dereferenced directly, so the event must always carry an exception;
        // its message alone may be null.
        eventBundle.putString("exception_message", event.getException().getMessage());
        mFirebaseAnalytics.logEvent("retrofit_connectivity_exception", eventBundle);
    }

    private void trackVolleyErrorEvent(final VolleyErrorEvent event) {
        final Bundle eventBundle = new Bundle();

        eventBundle.putString("originating_class_name", event.className);
        eventBundle.putString("error_name", event.errorName);
        final VolleyErrorEvent.VolleyErrorData volleyErrorData = event.errorData;
        // Without error data only a placeholder message is sent. With data, the Volley code is
        // always sent, while the network status code and the response text are added together only
        // when a status code exists.
        if (volleyErrorData == null) {
            eventBundle.putString("exception_message", "Unknown volley error");
        } else {
            eventBundle.putString("volley_error_message", volleyErrorData.message);
            eventBundle.putString("volley_error_code", Integer.toString(volleyErrorData.volleyErrorCode));
            if (volleyErrorData.statusCode != null) {
                eventBundle.putString("volley_network_status_code", Integer.toString(volleyErrorData.statusCode));
                eventBundle.putString("volley_response_string", volleyErrorData.errorMessage);
            }
            // throwable is dereferenced whenever errorData is present, so it must be non-null in
            // that case.
            eventBundle.putString("exception_message", volleyErrorData.throwable.getMessage());
        }
        mFirebaseAnalytics.logEvent("volley_error", eventBundle);
    }

    private void trackProError(final ProErrorEvent event) {
        final Bundle eventBundle = new Bundle();
        eventBundle.putString("originating_class_name", event.getClassName());
        final Throwable throwable = event.getThrowable();
        // A missing throwable is sent as an empty message rather than leaving the key out.
        eventBundle.putString("exception_message", throwable == null ? "" :throwable.getMessage());
        mFirebaseAnalytics.logEvent("pro_error", eventBundle);
    }

    private void trackViewStarted(final ViewStartedEvent event) {
        final Bundle eventBundle = new Bundle();
        // view is a public field sent as it is, with no null check.
        eventBundle.putString("current_view", event.view);
        mFirebaseAnalytics.logEvent("view_started", eventBundle);
    }

    private void trackDbParseError(final DbParseDataErrorEvent event) {
        final Bundle eventBundle = new Bundle();
        eventBundle.putString("error_type", event.errorType);
        eventBundle.putString("cursor_column_names", event.columnNames);
        // As in trackThermometerOtaEvents(), the Firebase event name comes from the event itself,
        // so different kinds of parse error can be logged under different names.
        mFirebaseAnalytics.logEvent(event.eventName, eventBundle);
    }
}
