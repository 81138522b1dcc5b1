/*
 * Lets the user pick a cut type. At construction it loads the thermometer for the precook
 * repeaterId, looks up the local cut-type options for its cookOption and publishes them in
 * cutTypes. A click writes the cut name, an optional ETA display delay and the rest time to the
 * thermometer repo, then records analytics and picks the next screen. With an authenticated oven
 * account and at least one connected appliance, it looks up the thermometer's oven and emits
 * navigateToCookMode; otherwise whole-turkey cuts go to cooking tips and every other cut goes to
 * insertion assistance.
 */
package com.ixlevex.android.dynamicthermometer.precook.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.feature.thermometer.model.CutType
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.tracking.AnalyticsConstants
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

open class SelectCutTypeViewModel(
    private val thermometerRepo: ThermometerRepo,
    private val geblRepository: GeblRepository,
    cookOptionRepository: CookOptionRepository,
    val ovenPrecookData: OvenPrecookData
) : ViewModel(), OnCutTypeClickListener {

    val cutTypes = MutableLiveData<List<CutType>>()
    val navigateToAssistanceInsertionFragment = SingleLiveEvent<Void>()
    val navigateToCookingTips = SingleLiveEvent<Void>()
    val navigateToCookMode = SingleLiveEvent<OvenPrecookData>()
    val showUseOvenPrompt = SingleLiveEvent<Void>()
    val closeClicked = SingleLiveEvent<Void>()
    private val disposables = CompositeDisposable()

    init {
        // flatMap chains the option lookup onto the loaded thermometer; both run on io, and the
        // list is set on the main thread.
        disposables.add(thermometerRepo.loadThermometer(ovenPrecookData.repeaterId)
            .flatMap { cookOptionRepository.loadLocalCutTypeOptions(it.cookOption) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                cutTypes.value = it
            }
        )
    }

    override fun onCutTypeClicked(cutType: CutType) {
        // mergeWith subscribes to the three updates together and completes only once all of them
        // complete; an error from any one of them means neither tracking nor navigation happens.
        val disposable = thermometerRepo.updateCutType(ovenPrecookData.repeaterId, cutType.name)
            .mergeWith { observer ->
                // Only update ETA display delay if value is present
                val override = cutType.etaParametersOverride?.initialDisplayDelay
                // With no override this source completes at once, so the merge does not wait on
                // it.
                if (override != null) {
                    thermometerRepo.updateETADisplayInitialDelay(ovenPrecookData.repeaterId, override)
                        .subscribe(observer)
                }
                else {
                    observer.onComplete()
                }
            }
            .mergeWith(thermometerRepo.updateRemainingRestTime(ovenPrecookData.repeaterId, cutType.restTimeSeconds))
            .doOnComplete {
                // Tracking starts its own subscription that reloads the thermometer, so it does
                // not hold up navigation.
                trackCookSelectCut(cutType)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                navigateNextScreen(cutType)
            }
        disposables.add(disposable)
    }

    private fun trackCookSelectCut(cutType: CutType) {
        val disposable = thermometerRepo.loadThermometer(ovenPrecookData.repeaterId)
            .doOnSuccess {
                ThermometerAnalytics.trackCookSelectCut(
                    AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT,
                    cutType.name,
                    it
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposables.add(disposable)
    }

    private fun navigateNextScreen(cutType: CutType) {
        // The oven check comes first, so a whole-turkey cut with a connected appliance still goes
        // to the oven lookup. The name match ignores case and accepts substrings, so a name such
        // as "whole turkey breast" would also lead to cooking tips.
        if (geblRepository.isWhirlpoolAuthenticated() && geblRepository.getConnectedWhirlpoolAppliances().isNotEmpty()) {
            getThermometerOven()
        } else if (cutType.name.contains("Whole Turkey", ignoreCase = true)) {
            navigateToCookingTips.call()
        } else {
            navigateToAssistanceInsertionFragment.call()
        }
    }

    private fun getThermometerOven() {
        // firstOrError takes the first oven emitted, and an observable that completes empty
        // becomes an error that shows the oven prompt. copy keeps the other precook fields and
        // replaces only thingId.
        val disposable = geblRepository.getThermometerOvenObservable(ovenPrecookData.repeaterId)
            .firstOrError()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { oven ->
                navigateToCookMode.value = ovenPrecookData.copy(thingId = oven.thingId)
            }
            .doOnError {
                showUseOvenPrompt.call()
            }
            .subscribeBy()
        disposables.add(disposable)
    }

    fun onCloseClicked() {
        closeClicked.call()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
