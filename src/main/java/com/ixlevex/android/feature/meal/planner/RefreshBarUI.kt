/*
 * Wraps a refresh bar's visibility, sync state, message and icon in observable fields that data
 * binding can watch, seeded from the constructor arguments.
 */
package com.ixlevex.android.feature.meal.planner

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.ixlevex.android.R

class RefreshBarUI(
    isVisible: Boolean = false,
    message: String = "",
    icon: Int = R.drawable.ic_sl_refresh
) {
    val isVisible: ObservableBoolean = ObservableBoolean()
    val syncInProgress: ObservableBoolean = ObservableBoolean()
    val message: ObservableField<String> = ObservableField()
    val icon: ObservableInt = ObservableInt()

    init {
        this.isVisible.set(isVisible)
        // Sync state starts equal to visibility, so a bar built visible starts out syncing.
        syncInProgress.set(isVisible)
        this.message.set(message)
        this.icon.set(icon)
    }
}
