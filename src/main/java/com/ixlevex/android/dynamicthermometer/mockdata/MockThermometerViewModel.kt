/*
 * Backs a screen that creates or edits a mock thermometer and feeds its values to the UI through
 * LiveData fields. With no repeater id, it builds a new mock thermometer with a random id and
 * persists it. With an id, it loads that thermometer and keeps watching its expert-mode readings.
 * The save actions write the thermometer, a name or computed temperatures, and each one fires
 * finishActivity once its chain ends. Every subscription goes into one CompositeDisposable, which
 * is cleared in onCleared.
 */
package com.ixlevex.android.dynamicthermometer.mockdata

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID

/**
 * A null or blank repeaterId selects the creation path in init. Otherwise it is the id that is
 * loaded, and the id that expert entities are stored under.
 */
class MockThermometerViewModel(
    private val app: Application,
    private val thermometerRepo: ThermometerRepo,
    private val repeaterId: String?,
    @Suppress("MemberVisibilityCanBePrivate") private val thermometerNamingUseCase: ThermometerNamingUseCase
) : AndroidViewModel(app) {

    private val TAG = javaClass.simpleName
    /**
     * Set only by setupThermometerViews. On the load path it stays null until loadThermometer
     * emits, and the expert-data methods read its repeaterId whenever the constructor id is blank.
     */
    val mockThermometer: MutableLiveData<Thermometer> = MutableLiveData()

    val internalTemperature: MutableLiveData<String> = MutableLiveData()
    val ambientTemperature: MutableLiveData<String> = MutableLiveData()

    // expert mode
    val targetTemperature: MutableLiveData<String> = MutableLiveData()

    // flags
    val probeConnected: MutableLiveData<Boolean> = MutableLiveData(false)
    val dockConnected: MutableLiveData<Boolean> = MutableLiveData(false)
    val probeBatteryLevel: MutableLiveData<Int> = MutableLiveData(0)
    val dockBatteryLevel: MutableLiveData<Int> = MutableLiveData(0)

    // signals for activity
    val finishActivity: SingleLiveEvent<Void> = SingleLiveEvent()

    val disposables = CompositeDisposable()

    /**
     * Filled only on the load path, from the newest expert-mode reading, as Fahrenheit text.
     */
    val latestComputedInternalTemperature: MutableLiveData<String> = MutableLiveData()
    val latestComputedAmbientTemperature: MutableLiveData<String> = MutableLiveData()

    init {
        if (repeaterId.isNullOrBlank()) {
            // no repeater given: create and store a new mock thermometer
            val thermometer = Thermometer(
                repeaterId = UUID.randomUUID().toString(),
                internalTemperature = 78.0,
                ambientTemperature = 80,
                repeaterFirmwareVersion = "1.47",
                repeaterName = "mock",
                probeFirmwareVersion = "1.47",
                probeName = "mock",
                repeaterBatteryLevel = 4,
                probeBatteryLevel = 4,
                repeaterConnected = true,
                probeConnected = true
            )
            // This must run before the save below, because that save reads mockThermometer.value!!
            // for the random id that is set here.
            setupThermometerViews(thermometer)

            val disposable = thermometerRepo.saveThermometer(mockThermometer.value!!.repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
            disposables.add(disposable)
        } else {
            var disposable = thermometerRepo.loadThermometer(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { thermometer -> setupThermometerViews(thermometer) },
                    { e -> YLog.error(TAG, "failed to load mock thermomter: ", e) }
                )
            disposables.add(disposable)

            // Each emission carries the whole list, and only its last element is shown. An empty
            // list returns early and leaves both LiveData values unchanged.
            disposable = thermometerRepo.loadExpertModeDataObservable(repeaterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { expertModeList -> //expert items
                    val item = expertModeList.lastOrNull() ?: return@subscribe
                    latestComputedInternalTemperature.value =
                        item.computedInternalTemperature.fahrenheit.toString()

                    // Ambient is optional, so a null ambient keeps the previously shown ambient
                    // value.
                    item.computedAmbientTemperature?.let {
                        latestComputedAmbientTemperature.value = it.fahrenheit.toString()
                    }
                }
            disposables.add(disposable)
        }
    }

    /**
     * Converts the thermometer's fields to the text and flag values that the views bind to. For
     * example, the creation defaults turn internalTemperature 78.0 into "78.0" and
     * ambientTemperature 80 into "80".
     */
    private fun setupThermometerViews(thermometer: Thermometer) {
        mockThermometer.value = thermometer

        internalTemperature.value = thermometer.internalTemperature.toString()
        ambientTemperature.value = thermometer.ambientTemperature.toString()
        // expert
        targetTemperature.value = thermometer.computedTargetTemperature.toString()

        probeConnected.value = thermometer.probeConnected
        dockConnected.value = thermometer.repeaterConnected
        probeBatteryLevel.value = thermometer.probeBatteryLevel
        dockBatteryLevel.value = thermometer.repeaterBatteryLevel
    }

    override fun onCleared() {
        // Disposes every pending load, observer and save started by this ViewModel.
        disposables.clear()
        super.onCleared()
    }

    /**
     * The SDK callback and registration flags change synchronously on the caller's thread, before
     * the save chain starts. The update then runs first, and the optional rename runs after it
     * through andThen.
     */
    fun onSaveSelected(thermometer: Thermometer, unsubscribeSdkData: Boolean, thermometerName: String?) {
        if (unsubscribeSdkData){
            thermometerRepo.unregisterPcpSdkCallBack()
            thermometerRepo.setAllowSDKRegistration(false)
        } else {
            thermometerRepo.registerPcpSdkCallBack()
            thermometerRepo.setAllowSDKRegistration(true)
        }

        val disposable = thermometerRepo.updateThermometer(thermometer)
            .andThen(saveThermometerNameIfNeeded(thermometer.repeaterId, thermometerName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on completion, error or disposal, so the activity is asked to
                // finish even when the save fails.
                finishActivity.call()
            }
            .subscribe(
                { YLog.debug(TAG, "saved mock thermomter: ") },
                { e -> YLog.error(TAG, "failed to save mock thermomter: ", e) }
            )
        disposables.add(disposable)
    }

    private fun saveThermometerNameIfNeeded(
        repeaterId: String,
        thermometerName: String?
    ): Completable {
        // A null name yields an already completed Completable, so the chain still completes. An
        // empty string is not null and is passed on to updateThermometerName.
        return thermometerName?.let {
            thermometerNamingUseCase.updateThermometerName(
                repeaterId,
                it,
                true
            )
        } ?: Completable.complete()
    }

    fun saveExpertData(computedInternal: String, computedAmbient: String, addMockEntities: Boolean) {
        if(addMockEntities) {
            // The mock batch is saved through its own subscription, independent of the single
            // entity saved below, and it fires finishActivity by itself.
            addMockExpertModeEntities()
        }
        // Empty or non-numeric internal input counts as 0. An empty ambient
        // string becomes null instead.
        val cInternal = computedInternal.toIntOrNull() ?: 0
        val cAmbient = if (computedAmbient.isNotEmpty()) computedAmbient.toDouble() else null
        // Internal values of zero or less skip the save completely, so an ambient value is never
        // stored alone. In that case this path fires no finishActivity, unless the mock batch
        // above fired it. For example, ("", "85") saves nothing.
        if (cInternal > 0) {
            //save computed temeperatures
            val expertModeEntity = ExpertModeEntity(
                repeaterId = if (repeaterId.isNullOrBlank()) mockThermometer.value?.repeaterId ?: "" else repeaterId,
                computedInternalTemperature = cInternal,
                computedAmbientTemperature = cAmbient,
                timestamp = System.currentTimeMillis().toDouble()
            )
            saveExpertData(mutableListOf(expertModeEntity))
        }
    }

    fun addMockExpertModeEntities() {
        val mockInternalAmbientList = mutableListOf<ExpertModeEntity>()

        val previousTime = System.currentTimeMillis()
        // The inclusive range produces 59 readings spaced 15000 ms apart from now, covering 58 ×
        // 15 = 870 seconds.
        for (i in 0..58) {
            // Internal rises by one each step, plus a random 1 to 3. For example, i = 0 gives 79
            // to 81 and i = 58 gives 137 to 139.
            val cInternal = i + 78 + listOf(1, 2, 3).shuffled().first()
            // The first six readings (i = 0 to 5) have no ambient value. From i = 6 on, ambient is
            // 120 + i + a random 3 to 6, so i = 6 gives 129.0 to 132.0.
            val cAmbient =
                if (i > 5) {
                    listOf(3, 4, 5, 6).shuffled()
                        .first() + 120 + i.toDouble()
                } else {
                    null
                }

            // The entity uses the constructor id unless it is blank. In that case it uses the
            // created mock's id, or "" if mockThermometer has not been set yet.
            val expertModeEntity = ExpertModeEntity(
                repeaterId = if (repeaterId.isNullOrBlank()) mockThermometer.value?.repeaterId ?: "" else repeaterId,
                computedInternalTemperature = cInternal,
                computedAmbientTemperature = cAmbient,
                timestamp = (previousTime + (i * 15000L)).toDouble()
            )
            mockInternalAmbientList.add(expertModeEntity)
            YLog.debug(TAG, "addMockExpertModeEntities(): expertModeEntity: $expertModeEntity")
        }
        saveExpertData(mockInternalAmbientList)
    }

    private fun saveExpertData(expertModeEntities: List<ExpertModeEntity>) {
        // The whole list is handed to the repository in one call, and finishActivity fires once,
        // whatever the outcome.
        val disposable = thermometerRepo.setMockThermometerTemperatures(expertModeEntities)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                finishActivity.call()
            }
            .subscribe({
                YLog.debug(TAG, "saveExpertData success")
            }, { e ->
                YLog.error(TAG, "saveExpertData error", e)
            })
        disposables.add(disposable)
    }
}
