/*
 * Confirms and sends an oven configuration update, driving button text, a busy flag and one-shot
 * events. The init block shows the capitalized cook mode name. On OK, the oven must be online and
 * then remote-enabled; each failed check fires its own alert, and no request is sent. Otherwise
 * updateOven's completion becomes a RequestStateModel stream: inProgress first, then exactly one
 * of success or failure. The observer mirrors inProgress, swaps the okText resource, and either
 * navigates to the insertion guide or logs and shows the failure toast.
 */
package com.ixlevex.android.dynamicthermometer.gebl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.RequestStateModel
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.OnErrorNotImplementedException
import java.util.Locale

class UpdateOvenConfigConfirmationViewModel(
	private val geblRepository: GeblRepository,
	val ovenConfigurationData: OvenConfigurationData
) : ViewModel() {

	val selectedModeText = MutableLiveData<String>()
	val inProgress = MutableLiveData(false)
	val navigateToInsertionGuide = SingleLiveEvent<Void>()
	val promptCheckInternetAndPowerAlert = SingleLiveEvent<Void>()
	val promptRemoteEnableAlert = SingleLiveEvent<Void>()
	val showFailedToast = SingleLiveEvent<Void>()

	val okText =
		NonNullLiveData(R.string.update_oven_configuration_confirmation_yes)

	init {
		// capitalize changes only the first character, so "bake" is shown as "Bake".
		selectedModeText.value =
			ovenConfigurationData.cookModeType.modeName.capitalize(Locale.getDefault())
	}

	fun onOkClicked() {
		when {
			// The online check comes first, so an offline oven gets the internet and power alert
			// even if remote control is also disabled.
			!isOvenOnline() -> promptCheckInternetAndPowerAlert.call()
			!isRemoteEnabled() -> promptRemoteEnableAlert.call()
			else -> {
				// andThen emits success only after updateOven completes. onErrorReturn turns an
				// error into a failure item, so the stream still ends normally. startWith places
				// inProgress ahead of either result.
				geblRepository
					.updateOven(ovenConfigurationData)
					.andThen(RequestStateModel.success<Unit>())
					.onErrorReturn {
						RequestStateModel.failure<Unit>(it)
					}
					.observeOn(AndroidSchedulers.mainThread())
					.startWith(RequestStateModel.inProgress<Unit>())
					.subscribe(
						{ state ->
							inProgress.value = state.inProgress

							// Only the second, terminal item has inProgress false, and its success
							// flag picks navigation or the failure path.
							if (!state.inProgress) {
								if (state.success) {
									navigateToInsertionGuide.call()
								} else {
									YLog.error(
										TAG,
										"Failed to update settings: ",
										state.throwable
									)

									okText.value = R.string.oven_prompt_yes_failed
									showFailedToast.call()
								}
							} else {
								// While the request runs, the OK button shows the loading string.
								okText.value =
									R.string.update_oven_configuration_confirmation_loading
							}
						},
						{ throw OnErrorNotImplementedException(it) }
					)
			}
		}
	}

	private fun isOvenOnline() =
		geblRepository.isOvenOnline(ovenConfigurationData.thingId)

	private fun isRemoteEnabled() =
		geblRepository.isRemoteEnabled(ovenConfigurationData.thingId)

	companion object {
		private const val TAG = "UpdateOvenConfigConfirmationViewModel"
	}
}
