/*
 * Drives the cook-option screen for one repeater. On creation it publishes the locally stored cook
 * options, fetches remote options for the thermometer's probe model number, and then publishes the
 * local list again. Clicking an option derives a cook type and food type from the option name,
 * records analytics, writes every cook setting for that thermometer in parallel, and then emits
 * the clicked option. Unpairing loads the thermometer and then does one of three things: it asks
 * for Bluetooth to be enabled, it starts the unpair receiver, or it unpairs and deletes. All
 * subscriptions share one CompositeDisposable, which onCleared clears.
 */
package com.ixlevex.android.dynamicthermometer.cooking.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.listener.OnCookOptionClickListener
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel
import com.ixlevex.android.tracking.AnalyticsConstants
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

class CookSelectViewModel(
    private val thermometerRepo: ThermometerRepo,
    private val cookOptionRepository: CookOptionRepository,
    val repeaterId: String
) : ViewModel(), OnCookOptionClickListener {

    /**
     * String and drawable resource ids for the screen title and the appliance image.
     */
    val name: Int = R.string.smart_thermometer
    val applianceImage: Int = R.drawable.img_thermometer_large

    val cookOptionUiModels: MutableLiveData<List<CookOptionUiModel>> = MutableLiveData()
    val cookOptionClicked: SingleLiveEvent<CookOptionUiModel> = SingleLiveEvent()
    val thermometerDeleted: SingleLiveEvent<Void> = SingleLiveEvent()
    val startUnpairThermometerReceiver: SingleLiveEvent<String> = SingleLiveEvent()
    val enableBluetoothEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val showLoading = MutableLiveData(false)

    private val disposables = CompositeDisposable()

    init {
        load()
    }

    /**
     * Local options are posted first so the list can show before the remote call finishes. andThen
     * runs the second local load only after fetchRemoteData completes, and if either earlier step
     * errors, the later ones don't run.
     */
    private fun load() {
        disposables.add(
            setLocalCookOptions()
                .andThen(fetchRemoteData())
                .andThen(setLocalCookOptions())
                .subscribe()
        )
    }

    /**
     * Each stored option becomes a UI model holding its name, photo, resting delta and initial ETA
     * display delay. postValue is used because this chain sets no observeOn, so the success
     * callback may run off the main thread.
     */
    private fun setLocalCookOptions(): Completable {
        return cookOptionRepository.loadLocalCookOptions()
            .map { cookOptionsList ->
                cookOptionsList.map {
                    return@map CookOptionUiModel(
                        it.name,
                        it.resizableBasePhoto,
                        it.restingDeltaF,
                        it.etaParameters.initialDisplayDelay
                    )
                }
            }
            .doOnSuccess { cookOptionUiModels.postValue(it) }
            .ignoreElement()
    }

    /**
     * Any error while loading the thermometer is replaced with an empty model number, so the
     * remote options are still requested instead of the whole load chain failing.
     */
    private fun fetchRemoteData(): Completable {
        return thermometerRepo.loadThermometer(repeaterId)
            .map { thermometer -> thermometer.probeModelNumber }
            .onErrorResumeNext(Function<Throwable, SingleSource<out String>> { Single.just("") })
            .flatMapCompletable { probeModelNumber ->
                cookOptionRepository.loadRemoteCookOptions(probeModelNumber)
            }
    }

    override fun onCookOptionClicked(cookOptionUiModel: CookOptionUiModel) {
        // The name is compared with MANUAL ignoring case: "manual" or "Manual" gives
        // CookType.MANUAL, and any other name gives ASSISTED.
        val cookType = if (MANUAL.equals(cookOptionUiModel.name, ignoreCase = true)) {
            CookType.MANUAL
        } else {
            CookType.ASSISTED
        }
        val foodType = FoodType.mapToEnum(cookOptionUiModel.name)

        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .flatMapCompletable {
                    // Analytics is recorded when the thermometer arrives, before the settings
                    // writes below are subscribed.
                    ThermometerAnalytics.trackCookSelectFood(
                        AnalyticsConstants.ViewType.THERMOMETER_COOK_SELECT,
                        cookType,
                        foodType,
                        it
                    )
                    // mergeArray subscribes to all eight writes at once with no order among them.
                    // It completes only when every write has completed, and it fails if any write
                    // fails. The target temperature, the initial internal temperature and the cut
                    // type are reset for the new option.
                    Completable.mergeArray(
                        thermometerRepo.updateCookOption(
                            it.repeaterId,
                            cookOptionUiModel.name
                        ),
                        thermometerRepo.updateRestingDeltaF(
                            it.repeaterId,
                            cookOptionUiModel.restingDeltaF
                        ),
                        thermometerRepo.updateETADisplayInitialDelay(
                            it.repeaterId,
                            cookOptionUiModel.etaInitialDisplayDelay
                        ),
                        thermometerRepo.clearInitialInternalTemperature(
                            it.repeaterId
                        ),
                        thermometerRepo.resetTargetTemperature(
                            it.repeaterId
                        ),
                        thermometerRepo.updateCookType(it.repeaterId, cookType),
                        thermometerRepo.updateFoodType(
                            it.repeaterId, foodType
                        ),
                        thermometerRepo.updateCutType(
                            it.repeaterId,
                            ""
                        )
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    // observeOn(mainThread) puts this callback on the main thread, so the value is
                    // set directly rather than posted.
                    cookOptionClicked.value = cookOptionUiModel

                }
        )
    }

    /**
     * Clears the loader that unpairThermometerIfNeeded switched on, and only after the delete
     * completes.
     */
    fun deleteThermometer(repeaterId: String) {
        disposables.add(
            thermometerRepo.deleteThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //stopping loader after receiving the result
                    showLoading.value = false

                    thermometerDeleted.call()
                }
        )
    }

    /**
     * Unpairs/forgets the given thermometer's bluetooth device, if needed.
     *
     * Some android devices support "multipairing" which allows an android device to be paired with multiple
     * devices at a time.
     *
     * If multipairing is not supported, the unpair receiver is started and the device is unpaired;
     * otherwise the device is unpaired and the thermometer deleted right away.
     */
    fun unpairThermometerIfNeeded(repeaterId: String) {

        // setValue only works on the main thread, so this method has to be called from the main
        // thread.
        showLoading.value = true

        disposables.add(
            thermometerRepo.loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermometer: Thermometer? ->
                    if (thermometer != null) {
                        // With Bluetooth off, nothing is unpaired or deleted. The loader is turned
                        // off and the screen is asked to enable Bluetooth.
                        if (!BluetoothInteractor.isBluetoothEnabled()) {
                            enableBluetoothEvent.call()
                            showLoading.value = false
                        } else if (!thermometer.isMultipairingSupported) {
                            // This branch neither deletes the thermometer nor clears showLoading.
                            // It only hands the repeater id to the unpair receiver and starts the
                            // unpair.
                            startUnpairThermometerReceiver.value = repeaterId
                            BluetoothInteractor.unpairDevice(repeaterId)

                        } else {
                            // With multipairing, unpairing and deleting happen together;
                            // deleteThermometer then clears the loader and signals
                            // thermometerDeleted.
                            BluetoothInteractor.unpairDevice(repeaterId)
                            deleteThermometer(repeaterId)
                        }
                    } else {
                        // With no thermometer loaded, it is deleted without any Bluetooth unpair.
                        deleteThermometer(repeaterId)
                    }
                }
        )

    }

    override fun onCleared() {
        super.onCleared()

        // clear disposes every pending load, write and delete, so their callbacks no longer touch
        // this ViewModel's LiveData.
        disposables.clear()
    }

    companion object {

        val TAG = CookSelectViewModel::class.java.canonicalName
        /**
         * Compared case-insensitively in onCookOptionClicked.
         */
        const val MANUAL = "MANUAL"
    }
}
