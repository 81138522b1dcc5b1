/*
 * Stores the last recorded grant result for each permission key in shared preferences and compares
 * later results against it.
 */
package com.ixlevex.android.data.feature.facilitation.local;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.ixlevex.android.data.local.PreferencesHelper;

/**
 * Provides info about a user's app permissions
 */
public class PermissionsLocalDataStore {

    public static final String CALENDAR_PERMISSION_STATUS = "calendarPermissionStatus";
    public static final String WRITE_EXTERNAL_STORAGE_PERMISSION_STATUS = "writeExternalStoragePermissionStatus";
    /**
     * Static and set by each constructor, so an instance must exist before use.
     */
    private static PreferencesHelper prefHelper;

    public PermissionsLocalDataStore() {
        prefHelper = PreferencesHelper.getInstance();
    }

    public boolean checkPermissionStatus(String permission, int grantResult) {
        // A key never recorded reads as PERMISSION_DENIED, so checking it against
        // PERMISSION_DENIED returns true.
        return prefHelper.getInt(permission, PackageManager.PERMISSION_DENIED) == grantResult;
    }

    public void setPermissionValue(String permission, int grantResult) {
        SharedPreferences.Editor prefsWriteContext = prefHelper.beginTransaction();
        prefHelper.setInt(permission, grantResult, prefsWriteContext);
        prefHelper.endTransaction(prefsWriteContext);
    }

}
