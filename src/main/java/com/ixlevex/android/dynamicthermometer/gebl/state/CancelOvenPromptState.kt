/*
 * Models the cancel-oven dialog, where each state sets progress visibility, whether dismissal is
 * allowed and the confirm button text.
 */
package com.ixlevex.android.dynamicthermometer.gebl.state

import android.view.View
import androidx.annotation.StringRes
import com.ixlevex.android.dynamicthermometer.R

sealed class CancelOvenPromptState(open val isProgressVisible: Int = View.GONE, val isDismissAllowed: Boolean = true, @StringRes open val okText: Int = R.string.cancel_oven_prompt_yes) {
    object Idle: CancelOvenPromptState()
    /**
     * The only state that blocks dismissal, passing false to the base while the progress bar
     * shows.
     */
    data class InProgress(override val isProgressVisible: Int = View.VISIBLE, @StringRes override val okText: Int = R.string.cancel_oven_prompt_progress): CancelOvenPromptState(isProgressVisible, false, okText)
    data class Failed(@StringRes override val okText: Int = R.string.oven_prompt_yes_failed): CancelOvenPromptState(isDismissAllowed = true, okText = okText)
}
