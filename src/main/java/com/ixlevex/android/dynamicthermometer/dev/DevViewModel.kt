/*
 * Drives a developer settings screen for a thermometer: it shows live dock and probe status,
 * mirrors developer preference switches and forwards button taps to the view as one-shot events.
 * In init it subscribes to the repository for one thermometer, or the first of the list when
 * repeaterId is null, and turns each emission into status strings and flags. Each preference
 * setter updates its in-memory copy and writes the same value to DevPrefLocalDataStore, so both
 * stay in sync. The subscription lives in a CompositeDisposable that onCleared clears.
 */
package com.ixlevex.android.dynamicthermometer.dev

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.test.ThermoAmbientEstTests
import com.ixlevex.android.dynamicthermometer.listener.OnDoneListener
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.wrapper.PcpThermometerApi

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DevViewModel constructor(
    val app: Application,
    val thermometerRepo: ThermometerRepo,
    val connectionInteractor: ThermometerConnectionInteractor,
    pcpThermometerApi: PcpThermometerApi,
    val repeaterId: String?
) : AndroidViewModel(app) {

    /**
     * Holds the repository subscription; clearing it in onCleared stops updates once the ViewModel
     * is discarded.
     */
    private val disposables = CompositeDisposable()

    val dockStatusText = ObservableField("")
    val probeStatusText = ObservableField("")
    val fullRestoreText = ObservableField<String>()
    val dockRestoreText = ObservableField<String>()
    val probeRestoreText = ObservableField<String>()
    val probeModelNumberValid = ObservableField(false)

    /**
     * Each event below is fired by a matching on...Clicked or on... method through call() or
     * setValue, for the view to observe and handle.
     */
    val dismiss = SingleLiveEvent<Void>()
    val requestOTAUpdate = SingleLiveEvent<Int>()
    private val disconnectThermometer = SingleLiveEvent<Void>()
    val dockModelNumberEvent = SingleLiveEvent<Void>()
    val probeModelNumberEvent = SingleLiveEvent<Void>()
    val dockProductionDateEvent = SingleLiveEvent<Void>()
    val probeProductionDateEvent = SingleLiveEvent<Void>()
    val mockThermometerData = SingleLiveEvent<Void>()
    val addMockThermometerClicked = SingleLiveEvent<Void>()

    fun getDismiss(): LiveData<Void> = dismiss

    fun getRequestOTAUpdate(): LiveData<Int> = requestOTAUpdate

    /**
     * Read-only view of the private disconnect event, which onRemoveThermometer fires.
     */
    val removeThermometer: LiveData<Void>
        get() = disconnectThermometer

    var selectedFirmware = ""

    ////////////////////////////////////////
    // Developer Preferences
    ////////////////////////////////////////
    var clientVersion = MutableLiveData("")
    var sdkVersion = ""
    /**
     * Starts as a default Thermometer() until the first repository emission, so unpairThermometer
     * called earlier uses that default's repeaterId.
     */
    val thermo: NonNullLiveData<Thermometer> =
        NonNullLiveData(Thermometer())

    /**
     * The initial values here and below are read from DevPrefLocalDataStore once, at construction;
     * the matching setter methods keep field and store equal afterwards.
     */
    var thermoClientVersionSwitchValue =
        ObservableField(DevPrefLocalDataStore.getInstance().thermometerClientVersionSwitch)
    var thermoSDKVersionSwitchValue =
        ObservableField(DevPrefLocalDataStore.getInstance().thermometerSDKVersionSwitch)
    var thermoOTADevEndpoint = DevPrefLocalDataStore.getInstance().thermometerOtaDevEndpointSwitch
    var thermoLogEtaValue = DevPrefLocalDataStore.getInstance().thermoLogEtaSwitch
    var thermoShowAmbientTemp = DevPrefLocalDataStore.getInstance().thermoShowAmbientTemp
    var thermoComputeAmbientTemp = DevPrefLocalDataStore.getInstance().thermoComputeAmbientTemp
    var thermoTestAmbientTemp = DevPrefLocalDataStore.getInstance().thermoTestAmbientTemp
    var thermoMultiUnitsCookingTemperature =
        DevPrefLocalDataStore.getInstance().thermoMultiUnitsCookingTemperatureEnabled

    /**
     * Saves the typed client version only while the client version switch is on; onNextAction
     * behaves the same as done.
     */
    val clientVersionOnDoneListener = object : OnDoneListener {
        override fun onDoneAction() {
            if (thermoClientVersionSwitchValue.get()!!) {
                // The !! relies on clientVersion having been created with a value and
                // onClientVersionChanged only ever setting non-null strings.
                DevPrefLocalDataStore.getInstance().thermometerClientVersion = clientVersion.value!!
            }
        }

        override fun onNextAction() {
            onDoneAction()
        }
    }

    init {
        // When repeaterId is null, only the first element of each emitted list is used, and
        // empty lists are skipped. Results are observed on the main thread because
        // LiveData.setValue must run there.
        disposables.add(
            (
                    if (repeaterId != null) thermometerRepo.loadThermometerObservable(repeaterId)
                    else thermometerRepo.loadThermometersObservable()
                        .filter { it.isNotEmpty() }.map { it.first() }
                    )
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Thermo is set before the texts so that the latest thermometer is already
                    // stored when observers react to the status text.
                    thermo.value = it
                    dockStatusText.set(
                        app.getString(
                            R.string.dev_dock_firmware_production_date,
                            it.repeaterFirmwareVersion, it.repeaterBatteryLevel,
                            it.repeaterModelNumber, it.repeaterProductionDate
                        )
                    )
                    probeStatusText.set(
                        app.getString(
                            R.string.dev_probe_firmware_production_date,
                            it.probeFirmwareVersion, it.probeBatteryLevel,
                            it.probeModelNumber, it.probeProductionDate
                        )
                    )
                    // The probe model number counts as valid whenever it is non-empty.
                    probeModelNumberValid.set(it.probeModelNumber.isNotEmpty())
                }
        )

        // postValue applies the value later on the main thread, so just after construction
        // clientVersion still holds its initial value.
        clientVersion.postValue(clientVersion())
        sdkVersion = pcpThermometerApi.sdkVersion()
    }

    /**
     * Cuts the version at the first dash and drops the dash, e.g. "6.5-beta" becomes "6.5-" then
     * "6.5"; without a dash, as with "6.5", replaceAfter returns the string unchanged.
     */
    private fun clientVersion(): String {
        val clientVersion = "6.5"
        return clientVersion.replaceAfter("-", "").replace("-", "")
    }

    //simple view actions
    fun onDismissClicked() {
        dismiss.call()
    }

    /**
     * setValue must run on the main thread, so this is meant to be called from the UI.
     */
    fun onRequestOTAUpdate(otaType: Int) {
        requestOTAUpdate.setValue(otaType)
    }

    fun onRemoveThermometer() {
        disconnectThermometer.call()
    }

    fun onDockModelNumberClicked() {
        dockModelNumberEvent.call()
    }

    fun onProbeModelNumberClicked() {
        probeModelNumberEvent.call()
    }

    fun onDockProductionDateClicked() {
        dockProductionDateEvent.call()
    }

    fun onProbeProductionDateClicked() {
        probeProductionDateEvent.call()
    }

    fun onMockThermometerClicked() {
        mockThermometerData.call()
    }

    fun onAddMockThermometerClicked() {
        addMockThermometerClicked.call()
    }

    /**
     * Matches a text-change callback signature; only the new text is used, the position arguments
     * are ignored.
     */
    fun onClientVersionChanged(
        newName: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        clientVersion.value = newName.toString()
    }

    fun thermoClientVersionSwitch(isChecked: Boolean) {
        thermoClientVersionSwitchValue.set(isChecked)
        DevPrefLocalDataStore.getInstance().thermometerClientVersionSwitch = isChecked
    }

    fun thermoSDKVersionSwitch(isChecked: Boolean) {
        thermoSDKVersionSwitchValue.set(isChecked)
        DevPrefLocalDataStore.getInstance().thermometerSDKVersionSwitch = isChecked
    }

    fun thermoOTADevEndpointSwitch(isChecked: Boolean) {
        // Returns early on an unchanged value so the endpoint refresh and the clearing of pending
        // OTA updates only happen on a real change; the store is written before the refresh.
        if (thermoOTADevEndpoint == isChecked) return
        thermoOTADevEndpoint = isChecked
        DevPrefLocalDataStore.getInstance().thermometerOtaDevEndpointSwitch = isChecked
        TemporaryInject.refreshDebugThermoOTAEndpointChanged(app)
        clearOTAUpdates()
    }

    fun thermoLogEtaSwitch(isChecked: Boolean) {
        thermoLogEtaValue = isChecked
            DevPrefLocalDataStore.getInstance().thermoLogEtaSwitch = isChecked
    }

    fun thermoShowAmbientTemp(selection: Int) {
        thermoShowAmbientTemp  = selection
        DevPrefLocalDataStore.getInstance().thermoShowAmbientTemp = selection

    }

    fun thermoComputeAmbientTemp(selection: Int) {
        thermoComputeAmbientTemp  = selection
        DevPrefLocalDataStore.getInstance().thermoComputeAmbientTemp = selection
    }

    fun thermoTestAmbientTemp(isChecked: Boolean) {
        thermoTestAmbientTemp = isChecked
        DevPrefLocalDataStore.getInstance().thermoTestAmbientTemp = isChecked
    }

    fun thermoTestMLModelAmbientTemp() {
        ThermoAmbientEstTests.testMLModel()
    }

    fun clearOTAUpdates() {
        thermometerRepo.completeClearOTAUpdates()
    }

    /**
     * Clearing rather than disposing would still allow new subscriptions, but none are added after
     * init.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun unpairThermometer() {
        // Uses the repeaterId of the most recently loaded thermometer.
        BluetoothInteractor.unpairDevice(thermo.value.repeaterId)
    }

    fun thermoMultiUnitsCookingTemperatureChanged(isChecked: Boolean) {
        thermoMultiUnitsCookingTemperature = isChecked
        DevPrefLocalDataStore.getInstance().thermoMultiUnitsCookingTemperatureEnabled = isChecked
    }
}
