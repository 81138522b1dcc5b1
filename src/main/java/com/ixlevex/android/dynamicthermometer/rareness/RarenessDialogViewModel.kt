/*
 * Holds the state of the doneness dialog for one repeater and writes the user's choice back. On
 * creation it subscribes to the computed internal and target temperature streams and loads the
 * thermometer once. That load fills the cook name and temperatures and then triggers the local
 * doneness list query, which needs the thermometer's cut type and cook option. onRarenessSelected
 * only records the chosen doneness. onChangeRarenessClicked then reloads the thermometer, writes
 * the waypoints and doneness, logs analytics, clears the cooking-done flag and fires
 * changeRarenessClicked. Every subscription goes into one CompositeDisposable, which onCleared
 * disposes.
 */
package com.ixlevex.android.dynamicthermometer.rareness

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.listener.OnRarenessSelectListener
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class RarenessDialogViewModel(
    temperatureUseCase: TemperatureUseCase,
    private val cookOptionRepository: CookOptionRepository,
    private val thermometerRepo: ThermometerRepo,
    private val cookSessionLocalDataStore: CookSessionLocalDataStore,
    accountRepo: AccountRepo,
    private val repeaterId: String
) :
    ViewModel(), OnRarenessSelectListener {

    private val TAG = "RarenessDialogViewModel"

    /**
     * Both temperatures are always stored in Fahrenheit, and isMetric is exposed separately.
     */
    val internalTemperature = MutableLiveData<Int>()

    val targetTemperature = MutableLiveData<Int>()
    val cookName = MutableLiveData<String>()
    /**
     * Starts as an empty list, so bindings have a value before the local query returns.
     */
    var rareness = MutableLiveData<List<Doneness>>(emptyList())

    /**
     * Read once at construction, so a later change to the measurement setting is not reflected
     * here.
     */
    val isMetric = MutableLiveData<Boolean>(!accountRepo.areMeasurementsImperial())

    var closeClicked = SingleLiveEvent<Void>()

    var changeRarenessClicked = SingleLiveEvent<Void>()

    val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until the view reports a choice. In that case a change click writes no waypoints
     * or doneness but still logs analytics and fires the event.
     */
    private var currentDonenessSelection: Doneness? = null

    init {

        // Stream values arrive on the main thread and can overwrite the values set by the one-time
        // load, in whichever order they come.
        compositeDisposable.add(
            temperatureUseCase.observeComputedInternalTemperature(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { temperature -> internalTemperature.value = temperature.fahrenheit }
        )
        compositeDisposable.add(
            temperatureUseCase.observeComputedTargetTemperature(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { temperature -> targetTemperature.value = temperature.fahrenheit }
        )
        compositeDisposable.add(thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { thermometer: Thermometer ->
                    cookName.setValue(thermometer.cookOption)
                    // Wraps the stored computed values as Fahrenheit temperatures and reads them
                    // back in Fahrenheit.
                    targetTemperature.setValue(
                        Temperature(
                            thermometer.computedTargetTemperature,
                            TemperatureUnit.FAHRENHEIT
                        ).fahrenheit
                    )
                    internalTemperature.setValue(
                        Temperature(
                            thermometer.computedInternalTemperature,
                            TemperatureUnit.FAHRENHEIT
                        ).fahrenheit
                    )
                    // Runs only after a successful load, because the query is keyed by the
                    // thermometer's cut type and cook option.
                    fetchLocalDonenessList(thermometer)
                }
            ) { e: Throwable? ->
                YLog.error(
                    TAG,
                    "loadThermometer with $repeaterId failed: ",
                    e
                )
            })
    }

    /**
     * Reads the current selection at call time. With no selection it completes at once. Otherwise
     * it looks up the cut type whose name matches the thermometer's and falls back to an offset of
     * 0. For example, a 130°F selection with a matching cut offset of 5 writes waypoints with 130
     * and 5. mergeWith runs the waypoint write and the doneness update together, so the result
     * completes only when both complete and fails if either fails.
     */
    private fun setTemperatureWayPoints(thermometer: Thermometer): Completable {
        return currentDonenessSelection?.let {
            val temperatureF = it.temperatureF
            cookOptionRepository.loadCookOption(thermometer.cookOption)
                .flatMapCompletable { cookOption ->
                    val cutTypes = cookOption.cutTypes
                    val offsetTemperature =
                        cutTypes.find { cutType -> cutType.name == thermometer.cutType }?.offsetTemperatureF
                            ?: 0
                    thermometerRepo.setTemperatureWayPoints(
                        thermometer.repeaterId, thermometer.probeId, temperatureF,
                        cookOption.restingDeltaF, thermometer.remainingRestTime, offsetTemperature
                    )
                }.mergeWith(
                    thermometerRepo.updateDoneness(
                        thermometer.repeaterId,
                        it
                    )
                )
        } ?: Completable.complete()
    }

    private fun fetchLocalDonenessList(thermometer: Thermometer) {
        val disposable = cookOptionRepository.loadLocalDonenessOptions(
            thermometer.cutType,
            thermometer.cookOption
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ doneness: List<Doneness> ->
                rareness.setValue(doneness)
            }) { e: Throwable? ->
                YLog.error(
                    TAG,
                    "fetchLocalDonenessList failed: ",
                    e
                )
            }
        // Added to the shared disposable, so a query still pending when the model is cleared is
        // cancelled.
        compositeDisposable.add(disposable)
    }

    fun onCloseClicked() {
        closeClicked.call()
    }

    /**
     * Steps run in sequence: reload, write waypoints and doneness, then log analytics.
     * doOnComplete sits after observeOn, so the flag update and the event run on the main thread.
     * If any step fails, neither runs and the dialog stays open.
     */
    fun onChangeRarenessClicked() {

        val disposable: Disposable = thermometerRepo.loadThermometer(repeaterId).flatMapCompletable {
            setTemperatureWayPoints(it).andThen(trackThermometerCookSetupChanged())
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                cookSessionLocalDataStore.isCookingDone = false
                changeRarenessClicked.call()
            }.subscribe()
        compositeDisposable.add(disposable)
    }

    /**
     * andThen subscribes to this only after the writes complete, so the analytics read a
     * thermometer loaded after them. ignoreElement discards the loaded value.
     */
    private fun trackThermometerCookSetupChanged(): Completable {
        return thermometerRepo.loadThermometer(repeaterId)
            .doOnSuccess { thermometer: Thermometer ->
                ThermometerAnalytics.trackCookSetupChanged(
                    thermometer,
                    cookSessionLocalDataStore.cookScreenMode
                )
            }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }

    override fun onRarenessSelected(doneness: Doneness) {
        // Nothing is persisted here; the selection takes effect only when onChangeRarenessClicked
        // runs.
        currentDonenessSelection = doneness
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every subscription, including a save that is still in progress.
        compositeDisposable.dispose()
    }

}
