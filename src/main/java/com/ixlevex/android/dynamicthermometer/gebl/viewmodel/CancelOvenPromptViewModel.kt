/*
 * Stops the oven named by the precook data's thingId when the user confirms, and reports the
 * outcome to the UI. onOkClicked subscribes to stopOven with results delivered on the main thread.
 * On subscribe, state becomes InProgress; on error it becomes Failed; on completion
 * navigateToConnectedKitchen fires once. Each subscription is held in disposables until onCleared
 * clears it.
 */
package com.ixlevex.android.dynamicthermometer.gebl.viewmodel

import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.gebl.state.CancelOvenPromptState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class CancelOvenPromptViewModel(
	private val geblRepository: GeblRepository,
	private val ovenPrecookData: OvenPrecookData
) : ViewModel() {

	val navigateToConnectedKitchen = SingleLiveEvent<Void>()

	private val disposables = CompositeDisposable()

	val state = NonNullLiveData<CancelOvenPromptState>(
		CancelOvenPromptState.Idle
	)

	fun onOkClicked() {
		disposables.add(
			geblRepository
				.stopOven(ovenPrecookData.thingId)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe {
					// A fresh InProgress instance is set on each click, so repeated taps each post
					// a new value.
					state.value = CancelOvenPromptState.InProgress()
				}
				.doOnError {
					state.value = CancelOvenPromptState.Failed()
				}
				.subscribeBy(
					onComplete = {
						navigateToConnectedKitchen.call()
					}
				)
		)
	}

	override fun onCleared() {
		super.onCleared()
		// Clearing disposes any pending stopOven, so no state or navigation update arrives after
		// the ViewModel is gone.
		disposables.clear()
	}
}
