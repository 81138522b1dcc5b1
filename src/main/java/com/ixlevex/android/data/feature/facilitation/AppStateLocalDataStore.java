/*
 * Keeps the app's refresh-bar and auto-refresh state, plus one pending-notification flag, as
 * persisted preference values read and written through the PreferencesHelper singleton. The bar's
 * visibility, its text resource id, an execute-refresh flag and an auto-refresh flag are separate
 * keys. The enable methods set several of them together in one helper transaction, and
 * clearRefreshState or setPostRefreshFlags later reset parts of them. Reads fall back to defaults
 * when a key is absent: false for flags and R.string.refreshing_home for the text.
 */
package com.ixlevex.android.data.feature.facilitation;

import android.content.SharedPreferences;

import com.ixlevex.android.R;
import com.ixlevex.android.data.local.PreferencesHelper;

public class AppStateLocalDataStore {
    /**
     * Public, so other code can read or write these two keys directly instead of going through
     * this class.
     */
    public static final String SHOW_REFRESH_BAR = "showRefreshBar";
    public static final String REFRESH_TEXT = "refreshText";
    private static final String EXECUTE_REFRESH = "executeRefresh";
    private static final String AUTO_REFRESH = "autoRefresh";
    private static final String PENDING_SCHEDULE_RECIPE_NOTIFICATION = "pendingScheduleRecipeNotification";
    /**
     * Static, so all instances share one helper reference; each constructor call assigns it again
     * from getInstance.
     */
    private static PreferencesHelper prefHelper;

    public AppStateLocalDataStore() {
        prefHelper = PreferencesHelper.getInstance();
    }

    /**
     * Writes only when the stored state differs from the request. If the bar is already shown with
     * refreshTxtRes as its text, nothing is written; otherwise both keys are set in one
     * transaction. For example, a call with refreshing_home while the bar already shows
     * refreshing_home does nothing, while a call with another resource id rewrites both keys.
     */
    public void enableShowRefreshFlag(int refreshTxtRes) {
        if(!(prefHelper.getBoolean(SHOW_REFRESH_BAR, false) && prefHelper.getInt(REFRESH_TEXT, R.string.refreshing_home) == refreshTxtRes)) {
            SharedPreferences.Editor editor = prefHelper.beginTransaction();
            prefHelper.setBoolean(SHOW_REFRESH_BAR, true, editor);
            prefHelper.setInt(REFRESH_TEXT, refreshTxtRes, editor);
            prefHelper.endTransaction(editor);
        }
    }

    public void enableAutoRefreshFlags() {
        // Each key below is checked first and written only if it differs from the target state.
        // The editor is opened on the first change and committed once at the end, so a call that
        // finds every flag already set writes nothing.
        Boolean refreshBarChanged = !prefHelper.getBoolean(SHOW_REFRESH_BAR, false);
        SharedPreferences.Editor editor = null;
        if(refreshBarChanged) {
            editor = prefHelper.beginTransaction();
            prefHelper.setBoolean(SHOW_REFRESH_BAR, true, editor);
        }
        // An absent text key reads as refreshing_home, so it counts as already correct and is not
        // written.
        if(prefHelper.getInt(REFRESH_TEXT, R.string.refreshing_home) != R.string.refreshing_home) {
            if(editor == null) {
                editor = prefHelper.beginTransaction();
            }
            prefHelper.setBoolean(SHOW_REFRESH_BAR, true, editor);
            prefHelper.setInt(REFRESH_TEXT, R.string.refreshing_home, editor);
        }
        if(!prefHelper.getBoolean(EXECUTE_REFRESH, false)){
            if (editor == null){
                editor = prefHelper.beginTransaction();
            }
            prefHelper.setBoolean(EXECUTE_REFRESH, true, editor);
        }
        if(!prefHelper.getBoolean(AUTO_REFRESH, false)){
            if (editor == null){
                editor = prefHelper.beginTransaction();
            }
            prefHelper.setBoolean(AUTO_REFRESH, true, editor);
        }
        // The editor is still null here when no key needed changing.
        if(editor != null){
            prefHelper.endTransaction(editor);
        }
    }

    public void setShowRefreshBar(boolean showRefreshBar) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setBoolean(SHOW_REFRESH_BAR, showRefreshBar, editor);
        prefHelper.endTransaction(editor);
    }

    public boolean isShowRefreshBar() {
        return prefHelper.getBoolean(SHOW_REFRESH_BAR, false);
    }

    public void setRefreshTextRes(int refreshTextRes) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setInt(REFRESH_TEXT, refreshTextRes, editor);
        prefHelper.endTransaction(editor);
    }

    public boolean isExecuteRefresh() {
        return prefHelper.getBoolean(EXECUTE_REFRESH, false);
    }

    /**
     * Leaves REFRESH_TEXT and AUTO_REFRESH as they are, so a later isInShowState still reflects
     * the last auto or manual choice.
     */
    public void clearRefreshState() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setBoolean(SHOW_REFRESH_BAR, false, editor);
        prefHelper.setBoolean(EXECUTE_REFRESH, false, editor);
        prefHelper.endTransaction(editor);
    }

    public int getRefreshText() {
        return prefHelper.getInt(REFRESH_TEXT, R.string.refreshing_home);
    }

    public void disableShowRefreshBar() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setBoolean(SHOW_REFRESH_BAR, false, editor);
        prefHelper.endTransaction(editor);
    }

    public void enableManualRefreshFlags() {
        // Looks the helper up directly instead of using the static field, so it does not depend on
        // a constructor having run; AUTO_REFRESH is cleared only when it is currently set.
        PreferencesHelper prefHelper = PreferencesHelper.getInstance();
        if(prefHelper.getBoolean(AUTO_REFRESH, false)) {
            SharedPreferences.Editor editor = prefHelper.beginTransaction();
            prefHelper.setBoolean(AUTO_REFRESH, false, editor);
            prefHelper.endTransaction(editor);
        }
    }

    /**
     * True whenever AUTO_REFRESH is false or absent, such as after enableManualRefreshFlags or
     * before any auto flags were ever set.
     */
    public boolean isInShowState() {
        PreferencesHelper prefHelper = PreferencesHelper.getInstance();
        return !prefHelper.getBoolean(AUTO_REFRESH, false);
    }

    /**
     * Resets the text to refreshing_home and sets AUTO_REFRESH without checking their current
     * values, leaving the bar and execute flags unchanged.
     */
    public void setPostRefreshFlags() {
        PreferencesHelper prefHelper = PreferencesHelper.getInstance();
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setInt(REFRESH_TEXT, R.string.refreshing_home, editor);
        prefHelper.setBoolean(AUTO_REFRESH, true, editor);
        prefHelper.endTransaction(editor);
    }

    /**
     * Uses the helper's single-value setter rather than a begin/end transaction, unlike the
     * refresh-state writers above.
     */
    public void setHasPendingScheduleRecipeNotification(boolean hasPendingScheduleRecipeNotification) {
        prefHelper.setBoolean(PENDING_SCHEDULE_RECIPE_NOTIFICATION, hasPendingScheduleRecipeNotification);
    }

    public boolean hasPendingScheduleRecipeNotification() {
        return prefHelper.getBoolean(PENDING_SCHEDULE_RECIPE_NOTIFICATION, false);
    }


}
