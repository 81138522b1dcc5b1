/*
 * Sends app analytics to Firebase: trackEvent builds one Bundle per call, tags it with the current
 * experiment name when one is set, and hands it with a Firebase event name to a private helper
 * chosen by event type. Most helpers also store user properties that hold the latest state, such
 * as the last recipe viewed or the shopping list item count, so each call overwrites the value
 * before it. Login reads the current user from the account repository and copies profile fields
 * into user properties. setIxlevexExperiment changes both a user property and the field read by
 * later trackEvent calls.
 */
package com.ixlevex.android.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlevex.android.AppStateProvider;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.events.AddRemoveCollectionEvent;
import com.ixlevex.android.analytics.events.AnalyticsEvent;
import com.ixlevex.android.analytics.events.CollectionCreatedEvent;
import com.ixlevex.android.analytics.events.CollectionViewEvent;
import com.ixlevex.android.analytics.events.DietaryPreferencesChangedEvent;
import com.ixlevex.android.analytics.events.RecipeViewEvent;
import com.ixlevex.android.analytics.events.SearchFilteredEvent;
import com.ixlevex.android.analytics.events.ShareEvent;
import com.ixlevex.android.analytics.events.ShoppingListAddEvent;
import com.ixlevex.android.analytics.events.ShoppingListDeleteEvent;
import com.ixlevex.android.analytics.events.SideloadingEvent;
import com.ixlevex.android.analytics.events.YumEvent;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.util.LocaleUtil;
import com.ixlevex.android.util.StringUtils;

import java.util.Date;
import java.util.Locale;

/**
 * Maps AnalyticsEvent types to Firebase events and user properties. Event types missing from the
 * switch are ignored. initialize must run before trackEvent or setIxlevexExperiment, because
 * mFirebaseAnalytics is only assigned there.
 */
public class FirebaseAnalyticsPlugin implements AnalyticsPlugin {

    /**
     * TAG is the simple class name and is what getAnalyticsPluginType returns to identify this
     * plugin.
     */
    private static String TAG = FirebaseAnalyticsPlugin.class.getSimpleName();

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Null until setIxlevexExperiment is called; while non-null it is copied into the bundle of
     * each later trackEvent call under ixlevex_experiment.
     */
    private String ixlevexExperiment;

    @Override
    public void initialize(Context context) {
        // appState is read only to pick the device_type property.
        AppStateProvider appState = IxlevexApp.getProvider().provideAppState();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Country and Language come from the default locale at this moment; trackLoginEvent writes
        // them again, so a locale change after startup shows up only after the next login.
        mFirebaseAnalytics.setUserProperty("Country", LocaleUtil.getCountryNameFromLocale(Locale.getDefault()));
        mFirebaseAnalytics.setUserProperty("Language", LocaleUtil.getLanguageNameFromLocale(Locale.getDefault()));
        mFirebaseAnalytics.setUserProperty("device_type", appState.isTablet() ? "Android Tablet" : "Android Phone");
    }

    @Override
    public void trackEvent(AnalyticsEvent event, Context context) {
        // A fresh bundle per call keeps keys from one event out of the next.
        Bundle bundle = new Bundle();
        if (ixlevexExperiment != null) {
            bundle.putString("ixlevex_experiment", ixlevexExperiment);
        }
        // Each cast assumes the event object matches its type; a mismatched pair throws
        // ClassCastException here.
        switch (event.getType()) {
            case EventLogin:
                trackLoginEvent(bundle);
                break;
            case EventLogout:
                // Logout, search query, app open and deeplink open log only the shared bundle,
                // with no user property change.
                mFirebaseAnalytics.logEvent("log_out", bundle);
                break;
            case EventSignup:
                trackSignupEvent(bundle);
                break;
            case EventViewRecipe:
                trackViewRecipe(bundle, (RecipeViewEvent)event);
                break;
            case EventYum:
                trackYumRecipe(bundle, (YumEvent)event);
                break;
            case EventAddToCollection:
                trackAddToCollectionEvent(bundle, (AddRemoveCollectionEvent)event);
                break;
            case EventCollectionCreated:
                trackCollectionCreatedEvent(bundle, (CollectionCreatedEvent)event);
                break;
            case EventShare:
                trackShareEvent(bundle, (ShareEvent)event);
                break;
            case EventDietaryPreferences:
                trackDietaryPreferencesChangedEvent(bundle, (DietaryPreferencesChangedEvent)event);
                break;
            case EventViewCollection:
                trackViewCollectionEvent(bundle, (CollectionViewEvent)event);
                break;
            case EventSearchQuery:
                mFirebaseAnalytics.logEvent("searched", bundle);
                break;
            case EventSearchFiltered:
                trackSearchFilteredEvent(bundle, (SearchFilteredEvent) event);
                break;
            case EventShoppingListAdd:
                trackShoppingListAddEvent(bundle, (ShoppingListAddEvent)event);
                break;
            case EventShoppingListDelete:
                trackShoppingListDeleteEvent(bundle, (ShoppingListDeleteEvent)event);
                break;
            // Sideloading builds its own bundle, so install_location never carries
            // ixlevex_experiment.
            case EventSideloading:
                trackSideloadingEvent((SideloadingEvent) event);
                break;
            case EventAppOpen:
                mFirebaseAnalytics.logEvent("direct_app_open", bundle);
                break;
            case EventDeeplinkOpen:
                mFirebaseAnalytics.logEvent("deeplink_open", bundle);
                break;
            default: break;
        }
    }

    @Override
    public String getAnalyticsPluginType() {
        return TAG;
    }

    /**
     * The field affects only trackEvent calls after this one, while the user property is sent at
     * once; passing null stops the bundle tag for later events.
     */
    public void setIxlevexExperiment(String ixlevexExperiment) {
        this.ixlevexExperiment = ixlevexExperiment;
        mFirebaseAnalytics.setUserProperty("ixlevex_experiment", ixlevexExperiment);
    }

    private void trackLoginEvent(Bundle bundle)
    {
        // With no current user, only the login event is logged and no profile property changes.
        UserEntity currentUser = IxlevexApp.getRepoProvider().provideAccountRepo().getCurrentUser();
        if (null != currentUser) {
            mFirebaseAnalytics.setUserProperty("registered", "YES");
            mFirebaseAnalytics.setUserProperty("first_name", currentUser.firstName);
            mFirebaseAnalytics.setUserProperty("last_name", currentUser.lastName);
            mFirebaseAnalytics.setUserProperty("email", currentUser.email);
            mFirebaseAnalytics.setUserProperty("username", currentUser.ixlevexUsername);
            mFirebaseAnalytics.setUserProperty("Country", LocaleUtil.getCountryNameFromLocale(Locale.getDefault()));
            mFirebaseAnalytics.setUserProperty("Language", LocaleUtil.getLanguageNameFromLocale(Locale.getDefault()));
            // A null gender is sent as unknown; the other fields are passed as stored without such
            // a default.
            mFirebaseAnalytics.setUserProperty("gender", currentUser.gender == null ? "unknown" : currentUser.gender);
            // date_registered here comes from the stored account, replacing any value
            // trackSignupEvent set from the device clock.
            mFirebaseAnalytics.setUserProperty("date_registered", currentUser.createDate);
        }
        mFirebaseAnalytics.logEvent("login", bundle);
    }

    private void trackSideloadingEvent(SideloadingEvent event) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_app_sideloaded", event.isAppSideloaded());
        // TextUtils.isEmpty treats null and empty alike, so sideloaded_source is omitted in both
        // cases while is_app_sideloaded is always present.
        if (!TextUtils.isEmpty(event.getSourceView())) {
            bundle.putString("sideloaded_source", event.getSourceView());
        }
        mFirebaseAnalytics.logEvent("install_location", bundle);
    }

    private void trackSignupEvent(Bundle bundle) {
        // The sign-up date is the device's current time formatted by
        // StringUtils.getISO8601StringForDate, not a stored account value.
        String dateString = StringUtils.getISO8601StringForDate(new Date());
        mFirebaseAnalytics.setUserProperty("date_registered", dateString);
        mFirebaseAnalytics.logEvent("sign_up", bundle);
    }

    private void trackViewRecipe(Bundle bundle, RecipeViewEvent event) {
        // The recipe view, yum, collection-add and collection-created helpers each overwrite one
        // last_* property with a name from the event before logging, so the property reflects only
        // the latest event.
        mFirebaseAnalytics.setUserProperty("last_recipe_viewed", event.getRecipeName());
        mFirebaseAnalytics.logEvent("recipe_view", bundle);
    }

    private void trackYumRecipe(Bundle bundle, YumEvent event) {
        mFirebaseAnalytics.setUserProperty("last_recipe_yummed", event.getRecipeName());
        mFirebaseAnalytics.logEvent("yum", bundle);
    }

    private void trackAddToCollectionEvent(Bundle bundle, AddRemoveCollectionEvent event) {
        mFirebaseAnalytics.setUserProperty("last_recipe_added", event.getRecipeName());
        mFirebaseAnalytics.logEvent("add_to_collection", bundle);
    }

    private void trackCollectionCreatedEvent(Bundle bundle, CollectionCreatedEvent event) {
        // Uses getCollectionNameUnique, as the collection share branch does, while
        // trackViewCollectionEvent uses getCollectionName.
        mFirebaseAnalytics.setUserProperty("last_collection_created", event.getCollectionNameUnique());
        mFirebaseAnalytics.logEvent("collection_created", bundle);
    }

    private void trackShareEvent(Bundle bundle, ShareEvent event) {
        // Only Collection and Recipe are handled; any other share type logs nothing and sets no
        // property.
        switch(event.getShareDataType()) {
            case Collection:
                mFirebaseAnalytics.setUserProperty("last_collection_shared", event.getCollectionNameUnique());
                mFirebaseAnalytics.logEvent("share_collection", bundle);
                break;
            case Recipe:
                mFirebaseAnalytics.setUserProperty("last_recipe_shared", event.getRecipeName());
                mFirebaseAnalytics.logEvent("share_recipe", bundle);
                break;
        }
    }

    private void trackDietaryPreferencesChangedEvent(Bundle bundle, DietaryPreferencesChangedEvent event) {
        // Only an Add logs add_to_dietary_pref; any other change type still updates the category
        // property below but logs no event.
        if (event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add) {
            mFirebaseAnalytics.logEvent("add_to_dietary_pref", bundle);
        }
        // Each category writes its own property, so an allergy change leaves diet_pref and
        // disliked_ingredient_pref as they were; the value is whatever getPreferenceCategoryList
        // returns.
        switch(event.getChangedPreferenceCategory()) {
            case Diet:
                mFirebaseAnalytics.setUserProperty("diet_pref", event.getPreferenceCategoryList());
                break;
            case Allergy:
                mFirebaseAnalytics.setUserProperty("allergy_pref", event.getPreferenceCategoryList());
                break;
            case DislikedIngredient:
                mFirebaseAnalytics.setUserProperty("disliked_ingredient_pref", event.getPreferenceCategoryList());
                break;
        }
    }

    private void trackViewCollectionEvent(Bundle bundle, CollectionViewEvent event) {
        // Unlike the other helpers, the event is logged before the property is set.
        mFirebaseAnalytics.logEvent("view_collection", bundle);
        mFirebaseAnalytics.setUserProperty("last_collection_viewed", event.getCollectionName());
    }

    private void trackSearchFilteredEvent(Bundle bundle, SearchFilteredEvent event) {
        // When no filter is set nothing is logged, even though the event reached this helper.
        if (event.isFilterSet()) {
            mFirebaseAnalytics.logEvent("search_filtered", bundle);
        }
    }

    private void trackShoppingListAddEvent(Bundle bundle, ShoppingListAddEvent event) {
        mFirebaseAnalytics.logEvent("add_to_shopping_list", bundle);

        // The add time comes from the device clock, and whatever getShoppingListItems returns is
        // stored through String.valueOf as text.
        String dateString = StringUtils.getISO8601StringForDate(new Date());
        mFirebaseAnalytics.setUserProperty("date_item_last_added_sl", dateString);
        mFirebaseAnalytics.setUserProperty("number_of_items_in_sl", String.valueOf(event.getShoppingListItems()));
    }

    private void trackShoppingListDeleteEvent(Bundle bundle, ShoppingListDeleteEvent event) {
        // Deletion only refreshes number_of_items_in_sl; no Firebase event is logged and
        // date_item_last_added_sl stays as it was.
        mFirebaseAnalytics.setUserProperty("number_of_items_in_sl", String.valueOf(event.getShoppingListItems()));
    }

}
