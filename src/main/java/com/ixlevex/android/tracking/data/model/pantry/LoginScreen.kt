/*
 * Pairs each login trigger with two analytics labels, one for the Virtual Pantry and one for the
 * Shopping List, so callers pick whichever matches the current feature.
 */
package com.ixlevex.android.tracking.data.model.pantry

enum class LoginScreen(val vpName: String, val slName: String) {
    AddButtonClick("Virtual Pantry Add Button click", "Shopping List Add Button click"),
    MenuClick("Virtual Pantry Menu click", "Shopping List Menu click"),
    Refresh("Virtual Pantry Refresh", "Shopping List Refresh"),
    MainScreen("Virtual Pantry", "Shopping List")
}
