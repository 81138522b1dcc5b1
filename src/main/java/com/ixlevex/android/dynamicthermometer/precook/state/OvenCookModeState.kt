package com.ixlevex.android.dynamicthermometer.precook.state

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import com.ixlevex.android.dynamicthermometer.R

/**
 * Visibility fields hold View.VISIBLE, INVISIBLE or GONE and can be passed straight to
 * setVisibility. Hidden buttons default to INVISIBLE, which keeps their layout space, unlike GONE.
 * Each subclass overrides only the fields it changes and passes them to the base constructor, so
 * the base fields match the overrides. No subclass sets isExpanded, isCookModeSelected or
 * isStartOvenEnabled, so they stay false, false and true. Idle and OvenCanceled hold equal values
 * and differ only by type. CancelOvenFailed shows the same error flag as StartOvenFailed.
 */
sealed class OvenCookModeState(
    open val isStartOvenFailedVisible: Int = GONE,
    open val isContinueVisible: Int = INVISIBLE,
    open val isStartOvenVisible: Int = INVISIBLE,
    open val isCloseVisible: Int = VISIBLE,
    open val isProgressVisible: Int = GONE,
    open val isStartIconVisible: Int = VISIBLE,
    val isExpanded: Boolean = false,
    val isCookModeSelected: Boolean = false,
    val isStartOvenEnabled: Boolean = true,
    open val continueText: Int = R.string.oven_cook_mode_continue
) {

    /**
     * Start oven button and continue button are hidden
     */
    object Idle :
        OvenCookModeState()

    /**
     * Start oven failed error is visible
     */
    data class StartOvenFailed(
        override val isStartOvenFailedVisible: Int = VISIBLE
    ) : OvenCookModeState(isStartOvenFailedVisible = isStartOvenFailedVisible)

    /**
     * Cancel oven failed error is visible
     */
    data class CancelOvenFailed(
        override val isStartOvenFailedVisible: Int = VISIBLE
    ) : OvenCookModeState(isStartOvenFailedVisible = isStartOvenFailedVisible)

    /**
     * Start oven button is visible
     */
    data class CookModeSelected(
        override val isStartOvenVisible: Int = VISIBLE
    ) : OvenCookModeState(isStartOvenVisible = isStartOvenVisible)

    /**
     * Continue button is visible, close button is hidden
     * Start oven button is hidden
     */
    data class OvenInUse(
        override val isContinueVisible: Int = VISIBLE,
        override val isCloseVisible: Int = GONE
    ) : OvenCookModeState(isContinueVisible = isContinueVisible, isCloseVisible = isCloseVisible)

    /**
     * Start oven button is visible
     * Loading icon is visible
     */
    data class StartInProgress(
        override val isStartOvenVisible: Int = VISIBLE,
        override val isProgressVisible: Int = VISIBLE,
        override val isStartIconVisible: Int = GONE,
    ) : OvenCookModeState(
        isStartOvenVisible = isStartOvenVisible,
        isProgressVisible = isProgressVisible,
        isStartIconVisible = isStartIconVisible
    )

    /**
     * Continue button is visible
     * Loading icon is visible
     */
    data class CancelInProgress(
        override val isProgressVisible: Int = VISIBLE,
        override val isContinueVisible: Int = VISIBLE
    ) : OvenCookModeState(isContinueVisible = isContinueVisible, isProgressVisible = isProgressVisible)

    /**
     * Start oven button is hidden
     */
    object OvenCanceled :
        OvenCookModeState()

    /**
     * Continue button is visible, close button is hidden
     * Start oven button is hidden
     */
    data class Update(
        override val isContinueVisible: Int = VISIBLE,
        override val isCloseVisible: Int = GONE,
        override val continueText: Int = R.string.oven_cook_mode_update
    ) : OvenCookModeState(
        isContinueVisible = isContinueVisible,
        isCloseVisible = isCloseVisible,
        continueText = continueText
    )
}
