/*
 * Wraps PreferencesHelper to keep make-mode settings: a username, an action-bar flag, the selected
 * appliance id and the user's appliance list stored as Gson JSON. Each setter opens a transaction
 * on the helper, writes one key and ends the transaction. getSelectedApplianceUnit reads the
 * stored JSON back and searches the units that AppliancesLocationsApiResult.getAppliancesUnit
 * builds from it.
 */
package com.ixlevex.android.data.feature.makemode;

import android.content.SharedPreferences;

import com.ixlevex.android.data.feature.iot.remote.model.AppliancesLocationsApiResult;
import com.ixlevex.android.data.feature.makemode.model.Unit;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

/**
 * Local store for make mode related data settings.
 */
public class MakeModeLocalStore {

    private static final String SELECTED_APPLIANCE_ID = "selectedApplianceId";
    private static final String WHIRLPOOL_USERNAME = "whirlPoolUsername";
    private static final String ACTION_BAR_MAKE_IT_MODE_RECIPES_FLAG = "actionBarMakeItModeRecipesFlag";
    private static final String WHIRLPOOL_USER_APPLIANCES = "userAppliances";
    public static final String SUCCESSFUL_SCHEDULE_COUNT = "successfulScheduleCount";
    public static final String DELETED_SCHEDULE_COUNT = "deletedScheduleCount";
    public static final String FAILED_SCHEDULE_COUNT = "failedScheduleCount";
    public static final String NOTIFICATION_VIEWED_COUNT = "notificationViewedCount";
    public static final String NOTIFICATION_ACTIONS_COUNT = "notificationActionsCount";
    public static final String NOTIFICATION_SCHEDULED_COUNT = "notificationScheduledCount";

    /**
     * Every instance shares the singleton helper, so all instances read and write the same keys.
     */
    private PreferencesHelper prefHelper = PreferencesHelper.getInstance();

    public String getWhirlpoolUsername() {
        return prefHelper.getString(WHIRLPOOL_USERNAME, null);
    }

    public void setWhirlpoolUsername(String username) {
        SharedPreferences.Editor tx = prefHelper.beginTransaction();
        prefHelper.setString(WHIRLPOOL_USERNAME, username, tx);
        prefHelper.endTransaction(tx);
    }

    public boolean getActionBarMakeItModeRecipesFlag() {
        return prefHelper.getBoolean(ACTION_BAR_MAKE_IT_MODE_RECIPES_FLAG, false);
    }

    public void setActionBarMakeItModeRecipesFlag(boolean checked) {
        SharedPreferences.Editor tx = prefHelper.beginTransaction();
        prefHelper.setBoolean(ACTION_BAR_MAKE_IT_MODE_RECIPES_FLAG, checked, tx);
        prefHelper.endTransaction(tx);
    }

    /**
     *
     * @return {@link AppliancesLocationsApiResult}
     */
    public AppliancesLocationsApiResult getUserAppliances() {
        // Returns null when nothing is stored; otherwise each call parses the JSON into a new
        // object.
        String json = prefHelper.getString(WHIRLPOOL_USER_APPLIANCES, null);
        if (json == null) {
            return null;
        }
        return GsonFactory.getGson().fromJson(json, AppliancesLocationsApiResult.class);
    }

    /**
     *
     * @param appliances Whirlpool response model: {@link AppliancesLocationsApiResult}
     */
    public void saveUserAppliances(AppliancesLocationsApiResult appliances) {
        SharedPreferences.Editor tx = prefHelper.beginTransaction();
        // A null argument hands a null value to the helper instead of serializing.
        String json = appliances != null ? GsonFactory.getGson().toJson(appliances) : null;
        prefHelper.setString(WHIRLPOOL_USER_APPLIANCES, json, tx);
        prefHelper.endTransaction(tx);
    }

    /**
     * Reads and parses the stored appliances on every call, then returns the first unit whose
     * thing id equals the argument. It returns null when nothing is stored or no unit matches.
     * Every unit in that list has a thing id taken from getAsString, so the equals call has a
     * non-null receiver.
     */
    public Unit getSelectedApplianceUnit(String thingId) {
        AppliancesLocationsApiResult appliances = getUserAppliances();
        if (appliances != null) {
            for (Unit unit : appliances.getAppliancesUnit()) {
                if (unit.getThingId().equals(thingId)) {
                    return unit;
                }
            }
        }
        return null;
    }

    public String getSelectedApplianceId() {
        // Defaults to null when no appliance has been selected.
        return prefHelper.getString(SELECTED_APPLIANCE_ID, null);
    }

    public void setSelectedApplianceId(String value) {
        SharedPreferences.Editor tx = prefHelper.beginTransaction();
        prefHelper.setString(SELECTED_APPLIANCE_ID, value, tx);
        prefHelper.endTransaction(tx);
    }
}
