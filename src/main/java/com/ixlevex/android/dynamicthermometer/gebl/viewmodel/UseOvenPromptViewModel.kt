/*
 * Handles the prompt asking whether to cook with an oven. Construction starts loading the
 * repeater's thermometer. The result goes into a lateinit field, and load errors are swallowed, so
 * that field may never be set. onOkClicked skips oven selection when exactly one connected
 * appliance exists. It logs analytics and passes that appliance's thingId with the same
 * repeaterId. onNoClicked sends whole-turkey cuts to cooking tips and everything else to the
 * insertion guide. Both methods check that the thermometer has loaded before using it.
 */
package com.ixlevex.android.dynamicthermometer.gebl.viewmodel

import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics

class UseOvenPromptViewModel(
	private val geblRepository: GeblRepository,
	thermometerRepo: ThermometerRepo,
	val ovenPrecookData: OvenPrecookData
) : ViewModel() {

	val navigateToSelectOvenModeTemperature = SingleLiveEvent<OvenPrecookData>()
	val navigateToSelectOven = SingleLiveEvent<Void>()
	val navigateToCookingTips = SingleLiveEvent<Void>()
	val navigateToInsertionGuide = SingleLiveEvent<Void>()

	// Set asynchronously once the repeater's thermometer has been loaded
	private lateinit var thermometer: Thermometer

	/**
	 * The load runs as soon as the ViewModel is built. onErrorComplete turns a failure into plain
	 * completion, leaving thermometer uninitialized without any error.
	 */
	private val loadDisposable =
		thermometerRepo
			.loadThermometer(ovenPrecookData.repeaterId)
			.doOnSuccess { thermometer = it }
			.ignoreElement()
			.onErrorComplete()
			.subscribe()

	override fun onCleared() {
		// Disposing stops a late load result from being assigned after the ViewModel is cleared.
		loadDisposable.dispose()
		super.onCleared()
	}

	fun onOkClicked() {
		val connectedWhirlpoolAppliances =
			geblRepository.getConnectedWhirlpoolAppliances()

		// Both zero and two or more appliances lead to the oven selection screen.
		if (connectedWhirlpoolAppliances.size == 1) {
			trackThermometerCookSelectOven(
				thingId = connectedWhirlpoolAppliances.first().thingId
			)

			navigateToSelectOvenModeTemperature.value =
				OvenPrecookData(
					connectedWhirlpoolAppliances.first().thingId,
					ovenPrecookData.repeaterId
				)
		} else {
			navigateToSelectOven.call()
		}
	}

	fun onNoClicked() {
		// The match is a case-insensitive substring, so a cut type "Smoked WHOLE TURKEY" also
		// matches. If the load hasn't finished, the check goes to the insertion guide.
		if (
			::thermometer.isInitialized &&
			thermometer
				.cutType
				.contains("Whole Turkey", ignoreCase = true)
		) {
			navigateToCookingTips.call()
		} else {
			navigateToInsertionGuide.call()
		}
	}

	private fun trackThermometerCookSelectOven(thingId: String) {
		// Without a loaded thermometer, tracking is skipped, but navigation in onOkClicked still
		// proceeds.
		if (!::thermometer.isInitialized) return
		// The unit name is null when getUnit returns null for that thingId.
		ThermometerAnalytics.trackThermometerCookSelectOven(
			thermometer,
			thingId,
			geblRepository.getUnit(thingId)?.name
		)
	}
}
