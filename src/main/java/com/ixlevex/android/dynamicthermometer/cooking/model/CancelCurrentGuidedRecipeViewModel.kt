/*
 * Backs the prompt shown while a guided recipe is running, turning the user's choice into events
 * and analytics. Creating the ViewModel logs a prompt view. Cancelling logs a click and emits one
 * MakeModeFlags for each active cooking instance, while keeping cooking or closing signals
 * onKeepCookingClicked. Every analytics call first loads the thermometers and uses the first one,
 * if any, to build the super properties sent with the event.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.MakeItModeRepo
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.feature.recipe.MakeModeFlags
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptAction
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptName
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties

class CancelCurrentGuidedRecipeViewModel(
    private val thermometerRepo: ThermometerRepo,
    private val makeItModeRepo: MakeItModeRepo
) : ViewModel() {

    private val TAG: String = "CancelCurrentGuidedRecipeDialogFragment"

    /**
     * Called when cancel current make it mode is clicked.
     */
    val onCancelMakeItModeClicked: SingleLiveEvent<MakeModeFlags> = SingleLiveEvent()

    /**
     * Called when keep cooking is clicked or the dialog is closed.
     */
    val onKeepCookingClicked: SingleLiveEvent<Void?> = SingleLiveEvent<Void?>()

    init {
        // The prompt view is tracked once per ViewModel instance, at construction.
        trackWithSuperProperties(this::trackPromptView)
    }

    fun onCancelMakeItMode() {
        trackWithSuperProperties {
           trackPromptClick(ThermometerPromptAction.GUIDED_RECIPE_CANCEL, it)
        }
        // With no active instances, nothing is emitted and only the click is tracked. With two
        // instances, for example, two flag objects are set in turn, and each carries
        // connectedCookingRecipesNo = 2.
        val cookingInstances = makeItModeRepo.getActiveInstances()
        for (cookingInstance in cookingInstances) {
            val makeModeFlags = MakeModeFlags(
                false, //launchedFromHome
                false, //panelMissing
                true, //cancelCurrentGuidedRecipe
                cookingInstance.recipeId,
                cookingInstance.thingId
            )
            makeModeFlags.isIgnoreExtendRecipe = true
            makeModeFlags.applianceName = cookingInstance.selectedAppliance.name
            makeModeFlags.recipeJson = cookingInstance.recipeJson
            makeModeFlags.connectedCookingRecipesNo = cookingInstances.size
            onCancelMakeItModeClicked.value = makeModeFlags
        }
    }

    fun onKeepCooking() {
        trackWithSuperProperties {
            trackPromptClick(ThermometerPromptAction.GUIDED_RECIPE_CONTINUE, it)
        }
        onKeepCookingClicked.call()
    }

    /**
     * Unlike onKeepCooking, closing records no click event before it signals keep cooking.
     */
    fun onClose() {
        onKeepCookingClicked.call()
    }

    /**
     * Both tracking helpers share the prompt type and name. They differ only in the event type
     * and, for clicks, the chosen action.
     */
    private fun trackPromptView(thermometerSuperProperties: ThermometerSuperProperties) {
        val eventData = ThermometerPromptViewEvent.MixpanelEventData(
            AnalyticsConstants.PromptType.THERMOMETER,
            ThermometerPromptName.GUIDED_RECIPE_RUNNING_ALERT
        )
        ThermometerAnalytics.trackPromptView(
            AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
            thermometerSuperProperties,
            eventData
        )
    }

    private fun trackPromptClick(thermometerPromptAction: ThermometerPromptAction, thermometerSuperProperties: ThermometerSuperProperties) {
        val eventData = ThermometerPromptClickEvent.MixpanelEventData(
            AnalyticsConstants.PromptType.THERMOMETER,
            ThermometerPromptName.GUIDED_RECIPE_RUNNING_ALERT,
            thermometerPromptAction
        )
        ThermometerAnalytics.trackPromptClick(
            AnalyticsConstants.ViewType.CONNECTED_KITCHEN,
            thermometerSuperProperties,
            eventData
        )
    }

    private fun trackWithSuperProperties(trackFunction: (ThermometerSuperProperties) -> Unit) {
        // The result arrives as a value and error pair. An error is only logged, and tracking
        // still runs with a null thermometer, so events are sent even when loading fails.
        thermometerRepo.loadThermometers().subscribe { thermometers, throwable ->
            if (throwable != null) {
                YLog.debug(TAG, "Error loading thermometer: " + throwable.localizedMessage)
            }
            // Only the first loaded thermometer is used. An empty list also gives null.
            val thermometer = thermometers?.firstOrNull()
            val thermometerSuperProperties =
                ThermometerAnalytics.extractThermometerSuperProperties(
                    thermometer
                )
            trackFunction.invoke(thermometerSuperProperties)
        }
    }
}
