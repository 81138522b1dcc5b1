/*
 * Wraps the stored refresh flags in named transitions. Auto refresh turns on the show-bar, execute
 * and auto flags and clears the yumms flag. The yumms path turns auto off, and completing a
 * refresh restores auto and clears yumms again.
 */
package com.ixlevex.android.data.feature.home

import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.feature.home.local.RecipeListRefreshLocalDataStore

/*
* This repository contains flags for auto-refresh.
* */
class RecipeListRefreshRepoImpl(private val recipeListRefreshLocalDataStore: RecipeListRefreshLocalDataStore) :
    RecipeListRefreshRepo {

    /**
     * Marks refresh as driven by yumms and switches auto off, leaving the show-bar and execute
     * flags as they were.
     */
    override fun enableShowRefreshOnYumFlags() {
        recipeListRefreshLocalDataStore.isRefreshBasedOnYumms = true
        recipeListRefreshLocalDataStore.isAutoRefresh = false
    }

    override fun enableAutoRefreshFlags() {
        recipeListRefreshLocalDataStore.isShowRefreshBar = true
        recipeListRefreshLocalDataStore.isExecuteRefresh = true
        recipeListRefreshLocalDataStore.isAutoRefresh = true
        recipeListRefreshLocalDataStore.isRefreshBasedOnYumms = false
    }

    /**
     * Only clears auto refresh, so show-bar and execute stay set until clearRefreshState runs.
     */
    override fun enableManualRefreshFlags() {
        recipeListRefreshLocalDataStore.isAutoRefresh = false
    }

    override fun isAutoRefreshEnabled(): Boolean {
        return recipeListRefreshLocalDataStore.isAutoRefresh
    }

    override fun hasPendingScheduleRecipeNotification(): Boolean {
        return recipeListRefreshLocalDataStore.isPendingScheduleNotification
    }

    /**
     * Stays true across restarts until clearPendingScheduleRecipeNotification is called, because
     * the flag lives in preferences.
     */
    override fun setHasPendingScheduleRecipeNotification() {
        recipeListRefreshLocalDataStore.isPendingScheduleNotification = true
    }

    override fun clearPendingScheduleRecipeNotification() {
        recipeListRefreshLocalDataStore.isPendingScheduleNotification = false
    }

    override fun isShowRefreshBarEnabled(): Boolean {
        return recipeListRefreshLocalDataStore.isShowRefreshBar
    }

    override fun setShowRefreshBar(isShow: Boolean) {
        recipeListRefreshLocalDataStore.isShowRefreshBar = isShow
    }

    /**
     * Resets only the show-bar and execute flags; the auto and yumms flags keep their values.
     */
    override fun clearRefreshState() {
        recipeListRefreshLocalDataStore.isShowRefreshBar = false
        recipeListRefreshLocalDataStore.isExecuteRefresh = false
    }

    override fun isExecuteRefresh(): Boolean {
        return recipeListRefreshLocalDataStore.isExecuteRefresh
    }

    override fun isRefreshBasedOnYumms(): Boolean {
        return recipeListRefreshLocalDataStore.isRefreshBasedOnYumms
    }

    /**
     * Leaves auto and yumms as enableAutoRefreshFlags does, but does not set the show-bar or
     * execute flags.
     */
    override fun setRefreshCompleted() {
        recipeListRefreshLocalDataStore.isAutoRefresh = true
        recipeListRefreshLocalDataStore.isRefreshBasedOnYumms = false
    }

}
