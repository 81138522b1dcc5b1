/*
 * Lists the seven kinds of content the share feature handles. Each kind is paired with one
 * constant action string, held in intentFilter, that goes with that kind.
 */
package com.ixlevex.android.feature.share

enum class ShareType(val intentFilter: String) {
    RECIPE    ("com.ixlevex.android.feature.share.SELECTED_APP_SHARE_ACTION_RECIPE"),
    PROFILE   ("com.ixlevex.android.feature.share.SELECTED_APP_SHARE_ACTION_PROFILE"),
    COLLECTION("com.ixlevex.android.feature.share.SELECTED_APP_SHARE_ACTION_COLLECTION"),
    PANTRY    ("com.ixlevex.android.feature.share.SELECTED_APP_SHARE_ACTION_PANTRY"),
    SHOPING_LIST("com.ixlevex.android.feature.share.SELECTED_APP_SHARE_ACTION_SHOPPING_LIST"),
    LOVE_IXLEVEX("com.ixlevex.android.feature.share.SELECTED_APP_SHARE_ACTION_IXLEVEX_APP"),
    IXLEVEX_APP("com.ixlevex.android.feature.share.SELECTED_APP_SHARE_LOVE_IXLEVEX"),
}
