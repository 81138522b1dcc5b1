/*
 * Reads and writes app settings in shared preferences through the PreferencesHelper singleton
 * taken in the constructor. Writes follow one order: beginTransaction gives an editor, a setter
 * stages the value on it, and endTransaction finishes it. deleteUserPreferences instead stages
 * removals and calls apply on the editor itself. Values range from flags and counters to a
 * generated placeholder e-mail, an auth server host that a stored check flag can override, and the
 * user's appliances kept as Gson JSON, which getSelectedApplianceUnit searches by thing id.
 */
package com.ixlevex.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevex.android.data.tracking.BubblesTrackingHelper;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.util.EndpointUtil;

import java.util.UUID;

/**
 * Legacy preference store. Its methods delegate to the PreferencesHelper class.
 *
 * @deprecated     use {@link PreferencesHelper} directly instead
 */
@Deprecated
public class PrefLocalDataStore {
    public static final String SEARCH_RESULTS_TOTAL_COUNT_KEY = "searchResultsTotal";
    public static final String SEARCH_QUERY_KEY = "searchQuery";
    public static final String SEARCH_FULL_QUERY_KEY = "searchFullQuery";
    public static final String LAST_RUN_LOCALE_SETTINGS_KEY = "lastRunLocale";
    public static final String SEARCH_RESULTS_STILL_AVAILABLE = "resultsStillAvailable";
    public static final String FORCE_SEARCH_FROM_SETTINGS_KEY = "force_search_from_settings";
    public static final String NOTIFICATION_VIEWED_COUNT = "notificationViewedCount";
    public static final String NOTIFICATION_ACTIONS_COUNT = "notificationActionsCount";
    public static final String SUCCESSFUL_SCHEDULE_COUNT = "successfulScheduleCount";
    public static final String FAILED_SCHEDULE_COUNT = "failedScheduleCount";
    public static final String DELETED_SCHEDULE_COUNT = "deletedScheduleCount";
    public static final String NOTIFICATION_SCHEDULED_COUNT = "notificationScheduledCount";
    public static final String RECIPE_SCHEDULE_OVERLAY_DISABLED = "recipeScheduleOverlayDisabled";
    public static final String WHIRLPOOL_USERNAME = "whirlPoolUsername";
    public static final String CONNECTED_RECIPE_PREFERENCES_ENABLED = "enableGuidedPreferences";
    public static final String SETTINGS_WHIRLPOOL_AUTH_SERVER_KEY = "settings_dev_whirlpool_auth_server";
    public static final String SETTINGS_WHIRLPOOL_AUTH_SERVER_CHECK_KEY = "settings_dev_whirlpool_auth_server_check";
    public static final String GUIDED_RECIPE_PREFERENCES_ENABLED = "enableConnectedPreferences";
    public static final String USER_PROVIDER_CONNECTED = "connectedProvider";
    public static final String SHOPPING_LIST_TOGGLE_STATE = "shoppingListToggleState";
    public static final String SHOPPING_LIST_BUBBLE_DISPLAYED = "shoppingListBubbleDisplayed";
    public static final String SEARCHBOX_LAST_TYPED_QUERY = "lastTypedQuery";
    public static final String SEARCH_TYPE = "searchType";
    public static final String YUMS_SEARCH_TYPE = "yumsSearchType";
    public static final String ACTION_BAR_MAKE_IT_MODE_RECIPES_FLAG = "actionBarMakeItModeRecipesFlag";
    public static final String SEARCH_RESULTS_PAGE_NUMBER = "searchResultsPageNo";
    public static final boolean DIETARY_PREFERENCES_DEFAULT_VALUE = true;
    public static final String DIETARY_PREFERENCES_ENABLED = "enableDietPreferences";
    private PreferencesHelper prefHelper;
    public static final String RELATED_PHRASES_KEYWORDS = "relatedPhrasesKeywords";
    private static final String SELECTED_APPLIANCE_THING_ID = "selectedApplianceThingId";

    public static final String WHIRLPOOL_USER_APPLIANCES = "userAppliances";

    /**
     * Private key for the generated placeholder e-mail, so only getPlaceholderEmailWithIterableSDK
     * reads and writes it.
     */
    private final static String ITERABLE_EMAIL = "placeholderIterableEmailAdd";


    public PrefLocalDataStore() {
        this.prefHelper = PreferencesHelper.getInstance();
    }

    /**
     * Defaults to false when the key has never been written.
     */
    public boolean isRecipeScheduleOverlayDisabled() {
        return prefHelper.getBoolean(RECIPE_SCHEDULE_OVERLAY_DISABLED, false);
    }

    public void setRecipeScheduleOverlayDisabled(boolean recipeScheduleOverlayDisabled) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setBoolean(RECIPE_SCHEDULE_OVERLAY_DISABLED, recipeScheduleOverlayDisabled, editor);
        prefHelper.endTransaction(editor);
    }

    /**
     * Reads the counter under the given key, treating a missing key as 0, and writes it back plus
     * one. It then updates the analytics schedule super properties from BubblesTrackingHelper.
     * Example: a key never written is stored as 1, and a key holding 4 becomes 5.
     */
    public void incrementCountForSchedule(Context context, String preferenceKey) {
        int scheduleCount = prefHelper.getInt(preferenceKey,0);
        ++scheduleCount;

        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setInt(preferenceKey, scheduleCount, editor);
        prefHelper.endTransaction(editor);
        
        Analytics.updateScheduleSuperProperties(BubblesTrackingHelper.INSTANCE.createScheduledData());
    }

    /**
     * Returns null when no username has been stored.
     */
    public String getWhirlpoolUsername() {
        return prefHelper.getString(WHIRLPOOL_USERNAME, null);
    }

    public void setWhirlpoolUsername(String username) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(WHIRLPOOL_USERNAME, username, editor);
        prefHelper.endTransaction(editor);
    }

    public void setActionBarMakeItModeRecipesFlag(boolean makeItView) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setBoolean(ACTION_BAR_MAKE_IT_MODE_RECIPES_FLAG, makeItView, editor);
        prefHelper.endTransaction(editor);
    }

    /**
     * False until setActionBarMakeItModeRecipesFlag stores a value.
     */
    public boolean getActionBarMakeItModeRecipesFlag(){
        return prefHelper.getBoolean(ACTION_BAR_MAKE_IT_MODE_RECIPES_FLAG,
                false);
    }

    /**
     * Returns a random placeholder e-mail for the Iterable SDK, created on first use and stored.
     * @return  the placeholder e-mail
     */
    public String getPlaceholderEmailWithIterableSDK() {
        // A null read means no address has been generated yet.
        String email = prefHelper.getString(ITERABLE_EMAIL, null);

        if (email == null) {
            // The local part is a random UUID string, so each generated address differs. It is
            // stored at once, and later calls return the stored value, so the address stays the
            // same while the key is kept.
            email = UUID.randomUUID().toString() + "@placeholder.email";
            SharedPreferences.Editor editor = prefHelper.beginTransaction();
            prefHelper.setString(ITERABLE_EMAIL, email, editor);
            prefHelper.endTransaction(editor);
        }

        return email;
    }


    public String getWhirlpoolAuthServer() {
        // Starts from the default host from EndpointUtil. The stored host replaces it only when
        // the check flag is true, and the default is passed to getString as its fallback for when
        // the flag is on but no host was saved.
        String serverHostname = EndpointUtil.getWhrAPIServerHost();
        if(prefHelper.getBoolean(SETTINGS_WHIRLPOOL_AUTH_SERVER_CHECK_KEY, Boolean.FALSE)){
            serverHostname = prefHelper.getString(SETTINGS_WHIRLPOOL_AUTH_SERVER_KEY, serverHostname);
        }
        return serverHostname;
    }

    /**
     * The argument is stored as the auth server host that getWhirlpoolAuthServer reads. The check
     * flag is not set here, so the host takes effect only once that flag is true.
     */
    public void setWhirlpoolAuthServer(String username) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(SETTINGS_WHIRLPOOL_AUTH_SERVER_KEY, username, editor);
        prefHelper.endTransaction(editor);
    }

    /**
     * Returns null when nothing is stored; otherwise parses the stored JSON with the shared Gson
     * instance.
     */
    public AppliancesLocationsApiResult getUserAppliances() {
        String jsonAppliances = prefHelper.getString(WHIRLPOOL_USER_APPLIANCES, null);
        if (jsonAppliances == null) {
            return null;
        } else {
            return GsonFactory.getGson().fromJson(jsonAppliances, AppliancesLocationsApiResult.class);
        }
    }

    /**
     * Serializes with the same Gson instance that getUserAppliances reads back with. For a null
     * argument, null is passed to setString in place of JSON.
     */
    public void saveUserAppliances(AppliancesLocationsApiResult appliances) {

        String jsonAppliances = null;
        if (appliances != null) {
            jsonAppliances = GsonFactory.getGson().toJson(appliances);
        }

        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(WHIRLPOOL_USER_APPLIANCES, jsonAppliances, editor);
        prefHelper.endTransaction(editor);

    }

    /**
     * Decodes the stored appliances on every call and returns the first unit whose thing id equals
     * the argument. It returns null when nothing is stored or no unit matches.
     */
    public Unit getSelectedApplianceUnit(String applianceThingId) {
        AppliancesLocationsApiResult apiResult = getUserAppliances();
        if (apiResult != null) {
            for (Unit unit : apiResult.getAppliancesUnit()) {
                if (unit.getThingId().equals(applianceThingId))
                    return unit;
            }
        }
        return null;
    }

    /**
     * This id is kept under its own key; getSelectedApplianceUnit takes the id as an argument and
     * does not read it.
     */
    public void setSelectedApplianceThingId(String applianceThingId) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(SELECTED_APPLIANCE_THING_ID, applianceThingId, editor);
        prefHelper.endTransaction(editor);
    }

    public String getSelectedApplianceThingId() {
        return prefHelper.getString(SELECTED_APPLIANCE_THING_ID, null);
    }

    /**
     * Drops only the current search query, its total count and the still-available flag, in one
     * transaction; the other search keys remain.
     */
    public void clearVolatilePreferences() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.remove(SEARCH_QUERY_KEY, editor);
        prefHelper.remove(SEARCH_RESULTS_TOTAL_COUNT_KEY, editor);
        prefHelper.remove(SEARCH_RESULTS_STILL_AVAILABLE, editor);
        prefHelper.endTransaction(editor);
    }

    /**
     * Stages removal of the search state, the dietary preferences flag and the connected provider,
     * then applies the editor directly instead of using endTransaction. The appliances, username,
     * auth server and placeholder e-mail keys are left in place.
     */
    public void deleteUserPreferences() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        editor.remove(FORCE_SEARCH_FROM_SETTINGS_KEY);
        editor.remove(SEARCH_RESULTS_TOTAL_COUNT_KEY);
        editor.remove(SEARCH_QUERY_KEY);
        editor.remove(SEARCH_FULL_QUERY_KEY);
        editor.remove(SEARCH_RESULTS_STILL_AVAILABLE);
        editor.remove(SEARCHBOX_LAST_TYPED_QUERY);
        editor.remove(SEARCH_TYPE);
        editor.remove(YUMS_SEARCH_TYPE);
        editor.remove(SEARCH_RESULTS_PAGE_NUMBER);
        editor.remove(DIETARY_PREFERENCES_ENABLED);
        editor.remove(USER_PROVIDER_CONNECTED);
        editor.remove(SEARCH_RESULTS_TOTAL_COUNT_KEY);
        editor.remove(SEARCH_QUERY_KEY);
        editor.remove(SEARCH_FULL_QUERY_KEY);
        editor.remove(SEARCH_RESULTS_STILL_AVAILABLE);
        editor.remove(SEARCHBOX_LAST_TYPED_QUERY);
        editor.remove(SEARCH_TYPE);
        editor.remove(SEARCH_RESULTS_PAGE_NUMBER);
        editor.remove(YUMS_SEARCH_TYPE);
        editor.apply();
    }
}
