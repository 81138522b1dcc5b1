/*
 * Names the one-shot navigation steps the welcome view model emits to its screen.
 */
package com.ixlevex.android.feature.welcome

enum class WelcomeUIAction {
    SHOW_LOGIN_EXISTING_USER,
    SHOW_LOGIN_NEW_USER,
    SHOW_ONBOARDING,
    SHOW_UPSELL,
    SHOW_WOW_DIALOG,
    SHOW_HOME,
    SHOW_HOME_WITH_SKIP,
    SHOW_CONNECT_SMART_THERMO
}
