/*
 * Declares flags for a pending schedule-recipe notification and for list refresh: three enable
 * calls pick the refresh mode, and completion and clear calls reset it.
 */
package com.ixlevex.android.data

interface RecipeListRefreshRepo {
    fun setHasPendingScheduleRecipeNotification()
    fun hasPendingScheduleRecipeNotification(): Boolean
    fun clearPendingScheduleRecipeNotification()
    fun enableAutoRefreshFlags()
    fun enableManualRefreshFlags()
    fun enableShowRefreshOnYumFlags()
    fun isExecuteRefresh(): Boolean
    fun setShowRefreshBar(isShow: Boolean)
    fun isShowRefreshBarEnabled(): Boolean
    fun setRefreshCompleted()
    fun clearRefreshState()
    fun isRefreshBasedOnYumms(): Boolean
    fun isAutoRefreshEnabled(): Boolean
}
