/*
 * Drives a screen that offers to turn off the oven linked to a thermometer's repeater once cooking
 * or resting ends. Each resume tries an automatic stop, when the oven record asks for one, and
 * loads the thermometer's name. The user's turn-off and continue actions are ignored while a stop
 * is running. Every stop goes through stopOven, which moves the shared state LiveData to a
 * progress state and then to the initial or failed state. The timerCanceled flag picks between the
 * cooking and resting variant of each state.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.cooking.state.TurnOffOvenState
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * timerCanceled is fixed for the ViewModel's lifetime; true selects CookingComplete,
 * CompleteInProgress and CompleteFailed, false the resting equivalents.
 */
class TurnOffOvenViewModel(
    private val repeaterId: String,
    private val timerCanceled: Boolean,
    private val thermometerRepo: ThermometerRepo,
    private val geblRepository: GeblRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Fired after a successful stop, and also on the manual path when no oven record can be read.
     */
    val ovenTurnedOff = SingleLiveEvent<Void>()

    val ovenContinue = SingleLiveEvent<Void>()

    val thingName: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Starts at the complete state for the flag, and stopOven later returns it there after a
     * successful stop.
     */
    val state = NonNullLiveData(getInitialState())

    val showTurnOffOvenDialog = SingleLiveEvent<TurnOffOvenData>()

    val skipTurnOffOvenDialog = SingleLiveEvent<TurnOffOvenData>()

    private val disposables = CompositeDisposable()

    /**
     * Runs on every resume, so the automatic stop is tried again each time the screen returns.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        stopOvenAutomatically()
        loadThermometer()
    }

    fun onTurnOffClicked() {
        // Blocking both in-progress states keeps a second stop request from starting while one is
        // running.
        if (state.value !is TurnOffOvenState.RestingInProgress &&
            state.value !is TurnOffOvenState.CompleteInProgress
        ) {
            stopOvenManually()
        }
    }

    fun onContinueClicked() {
        if (state.value !is TurnOffOvenState.RestingInProgress &&
            state.value !is TurnOffOvenState.CompleteInProgress
        ) {
            ovenContinue.call()
        }
    }

    /**
     * Shows the turn-off-oven dialog when an oven is found for the repeater, otherwise skips it.
     */
    fun checkThermometerOven(
        repeaterId: String,
        startResting: Boolean,
        thermometerName: String = ""
    ) {
        // Only the first oven emitted is used; an error or a stream that completes empty goes to
        // onError, which skips the dialog. Here the lookup uses the repeaterId argument, not the
        // constructor's.
        disposables.add(
            geblRepository.getThermometerOvenObservable(repeaterId)
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        showTurnOffOvenDialog.value =
                            TurnOffOvenData(
                                repeaterId,
                                startResting,
                                thermometerName
                            )
                    },
                    onError = {
                        skipTurnOffOvenDialog.value =
                            TurnOffOvenData(
                                repeaterId,
                                startResting,
                                thermometerName
                            )
                    }
                )
        )
    }

    private fun stopOvenAutomatically() {
        // The filter turns the result into a Maybe, so when turnOff is false no stop is sent and
        // the state stays unchanged; errors are only logged.
        disposables.add(
            geblRepository.getThermometerOvenObservable(repeaterId)
                .firstOrError()
                .filter { it.turnOff }
                .flatMapCompletable { stopOven(it.thingId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { YLog.error(TAG, it.localizedMessage) }
                )
        )
    }

    private fun stopOvenManually() {
        // A failed oven lookup still fires ovenTurnedOff, so the screen moves on even without an
        // oven; errors from the stop itself only set the failed state and are logged.
        disposables.add(
            geblRepository.getThermometerOvenObservable(repeaterId)
                .firstOrError()
                .doOnError { ovenTurnedOff.call() }
                .flatMapCompletable { stopOven(it.thingId) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { YLog.error(TAG, it.localizedMessage) }
                )
        )
    }

    private fun stopOven(thingId: String): Completable {
        // The progress state is posted when the request is subscribed, before it runs; postValue
        // queues each update for the main thread whatever thread emits it.
        return geblRepository.stopOven(thingId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { state.postValue(getProgressState()) }
            .doOnError { state.postValue(getFailedState()) }
            .doOnComplete {
                state.postValue(getInitialState())
                // The state is reset before the event fires, so the buttons work again if the
                // screen stays open.
                ovenTurnedOff.call()
            }
    }

    private fun loadThermometer() {
        // thingName is set only on success; a failed load is logged and leaves the name unset.
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { YLog.error(TAG, it.localizedMessage) },
                    onSuccess = {
                        thingName.value = it.thermometerName
                    }
                )
        )
    }

    private fun getInitialState(): TurnOffOvenState =
        if (timerCanceled) TurnOffOvenState.CookingComplete()
        else TurnOffOvenState.RestingComplete

    private fun getProgressState(): TurnOffOvenState =
        if (timerCanceled) TurnOffOvenState.CompleteInProgress()
        else TurnOffOvenState.RestingInProgress()

    private fun getFailedState(): TurnOffOvenState =
        if (timerCanceled) TurnOffOvenState.CompleteFailed()
        else TurnOffOvenState.RestingFailed()

    companion object {

        private const val TAG = "TurnOffOvenViewModel"
    }
}
