/*
 * Loads the cut type options for one cook and, when a cut is picked, saves that choice to the
 * thermometer repository before telling the fragment. The init block fills the inherited cutTypes
 * list. onCutTypeClicked runs the repository writes, and once they all finish it sets
 * cutTypeClicked on the main thread and sends an analytics event. Every subscription goes into one
 * CompositeDisposable, which onCleared clears.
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
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel for the cut type selection bottom sheet. It is a [SelectCutTypeViewModel] (the type the
 * sheet's layout binds) whose cut type click reports the cut instead of navigating.
 */
class CutTypeSelectBottomSheetViewModel(
    val cookName: String,
    private val thermometerRepo: ThermometerRepo,
    geblRepository: GeblRepository,
    cookOptionRepository: CookOptionRepository,
    val repeaterId: String
) : SelectCutTypeViewModel(thermometerRepo, geblRepository, cookOptionRepository, OvenPrecookData("", repeaterId)),
    OnCutTypeClickListener {

    /**
     * This is set only after all repository writes for the chosen cut have completed, and the
     * fragment observes it to navigate.
     */
    val cutTypeClicked = SingleLiveEvent<CutType>()

    private val disposables = CompositeDisposable()

    init {
        // The options are read on the io scheduler and delivered on the main thread, so
        // cutTypes.value is assigned on the main thread.
        val cutTypesDisposable = cookOptionRepository.loadLocalCutTypeOptions(cookName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { types -> cutTypes.value = types }

        disposables.add(cutTypesDisposable)
    }

    override fun onCutTypeClicked(cutType: CutType) {
        // The three writes are merged, so they run concurrently, and the subscribe callback fires
        // once after all of them complete.
        val updateDisposable = thermometerRepo.updateCutType(repeaterId, cutType.name)
            .mergeWith(
                CompletableSource { emitter ->
                    val eta = cutType.etaParametersOverride?.initialDisplayDelay
                    if (eta != null) {
                        thermometerRepo.updateETADisplayInitialDelay(repeaterId, eta).subscribe(emitter)
                    } else {
                        emitter.onComplete()
                    }
                }
            )
            .mergeWith(thermometerRepo.updateRemainingRestTime(repeaterId, cutType.restTimeSeconds))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                cutTypeClicked.value = cutType
                trackCookSelectCut(cutType)
            }

        disposables.add(updateDisposable)
    }

    private fun trackCookSelectCut(cutType: CutType) {
        // There is no observeOn here because the result only feeds analytics and touches no view
        // state.
        val trackDisposable = thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .subscribe { thermometer, _ ->
                ThermometerAnalytics.trackCookSelectCut(AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT, cutType.name, thermometer)
            }

        disposables.add(trackDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes of pending loads and writes so that no callback reaches this model after it is
        // cleared.
        disposables.clear()
    }
}
