/*
 * Drives the screen where a user picks a food or cook option for one thermometer, identified by
 * `repeaterId`, and handles unpairing or deleting that thermometer. Construction starts a load:
 * cached options are shown, remote options are fetched for the probe's model number, then the
 * cached options are read again. A click on an option writes several thermometer settings in
 * parallel, then fires one navigation event, chosen by whether the option is manual and whether an
 * oven is connected. All subscriptions share one `CompositeDisposable`, which `onCleared` empties.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.listener.OnCookOptionClickListener
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel
import com.ixlevex.android.tracking.AnalyticsConstants

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Receives clicks from the option list as its `OnCookOptionClickListener` and reports results to
 * the view only through LiveData and single-shot events.
 */
class SelectCookFoodViewModel(
    app: Application,
    private val thermometerRepo: ThermometerRepo,
    private val cookOptionRepository: CookOptionRepository,
    private val connectionInteractor: ThermometerConnectionInteractor,
    private val geblRepository: GeblRepository,
    val repeaterId: String,
) : AndroidViewModel(app), OnCookOptionClickListener {

    companion object {
        val TAG: String = SelectCookFoodViewModel::class.java.canonicalName
        /**
         * Matched case-insensitively against the clicked option's name to decide whether the
         * oven-related routing applies.
         */
        const val MANUAL = "MANUAL"
    }


    val applianceImage = R.drawable.img_thermometer_large
    /**
     * Written with `postValue`, so it can be filled from whatever thread the repository emits on.
     */
    val cookOptionUiModels = MutableLiveData<List<CookOptionUiModel>>()
    val navigateToCutTypeSelectionScreen: SingleLiveEvent<OvenPrecookData> = SingleLiveEvent()
    val navigateToAssistedInsertionScreen: SingleLiveEvent<OvenPrecookData> = SingleLiveEvent()
    val navigateToCookMode: SingleLiveEvent<OvenPrecookData> = SingleLiveEvent()
    val showUseOvenPrompt: SingleLiveEvent<OvenPrecookData> = SingleLiveEvent()
    val thermometerDeleted = SingleLiveEvent<Void>()
    val startUnpairThermometerReceiver = SingleLiveEvent<String>()
    val enableBluetoothEvent = SingleLiveEvent<Void>()
    val showLoading = MutableLiveData(false)
    /**
     * Set at the start of a click, before the repository writes for that option have finished.
     */
    val selectedCookOption: MutableLiveData<CookOptionUiModel> = MutableLiveData()
    /**
     * Collects every subscription this class starts, including those from delete and unpair, so
     * `onCleared` can dispose them together.
     */
    private val disposables = CompositeDisposable()

    init {
        // Runs at construction, so options begin loading before the view observes anything.
        load()
    }

    private fun load() {
        // Steps run one after another: cached options reach the UI first, the remote fetch
        // follows, and the local source is then read again to publish whatever is stored after the
        // fetch.
        disposables.add(
            setLocalCookOptions()
                .andThen(fetchRemoteData())
                .andThen(setLocalCookOptions())
                .subscribe()
        )
    }

    private fun setLocalCookOptions(): Completable {
        return cookOptionRepository.loadLocalCookOptions()
            .map { cookOptionEntityList ->
                cookOptionEntityList.map {
                    // Each stored entity becomes a UI model holding its name, photo, resting delta
                    // and the initial ETA display delay taken from its ETA parameters.
                    CookOptionUiModel(
                        it.name,
                        it.resizableBasePhoto,
                        it.restingDeltaF,
                        it.etaParameters.initialDisplayDelay
                    )
                }
            }
            .doOnSuccess(cookOptionUiModels::postValue)
            .ignoreElement()
    }

    private fun fetchRemoteData(): Completable {
        // If the thermometer cannot be loaded, the model number falls back to an empty string, so
        // the remote option load still runs instead of the whole chain failing.
        return thermometerRepo.loadThermometer(repeaterId)
            .map { it.probeModelNumber }
            .onErrorResumeNext { Single.just("") }
            .flatMapCompletable { modelNumber ->
                cookOptionRepository.loadRemoteCookOptions(modelNumber)
            }

    }

    override fun onCookOptionClicked(cookOptionUiModel: CookOptionUiModel) {
        with(selectedCookOption) { value = cookOptionUiModel }
        val cookOptionName = cookOptionUiModel.name
        // Cook type comes from `isManualCook()`, while routing afterwards compares the name with
        // `MANUAL`; the two checks are separate.
        val cookType = if (cookOptionUiModel.isManualCook()) CookType.MANUAL else CookType.ASSISTED
        val foodType = FoodType.mapToEnum(cookOptionName)
        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .doOnSuccess { thermometer ->
                    ThermometerAnalytics.trackCookSelectFood(
                        AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT,
                        cookType,
                        foodType,
                        thermometer
                    )
                }
                .flatMapCompletable { thermometer ->
                    Completable.mergeArray(
                        thermometerRepo.updateCookOption(thermometer.repeaterId, cookOptionName),
                        thermometerRepo.updateRestingDeltaF(
                            thermometer.repeaterId,
                            cookOptionUiModel.restingDeltaF
                        ),
                        thermometerRepo.updateETADisplayInitialDelay(
                            thermometer.repeaterId,
                            cookOptionUiModel.etaInitialDisplayDelay
                        ),
                        thermometerRepo.clearInitialInternalTemperature(thermometer.repeaterId),
                        thermometerRepo.resetTargetTemperature(thermometer.repeaterId),
                        thermometerRepo.updateCookType(
                            thermometer.repeaterId,
                            cookType
                        ),
                        thermometerRepo.updateFoodType(thermometer.repeaterId, foodType),
                        thermometerRepo.updateCutType(thermometer.repeaterId, "")
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread, and only after all the writes above have completed,
                    // so the next screen reads the updated settings.
                    handleCookOptionUpdated(cookOptionUiModel)
                }
        )
    }

    /**
     * Non-manual options such as a named food go to cut-type selection. A manual option goes to
     * the oven lookup only when the user is authenticated and at least one appliance is connected.
     * Otherwise it goes to assisted insertion.
     */
    private fun handleCookOptionUpdated(cookOptionUiModel: CookOptionUiModel) {
        val ovenPrecookData = OvenPrecookData("", repeaterId)
        if (cookOptionUiModel.name.equals(MANUAL, true)) {
            if (geblRepository.isWhirlpoolAuthenticated() && geblRepository.getConnectedWhirlpoolAppliances()
                    .isNotEmpty()
            ) {
                getThermometerOven()
            } else {
                navigateToAssistedInsertionScreen.setValue(ovenPrecookData)
            }
        } else {
            navigateToCutTypeSelectionScreen.setValue(ovenPrecookData)
        }
    }

    private fun getThermometerOven() {
        // Only the first emission is used. An error, or a stream that completes without emitting,
        // which `firstOrError` turns into an error, shows the use-oven prompt instead.
        geblRepository.getThermometerOvenObservable(repeaterId).firstOrError()
            .map { OvenPrecookData(it.thingId, it.repeaterId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { navigateToCookMode.setValue(it) }
            .doOnError {
                showUseOvenPrompt.setValue(OvenPrecookData("", repeaterId))
            }
            .subscribeBy()
            .also { disposables.add(it) }
    }

    /**
     * The parameter shadows the `repeaterId` property. Completion stops connection updates for
     * that id, hides the loader and fires `thermometerDeleted`.
     */
    fun deleteThermometer(repeaterId: String) {
        thermometerRepo.deleteThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                connectionInteractor.unsubscribeConnectionStatusForRepeater(repeaterId)
                showLoading.value = false
                thermometerDeleted.call()
            }
            .also { disposables.add(it) }
    }

    fun unpairThermometerIfNeeded(repeaterId: String) {
        // Shown before the load. The Bluetooth-off branch hides it, and the delete paths hide it
        // once deletion completes.
        showLoading.value = true
        thermometerRepo.loadThermometer(repeaterId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { thermometer ->
                    if (!BluetoothInteractor.isBluetoothEnabled()) {
                        enableBluetoothEvent.call()
                        showLoading.value = false
                    } else if (!thermometer.isMultipairingSupported) {
                        // Without multipairing support, the receiver is started for this id before
                        // unpairing, and no deletion happens in this method.
                        startUnpairThermometerReceiver.value = repeaterId
                        BluetoothInteractor.unpairDevice(repeaterId)
                    } else {
                        BluetoothInteractor.unpairDevice(repeaterId)
                        deleteThermometer(repeaterId)
                    }
                },
                {
                    YLog.error(TAG, "Fail to unpair thermometer: ", it)
                    // A failed load is logged, and the thermometer is still deleted locally.
                    deleteThermometer(repeaterId)
                }
            )
            .also { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // `clear` disposes every pending subscription but leaves the container usable.
        disposables.clear()
    }
}
