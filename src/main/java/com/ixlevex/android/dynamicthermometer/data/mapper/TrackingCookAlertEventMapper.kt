/*
 * Translates a thermometer cooking event into the tracking values for its alert, so each alert is
 * logged with a matching alert type, CTA action and prompt name. The method is a pure lookup with
 * no state, so one instance can be shared and called from anywhere. Because of the else branch,
 * the inferred return type is nullable. Callers must handle null, which stands for an event type
 * that has no tracked alert. In the names shown, each alert type and prompt name come in pairs;
 * only some CTA names differ.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptName
import com.ixlevex.android.tracking.dde2.CtaActionType

class TrackingCookAlertEventMapper {
    /**
     * An event type missing from the branches below falls through to null rather than failing to
     * compile. A new CookingEventType therefore goes silently untracked until a branch is added
     * here.
     */
    fun mapToCookEventAlertViewModel(cookingEventType: CookingEventType) =
        when (cookingEventType) {
            CookingEventType.COOKING_TOO_SLOW -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_COOK_TOO_SLOW,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_COOK_TOO_SLOW,
                    promptName = ThermometerPromptName.ALERT_COOK_TOO_SLOW
                )
            }

            CookingEventType.COOKING_TOO_FAST -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_COOK_TOO_FAST,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_COOK_TOO_FAST,
                    promptName = ThermometerPromptName.ALERT_COOK_TOO_FAST
                )
            }

            CookingEventType.ALMOST_DONE -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_ALMOST_DONE,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_ALMOST_DONE,
                    promptName = ThermometerPromptName.ALERT_ALMOST_DONE
                )

            }

            // COOKING_DONE maps to the "remove from heat" alert, not to "complete". The "complete"
            // alert belongs to READY_TO_EAT below.
            CookingEventType.COOKING_DONE -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_REMOVE_FROM_HEAT,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_REMOVE_FROM_HEAT,
                    promptName = ThermometerPromptName.ALERT_REMOVE_FROM_HEAT
                )
            }

            // The damage-threshold event is tracked under the overheating names.
            CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_OVERHEATING,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_OVERHEATING,
                    promptName = ThermometerPromptName.ALERT_OVERHEATING
                )
            }

            // Disconnection is tracked like the cooking alerts, with its own alert type, CTA and
            // prompt.
            CookingEventType.DISCONNECTED -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_DISCONNECTED,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_DISCONNECTED,
                    promptName = ThermometerPromptName.ALERT_DISCONNECTED
                )
            }

            // The event is named for meat, but the tracking names say food. The CTA name also
            // carries an extra COOK segment that the alert type and prompt lack.
            CookingEventType.FLIP_MEAT -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_FLIP_FOOD,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_COOK_FLIP_FOOD,
                    promptName = ThermometerPromptName.ALERT_FLIP_FOOD
                )
            }

            CookingEventType.STILL_HERE -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_STILL_HERE,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_STILL_HERE,
                    promptName = ThermometerPromptName.ALERT_STILL_HERE
                )
            }

            // READY_TO_EAT is the event that produces the "cook complete" tracking values.
            CookingEventType.READY_TO_EAT -> {
                TrackingCookAlertEventData(
                    cookAlertType = ThermometerCookAlertType.ALERT_COOK_COMPLETE,
                    ctaActionType = CtaActionType.THERMOMETER_ALERT_DIFF_SCREEN_COOK_COMPLETE,
                    promptName = ThermometerPromptName.ALERT_COOK_COMPLETE
                )
            }

            else -> null
        }
}
