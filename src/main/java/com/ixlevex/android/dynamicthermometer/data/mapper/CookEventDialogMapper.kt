/*
 * Builds the text of an in-app dialog for a cooking event reported by a thermometer. mapToUiModel
 * first asks mapHeaderBody for a headline, body and icon, and returns null when that event has no
 * dialog. It then asks mapCookNameCta1Cta2 for the cook name and two button labels, and packs both
 * results, the event and its repeater and probe ids into an EventDialogUiModel. Whether the event
 * belongs to the calling screen, decided by comparing repeater ids, changes the flip wording and
 * the buttons.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import android.app.Application
import com.ixlevex.android.R as baseAppR
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import com.ixlevex.android.dynamicthermometer.data.local.model.ThermometerIdData
import com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel

/**
 * Mapper that transforms {@link CookEventData} to {@link EventDialogUiModel}
 */
class CookEventDialogMapper(private val application: Application) {

    /**
     * thisRepeaterId and thisCookName describe the calling screen. A null result means no dialog
     * is built for this event.
     */
    fun mapToUiModel(thisRepeaterId: String, thisCookName: String, cookEventData: CookEventData): EventDialogUiModel? {
        // Only repeater ids are compared, so events from different probes on the same repeater all
        // count as this screen's. For example, repeater "A" with probe 1 and repeater "A" with
        // probe 2 both match thisRepeaterId "A".
        val isEventForThisScreen = thisRepeaterId == cookEventData.repeaterId
        val thermometerName = cookEventData.thermometerName
        val cookingEvent = cookEventData.cookingEvent
        val thermometerDockIds = ThermometerIdData(cookEventData.repeaterId, cookEventData.probeId)
        // Returning early here means no button strings are resolved for event types that
        // mapHeaderBody does not list.
        val (headline, body, iconRes) = mapHeaderBody(
            thermometerName,
            cookingEvent,
            isEventForThisScreen,
            cookEventData.isRepeaterConnected
        ) ?: return null

        // The first element is the other cook's name rather than button text. It is unpacked as
        // okButton and stored as cookName.
        val (okButton, goToButton, staySingleButton) = mapCookNameCta1Cta2(
            thisCookName,
            thermometerName,
            cookingEvent,
            isEventForThisScreen
        )
        return EventDialogUiModel(
            header = headline,
            body = body,
            cookName = okButton,
            cta1 = goToButton,
            cta2 = staySingleButton,
            event = cookEventData.cookingEvent,
            thermometerIdData = thermometerDockIds,
            isEventForThisScreen = isEventForThisScreen,
            image = iconRes
        )
    }

    // A flip event for this screen shows the plain flip food prompt,
    // otherwise the flip alert names the other cook.
    // Events without a dialog map to null.
    private fun mapHeaderBody(
        otherCookName: String,
        event: CookingEventType,
        isEventForThisScreen: Boolean,
        isRepeaterConnected: Boolean
    ): Triple<String, String, Int>? = when (event) {
        // Every branch except DISCONNECTED passes 0 as the icon resource id. READY_TO_EAT ignores
        // otherCookName.
        CookingEventType.READY_TO_EAT -> {
            Triple(
                application.getString(R.string.cooking_complete),
                application.getString(R.string.enjoy_food),
                0
            )
        }
        CookingEventType.ALMOST_DONE -> {
            Triple(
                application.getString(baseAppR.string.almost_done),
                application.getString(R.string.almost_done_advisory, otherCookName),
                0
            )
        }
        CookingEventType.COOKING_DONE -> {
            Triple(
                application.getString(baseAppR.string.remove_from_heat),
                application.getString(R.string.remove_from_heat_advisory, otherCookName),
                0
            )
        }
        CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
            Triple(
                application.getString(R.string.overheating_status, otherCookName),
                application.getString(R.string.overheating_advisory, otherCookName),
                0
            )
        }
        CookingEventType.FLIP_MEAT -> {
            if (isEventForThisScreen) {
                Triple(
                    application.getString(R.string.flip_food_now_title),
                    application.getString(R.string.flip_food_now_body),
                    0
                )
            } else {
                Triple(
                    application.getString(R.string.flip_food_status, otherCookName),
                    application.getString(R.string.flip_flood_advisory, otherCookName),
                    0
                )
            }
        }
        // This is the only branch that reads isRepeaterConnected and the only one that supplies a
        // drawable. The flag picks between the searching-thermometer and searching-dock bodies.
        CookingEventType.DISCONNECTED -> {
            Triple(
                application.getString(R.string.alert_disconnected),
                application.getString(
                    if (isRepeaterConnected) R.string.searching_thermometer else R.string.searching_dock
                ),
                baseAppR.drawable.ic_device_disconnected
            )
        }
        // COOKING_TOO_SLOW, COOKING_TOO_FAST and STILL_HERE use fixed text that names no cook.
        CookingEventType.COOKING_TOO_SLOW -> {
            Triple(
                application.getString(R.string.turn_heat_up_title),
                application.getString(R.string.turn_heat_up_body),
                0
            )

        }
        CookingEventType.COOKING_TOO_FAST -> {
            Triple(
                application.getString(R.string.turn_heat_down_title),
                application.getString(R.string.turn_heat_down_food_burning_body),
                0
            )
        }
        CookingEventType.STILL_HERE -> {
            Triple(
                application.getString(R.string.still_here),
                application.getString(R.string.we_haven_t_detected_any_cooking_activity_in_a_while),
                0
            )
        }
        else -> {
            // This null propagates out of mapToUiModel, so the event produces no dialog.
            null
        }
    }

    /**
     * currentCookName is nullable here. A null falls back to the this-screen string inside the
     * stay button label.
     */
    private fun mapCookNameCta1Cta2(
        currentCookName: String?,
        otherCookName: String,
        event: CookingEventType,
        isEventForThisScreen: Boolean
    ): Triple<String, String, String> {
        // A flip on this screen only needs acknowledging. The cook name and stay button are empty
        // strings, and the got-it label takes the cta1 slot.
        if (event == CookingEventType.FLIP_MEAT && isEventForThisScreen) {
            return Triple("", application.getString(R.string.button_got_it), "")
        }

        // button leading to the cook screen of the event's thermometer
        val goToButton = application.getString(R.string.go_to_cook_screen, otherCookName)

        // button to stay on the current screen, named after the current cook when known
        val cookNameRes = currentCookName ?: application.getString(R.string.this_screen)
        val thisCookButton = application.getString(R.string.remain_on_this_screen, cookNameRes)

        // The order matches the cookName, cta1 and cta2 fields that mapToUiModel fills.
        return Triple(otherCookName, goToButton, thisCookButton)
    }
}
