/*
 * Ties analytics subscriptions to a lifecycle. Once registered as a lifecycle observer, each
 * resume starts SDK-status and scanned-device tracking, and each pause disposes both. The
 * repository and interactor return the disposables, so this class only holds and releases them. It
 * also stores the first view's top margin for the layout and exposes a back-press event.
 */
package com.ixlevex.android.dynamicthermometer.connect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.tracking.AnalyticsConstants
import io.reactivex.disposables.Disposable

class ConnectViewModel(
        val thermometerRepo: ThermometerRepo,
        val connectionInteractor: ThermometerConnectionInteractor
) : ViewModel(), LifecycleObserver {

	private var scanningTracingDisposable: Disposable? = null
	private var sdkStatusTrackingDisposable: Disposable? = null

	val onBackPressed = SingleLiveEvent<Void>()

	val firstViewMarginTop: MutableLiveData<Int> = MutableLiveData(0)


	fun handleFirstViewMarginTop(marginTopOfFirstView: Int) {
		firstViewMarginTop.value = marginTopOfFirstView
	}

	/**
	 * Runs only if this view model is added as an observer to a lifecycle. Each resume replaces
	 * both fields with new subscriptions.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	fun onResume() {
		subscribeSDKStatusTracking()
		subscribeScannedDocksTracking()
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	fun onPause() {
		// Both fields are null before the first resume, hence the null-checked calls.
		sdkStatusTrackingDisposable?.dispose()
		scanningTracingDisposable?.dispose()
	}

	private fun subscribeSDKStatusTracking() {
		sdkStatusTrackingDisposable =
				thermometerRepo.subscribeSDKOperationsStatus(AnalyticsConstants.ViewType.CONNECT_TOOL)
	}

	private fun subscribeScannedDocksTracking() {
		scanningTracingDisposable =
				connectionInteractor.observeScannedDevices(AnalyticsConstants.ViewType.CONNECTED_KITCHEN)
	}
}
