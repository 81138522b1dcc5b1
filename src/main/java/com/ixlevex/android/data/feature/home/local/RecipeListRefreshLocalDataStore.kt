/*
 * Stores five refresh-related Boolean flags in the shared PreferencesHelper, each under its own
 * key. A key that was never written reads as false. Every property read or write goes straight to
 * preferences, with no in-memory copy.
 */
package com.ixlevex.android.data.feature.home.local

import com.ixlevex.android.data.local.PreferencesHelper

class RecipeListRefreshLocalDataStore {
    private val prefsHelper: PreferencesHelper

    /**
     * The helper is fetched once at construction and reused for every property.
     */
    init {
        prefsHelper = PreferencesHelper.getInstance()
    }

    var isShowRefreshBar: Boolean
        get() = prefsHelper.getBoolean(SHOW_REFRESH_BAR, false)
        set(isShowRefreshBar) { prefsHelper.setBoolean(SHOW_REFRESH_BAR, isShowRefreshBar) }

    var isAutoRefresh: Boolean
        get() = prefsHelper.getBoolean(AUTO_REFRESH, false)
        set(isAutoRefresh) { prefsHelper.setBoolean(AUTO_REFRESH, isAutoRefresh) }

    var isExecuteRefresh: Boolean
        get() = prefsHelper.getBoolean(EXECUTE_REFRESH, false)
        set(executeRefresh) { prefsHelper.setBoolean(EXECUTE_REFRESH, executeRefresh) }

    var isRefreshBasedOnYumms: Boolean
        get() = prefsHelper.getBoolean(REFRESH_BASED_ON_YUMS, false)
        set(refreshBasedOnYumms) { prefsHelper.setBoolean(
            REFRESH_BASED_ON_YUMS,
            refreshBasedOnYumms
        ) }

    var isPendingScheduleNotification: Boolean
        get() = prefsHelper.getBoolean(PENDING_SCHEDULE_RECIPE_NOTIFICATION, false)
        set(value) { prefsHelper.setBoolean(PENDING_SCHEDULE_RECIPE_NOTIFICATION, value) }

    /**
     * These strings name the stored preference entries. Renaming one means values already saved
     * under the old key are no longer read.
     */
    companion object {
        private const val SHOW_REFRESH_BAR = "flag_howRefreshBar"
        private const val AUTO_REFRESH = "flag_autoRefresh"
        private const val EXECUTE_REFRESH = "flag_executeRefresh"
        private const val REFRESH_BASED_ON_YUMS = "flag_refreshBasesOnYumms"
        private const val PENDING_SCHEDULE_RECIPE_NOTIFICATION =
            "flag_pendingScheduleRecipeNotification"
    }
}
