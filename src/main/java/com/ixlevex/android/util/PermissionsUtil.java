package com.ixlevex.android.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissionsUtil {
    /**
     * True when any of the permissions is not granted. When no permissions are passed the loop is
     * skipped and the result is false.
     */
    public static boolean isPermissionNotGranted(Context context, String... permissions ) {
        for (String permission : permissions ){
            if ( ActivityCompat.checkSelfPermission( context, permission )
                != PackageManager.PERMISSION_GRANTED) {
                    return true;
            }
        }
        return false;
    }

    public static boolean isCalendarPermissionNotGranted(Context context){
        return isPermissionNotGranted(
                context,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR);
    }
}
