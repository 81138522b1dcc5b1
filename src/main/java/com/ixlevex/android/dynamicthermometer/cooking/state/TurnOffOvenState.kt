/*
 * Models the turn-off-oven prompt as a sealed set of states. Each state carries Android string
 * resource ids for a title, a body and two button labels, plus a View visibility constant for a
 * progress indicator. The base class supplies the resting-flow defaults, and each subclass
 * overrides only what differs and passes those values up to the base constructor. The resting
 * variants keep the default title, body and continue button, while the Complete variants and
 * CookingComplete replace all four texts.
 */
package com.ixlevex.android.dynamicthermometer.cooking.state

import android.view.View
import com.ixlevex.android.dynamicthermometer.R

sealed class TurnOffOvenState(
    open val isProgressVisible: Int = View.GONE,
    open val title: Int = R.string.turn_off_oven_title,
    open val description: Int = R.string.turn_off_oven_body,
    open val yesText: Int = R.string.turn_off_oven_yes,
    open val noText: Int = R.string.button_continue,
) {
    /**
     * Only the two in-progress states set progress to View.VISIBLE. Here the spinner shows beside
     * the turning_off_oven label, with the default continue button.
     */
    data class RestingInProgress(
        override val isProgressVisible: Int = View.VISIBLE,
        override val yesText: Int = R.string.turning_off_oven,
    ) : TurnOffOvenState(isProgressVisible = isProgressVisible, yesText = yesText)

    data class RestingFailed(
        override val yesText: Int = R.string.oven_prompt_yes_failed,
    ) : TurnOffOvenState(yesText = yesText)

    /**
     * Takes every base default (progress GONE and the resting texts), so it needs no fields and is
     * a singleton.
     */
    object RestingComplete : TurnOffOvenState()

    /**
     * Passes its arguments to the base positionally, so their order must match the base
     * constructor's parameter order.
     */
    data class CompleteInProgress(
        override val isProgressVisible: Int = View.VISIBLE,
        override val title: Int = R.string.turn_off_oven_complete_title,
        override val description: Int = R.string.turn_off_oven_complete_body,
        override val yesText: Int = R.string.turning_off_oven,
        override val noText: Int = R.string.turn_off_oven_complete_no,
    ) : TurnOffOvenState(isProgressVisible, title, description, yesText, noText)

    data class CompleteFailed(
        override val title: Int = R.string.turn_off_oven_complete_title,
        override val description: Int = R.string.turn_off_oven_complete_body,
        override val yesText: Int = R.string.oven_prompt_yes_failed,
        override val noText: Int = R.string.turn_off_oven_complete_no,
    ) : TurnOffOvenState(title = title, description = description, yesText = yesText, noText = noText)

    data class CookingComplete(
        override val title: Int = R.string.turn_off_oven_complete_title,
        override val description: Int = R.string.turn_off_oven_complete_body,
        override val yesText: Int = R.string.turn_off_oven_complete_yes,
        override val noText: Int = R.string.turn_off_oven_complete_no,
    ) : TurnOffOvenState(title = title, description = description, yesText = yesText, noText = noText)
}
