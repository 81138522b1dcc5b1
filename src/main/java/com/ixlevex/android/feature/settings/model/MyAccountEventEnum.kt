/*
 * Lists the account-screen actions a view can receive as events, covering login, logout, deletion,
 * subscription management and cookbook access.
 */
package com.ixlevex.android.feature.settings.model

enum class MyAccountEventEnum {
    DELETE_ACCOUNT,
    LOGIN_EMAIL,
    LOGIN_GOOGLE,
    LOGIN_FACEBOOK,
    LOGGOUT,
    REMOVE_CALENDAR,
    MANAGE_EMAIL,
    SUBSCRIBE_PRO,
    MANAGE_PRO_GOOGLE,
    MANAGE_PRO_APPLE,
    MANAGE_PRO_WEB,
    CANT_DELETE_PRO_ACCOUNT,
    AUTH_EVENT,
    LOGIN_APPLE,
    ACCESS_COOKBOOK
}
