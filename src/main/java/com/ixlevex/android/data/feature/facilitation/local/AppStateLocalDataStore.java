/*
 * Persists the refresh bar's state in shared preferences through PreferencesHelper, using four
 * keys: whether the bar shows, its text as a string resource id, whether a refresh should run, and
 * whether refresh is in automatic mode. Each writer opens an editor transaction, sets its keys and
 * ends it, so keys set in one call are saved together. The refresh text reads as
 * R.string.refreshing_home when unset.
 */
package com.ixlevex.android.data.feature.facilitation.local;

import android.content.SharedPreferences;

import com.ixlevex.android.R;
import com.ixlevex.android.data.local.PreferencesHelper;

public class AppStateLocalDataStore {

    public static final String SHOW_REFRESH_BAR = "showRefreshBar";
    private static final String AUTO_REFRESH = "autoRefresh";
    public static final String REFRESH_TEXT = "refreshText";
    private static final String EXECUTE_REFRESH = "executeRefresh";

    /**
     * Static and reassigned by every constructor, so an instance must be built before any method
     * that reads this field. Some methods fetch the singleton directly instead.
     */
    private static PreferencesHelper prefHelper;

    public AppStateLocalDataStore() {
        prefHelper = PreferencesHelper.getInstance();
    }

    /**
     * Writes both keys only when the bar is hidden or shows a different text. A call with the text
     * already shown writes nothing.
     */
    public void enableShowRefreshFlag(int resText) {
        if (!prefHelper.getBoolean(SHOW_REFRESH_BAR, false)
                || prefHelper.getInt(REFRESH_TEXT, R.string.refreshing_home) != resText) {
            SharedPreferences.Editor editor = prefHelper.beginTransaction();
            prefHelper.setBoolean(SHOW_REFRESH_BAR, true, editor);
            prefHelper.setInt(REFRESH_TEXT, resText, editor);
            prefHelper.endTransaction(editor);
        }
    }

    public void enableAutoRefreshFlags() {
        // The editor is opened lazily, only when some key needs changing. All changes are then
        // ended in one transaction, and nothing is written if every flag already matches.
        SharedPreferences.Editor editor = null;
        if (!prefHelper.getBoolean(SHOW_REFRESH_BAR, false)) {
            editor = prefHelper.beginTransaction();
            prefHelper.setBoolean(SHOW_REFRESH_BAR, true, editor);
        }
        // Resets the text to the home default whenever it differs, and marks the bar shown in the
        // same batch.
        if (prefHelper.getInt(REFRESH_TEXT, R.string.refreshing_home) != R.string.refreshing_home) {
            if (editor == null) {
                editor = prefHelper.beginTransaction();
            }
            prefHelper.setBoolean(SHOW_REFRESH_BAR, true, editor);
            prefHelper.setInt(REFRESH_TEXT, R.string.refreshing_home, editor);
        }
        if (!prefHelper.getBoolean(EXECUTE_REFRESH, false)) {
            if (editor == null) {
                editor = prefHelper.beginTransaction();
            }
            prefHelper.setBoolean(EXECUTE_REFRESH, true, editor);
        }
        if (!prefHelper.getBoolean(AUTO_REFRESH, false)) {
            if (editor == null) {
                editor = prefHelper.beginTransaction();
            }
            prefHelper.setBoolean(AUTO_REFRESH, true, editor);
        }
        if (editor != null) {
            prefHelper.endTransaction(editor);
        }
    }

    /**
     * Show state means automatic mode is off. An unset flag counts as off, so a fresh install is
     * in show state.
     */
    public boolean isInShowState() {
        return !PreferencesHelper.getInstance().getBoolean(AUTO_REFRESH, false);
    }

    /**
     * Resets the text to the home default and turns automatic mode on. The show-bar and execute
     * flags are left as they are.
     */
    public void setPostRefreshFlags() {
        PreferencesHelper instance = PreferencesHelper.getInstance();
        SharedPreferences.Editor editor = instance.beginTransaction();
        instance.setInt(REFRESH_TEXT, R.string.refreshing_home, editor);
        instance.setBoolean(AUTO_REFRESH, true, editor);
        instance.endTransaction(editor);
    }

    public void setShowRefreshBar(boolean show) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setBoolean(SHOW_REFRESH_BAR, show, editor);
        prefHelper.endTransaction(editor);
    }

    public boolean isShowRefreshBar() {
        return prefHelper.getBoolean(SHOW_REFRESH_BAR, false);
    }

    public void setRefreshTextRes(int resText) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setInt(REFRESH_TEXT, resText, editor);
        prefHelper.endTransaction(editor);
    }

    public boolean isExecuteRefresh() {
        return prefHelper.getBoolean(EXECUTE_REFRESH, false);
    }

    /**
     * Clears the show-bar and execute flags together but keeps the text and the automatic-mode
     * flag.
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

    /**
     * Turns off the auto refresh flag if it is set.
     */
    public void enableManualRefreshFlags() {
        // Reads before writing, so nothing is written when the flag is already off or unset.
        if (PreferencesHelper.getInstance().getBoolean(AUTO_REFRESH, false)) {
            SharedPreferences.Editor editor = PreferencesHelper.getInstance().beginTransaction();
            PreferencesHelper.getInstance().setBoolean(AUTO_REFRESH, false, editor);
            PreferencesHelper.getInstance().endTransaction(editor);
        }
    }

}
