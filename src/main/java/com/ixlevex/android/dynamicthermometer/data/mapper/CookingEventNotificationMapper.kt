/*
 * Implements an RxJava Function that turns a CookEventData into the title and body of a cooking
 * service notification. apply branches on the cook stage. During COOKING, the event type picks the
 * text through getThermometerCookingStatus. During POST_RESTING, a fixed cooking-complete message
 * is used whatever the event. Any other stage yields null. Titles insert the thermometer name
 * where their format string takes it.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import android.app.Application
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import com.ixlevex.android.dynamicthermometer.data.local.model.CookingServiceNotificationUIModel
import io.reactivex.functions.Function

class CookingEventNotificationMapper(private val app: Application) : Function<CookEventData, CookingServiceNotificationUIModel?> {

    /**
     * The result is nullable, so stages other than COOKING and POST_RESTING give null rather than
     * placeholder text.
     */
    override fun apply(cookEventData: CookEventData): CookingServiceNotificationUIModel? {
        val cookingStage = cookEventData.cookStage
        return when (cookingStage) {
            CookStage.COOKING -> {
                getThermometerCookingStatus(
                    cookEventData.cookingEvent,
                    cookEventData.thermometerName
                )
            }
            // The event type is copied into the model unchanged, even though the title and body
            // here do not depend on it.
            CookStage.POST_RESTING -> {
                val cookingEventType = cookEventData.cookingEvent
                val cookingEventTitle = app.getString(
                    R.string.thermometer_notification_cooking_complete_title,
                    cookEventData.thermometerName
                )
                val body = app.getString(R.string.thermometer_notification_cooking_complete_body)
                CookingServiceNotificationUIModel(cookingEventType, cookingEventTitle, body)
            }
            else -> null
        }
    }

    /**
     * Maps the cooking event of an ongoing cook to the notification title and body.
     */
    private fun getThermometerCookingStatus(
        cookingEvent: CookingEventType,
        thermometerName: String
    ) = when (cookingEvent) {
        // Each listed event gets its own title formatted with thermometerName and a body with no
        // arguments.
        CookingEventType.ALMOST_DONE -> {
            CookingServiceNotificationUIModel(
                cookingEvent,
                app.getString(R.string.thermometer_notification_almost_done_title, thermometerName),
                app.getString(R.string.thermometer_notification_almost_done_body)
            )
        }
        CookingEventType.COOKING_DONE -> {
            CookingServiceNotificationUIModel(
                cookingEvent,
                app.getString(R.string.thermometer_notification_remove_from_heat_title, thermometerName),
                app.getString(R.string.thermometer_notification_remove_from_heat_body)
            )
        }
        CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
            CookingServiceNotificationUIModel(
                cookingEvent,
                app.getString(R.string.thermometer_notification_overheating_title, thermometerName),
                app.getString(R.string.thermometer_notification_overheating_body)
            )
        }
        CookingEventType.FLIP_MEAT -> {
            CookingServiceNotificationUIModel(
                cookingEvent,
                app.getString(R.string.thermometer_notification_flip_title, thermometerName),
                app.getString(R.string.thermometer_notification_flip_body)
            )
        }
        CookingEventType.DISCONNECTED -> {
            CookingServiceNotificationUIModel(
                cookingEvent,
                app.getString(R.string.thermometer_notification_disconnected_title, thermometerName),
                app.getString(R.string.thermometer_notification_disconnected_body)
            )
        }
        else -> {
            // Any other event during cooking, such as UNKNOWN or COOKING_TOO_SLOW, shows the
            // ready-to-cook string as both title and body. It still carries the original event
            // type.
            CookingServiceNotificationUIModel(
                cookingEvent,
                app.getString(R.string.ready_to_cook),
                app.getString(R.string.ready_to_cook)
            )
        }
    }
}
