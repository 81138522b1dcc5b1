/*
 * Drives the cook-complete screen for one repeaterId. Construction starts three independent
 * reactive calls: the cook type sets isManualCook, a thermometer load sends a cook-complete
 * analytics event, and the doneness image lookup fills the two image URL LiveData. The cook type
 * and image results are delivered on the main thread. On failure, isManualCook falls back to true
 * and both image URLs to empty strings. A Done tap emits repeaterId through a one-shot event.
 */
package com.ixlevex.android.dynamicthermometer.postcook.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.usecase.GetDonenessImageUrlUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel for Ready to Eat.
 * Handles done button click and emits done click event.
 */
class ReadyToEatViewModel(
    private val thermometerRepo: ThermometerRepo,
    getDonenessImageUrlUseCase: GetDonenessImageUrlUseCase,
    val repeaterId: String,
    cookSessionLocalDataStore: CookSessionLocalDataStore
) : ViewModel() {

    companion object {
        private const val TAG = "ReadyToEatViewModel"
    }

    // Done button click event - emits repeaterId
    val doneClickedEvent = SingleLiveEvent<String>()

    /**
     * Both URLs come from one Pair result: first goes to the current URL, second to the fallback
     * URL.
     */
    val currentDonenessImageUrl = MutableLiveData<String>()
    val fallbackDonenessImageUrl = MutableLiveData<String>()

    // Indicates if cook session is manual
    val isManualCook = MutableLiveData<Boolean>(false)

    /**
     * Holds the cook-type and image-URL subscriptions so onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each call starts its own subscription, and none depends on another's result.
     */
    init {
        getThermometerCookType()
        trackCookComplete(cookSessionLocalDataStore)
        loadDonenessImageUrl(getDonenessImageUrlUseCase)
    }

    private fun loadDonenessImageUrl(getDonenessImageUrlUseCase: GetDonenessImageUrlUseCase) {
        val disposable = getDonenessImageUrlUseCase.getDonenessAndFallbackImageUrl(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Both values are set in the same main-thread callback, so observers see a
                    // matching pair.
                    currentDonenessImageUrl.value = it.first
                    fallbackDonenessImageUrl.value = it.second
                },
                {
                    // An error still sets both to "", so observers receive a value instead of
                    // waiting with none.
                    currentDonenessImageUrl.value = ""
                    fallbackDonenessImageUrl.value = ""
                }
            )
        disposables.add(disposable)
    }

    private fun trackCookComplete(cookSessionLocalDataStore: CookSessionLocalDataStore) {
        // Failures are only logged. On success, the cook screen mode is read when the thermometer
        // arrives and sent with it.
        thermometerRepo.loadThermometer(repeaterId)
            .doOnError { YLog.error(TAG, "Failed to track cook complete: ", it) }
            .doOnSuccess { thermometer ->
                ThermometerAnalytics.trackCookComplete(
                    thermometer,
                    cookSessionLocalDataStore.getCookScreenMode()
                )
            }
            .subscribe()
    }

    private fun getThermometerCookType() {

        // This local name shadows the field, which is why the add below uses this.disposables.
        val disposables = thermometerRepo.getCookType(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { cookType ->
                    isManualCook.value = cookType == CookType.MANUAL
                },
                {
                    // defaulting to true
                    isManualCook.value = true
                }
            )
        this.disposables.add(disposables)
    }

    /**
     * Called when user taps the Done button
     */
    fun onDoneClicked() {
        // The value is repeaterId, so the observer learns which thermometer finished.
        doneClickedEvent.value = repeaterId
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes the pending subscriptions, so their callbacks no longer write to
        // LiveData after the ViewModel is gone.
        disposables.clear()
    }
}
