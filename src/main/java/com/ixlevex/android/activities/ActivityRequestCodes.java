/*
 * Holds the int codes that activities use to tell their results and settings requests apart. It
 * also holds values that are compared against returned data: ConnectScreenActivity checks a
 * result's "login_type" extra against EMAIL_AUTHENTICATION. Every value below is distinct, and the
 * class only carries static constants.
 */
package com.ixlevex.android.activities;

public class ActivityRequestCodes {
    public static final int GOOGLE_RC_SIGN_IN = 1000;

    public static final int GOOGLE_REQUEST_CODE_TOKEN_AUTH = 1001;
    public static final int DIETARY_PREFERENCES_EDIT = 1002;
    public static final int EMAIL_AUTHENTICATION = 1003;
    public static final int APPLE_RC_SIGN_IN = 1007;
    public static final int FACEBOOK_AUTHENTICATION = 1010;
    public static final int GOOGLE_RC_CREDENTIALS_READ = 1011;
    public static final int GOOGLE_RC_CREDENTIALS_SAVE = 1012;
    public static final int GOOGLE_RC_HINT = 1013;

    public static final int RECIPE_DETAILS = 1006;
    public static final int RECIPE_YOUTUBE_PLAYER = 1015;
    public static final int COLLECTION_RECIPES = 1005;

    public static final int MAKE_IT_MODE_TURN_ON_NOTIFICATIONS_SETTINGS = 1041;
    public static final int READ_WRITE_CALENDAR_SETTINGS = 1031;

    public static final int MY_ACCOUNT_VOICE_SETTINGS = 1061;

    public static final int GALLERY_ACTIVITY_REQUEST_CODE = 1016;
    public static final int REVIEW_COMPOSER_REQUEST_CODE = 1018;
    public static final int VOICE_PERMISSION_SETTINGS = 1071;

    public static final int INGREDIENT_RECOGNITION = 1072;
    public static final int THERMOMETER_APPLIANCE = 1074;

    /**
     * 1074 + 3 = 1077, which sits just below IN_APP_UPDATE (1078). Changing THERMOMETER_APPLIANCE
     * moves this code and the two derived below it, so they could then collide with a neighbouring
     * fixed value.
     */
    public static final int ADD_THERMOMETER = THERMOMETER_APPLIANCE + 3;
    public static final int IN_APP_UPDATE = 1078;
    public static final int YUMS_SEARCH = 1079;

    /**
     * 1074 + 1 = 1075, and the next line gives 1076, so the thermometer codes fill 1074 to 1077
     * with no gaps.
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = THERMOMETER_APPLIANCE + 1;
    public static final int THERMOMETER_REQUEST_HELP_CONNECTING = THERMOMETER_APPLIANCE + 2;

    public static final int BLUETOOTH_PERMISSION_SETTINGS = 1081;
    public static final int LOCATION_SETTINGS = 1082;
    public static final int CAMERA_SETTINGS = 1083;
    public static final int STORAGE_SETTINGS = 1084;
    public static final int MAKE_MODE_ACTIVITY_REQUEST_CODE = 1051;
    public static final int THERMOMETER_OTA_UPDATE = 1085;

    private ActivityRequestCodes() {
        //Private constructor to prevent instantiation.
    }
}
