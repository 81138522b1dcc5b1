/*
 * Wraps a PCP_X2SDK instance behind the PcpThermometerApi interface. Command methods forward their
 * arguments to the SDK, and most of them pass the SDK's integer result code to
 * sendNewOperationStatus. That method publishes the code on one shared subject, tagged with a
 * repeater or probe device type. Observers read those results through subscribeSDKOperationStatus.
 * Scanning and Bluetooth monitoring build their streams from the SDK's repeater status Flowable
 * instead. The callback wrapper given to the constructor is the same object that is registered and
 * unregistered with the SDK.
 */
package com.ixlevex.android.dynamicthermometer.wrapper

import com.mitetia.pcp.pcp_x2androidsdk.PCP_X2SDK
import com.mitetia.pcp.pcp_x2androidsdk.PCP_X2SDKCallbackFunction
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity
import com.ixlevex.android.dynamicthermometer.core.events.type.DeviceType
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrors
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrorsMapper
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionData
import com.ixlevex.android.dynamicthermometer.data.local.model.OperationError
import com.ixlevex.android.dynamicthermometer.data.local.model.OperationSuccess
import com.ixlevex.android.dynamicthermometer.data.local.model.SDKOperationStatus
import com.ixlevex.android.dynamicthermometer.data.mapper.PCPRepeaterToThermometerMapper
import com.ixlevex.android.dynamicthermometer.mapper.MitetiaLoggingHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PcpThermometerApiImpl(
    private val pcpX2Sdk: PCP_X2SDK,
    private val pcpSdkCallbackWrapper: PcpSdkCallbackWrapper) : PcpThermometerApi {

    companion object {
        private const val TAG = "PcpThermometerApiImpl"
    }

    /**
     * Hot subject with no replay, so a subscriber misses any status emitted before it attaches. It
     * is the only state this class keeps, and every method that calls sendNewOperationStatus
     * shares it.
     */
    private val statusSubject: PublishSubject<SDKOperationStatus> = PublishSubject.create()

    init {
        YLog.debug(TAG, "PcpThermometerApiImpl created")
    }

    override fun registerCallback(): Int {

        // The same pcpSdkCallbackWrapper instance goes to both register and unregister, so the two
        // calls refer to one callback object.
        val registerResult = pcpX2Sdk.registerPCPSDKCallbackFunction(pcpSdkCallbackWrapper)
        sendNewOperationStatus(registerResult, DeviceType.REPEATER)
        YLog.debug(TAG, "registerResult: ${registerResult}")
        return registerResult
    }

    override fun unregisterCallback(): Int {
        val unregisterResult = pcpX2Sdk.unregisterPCPSDKCallbackFunction(pcpSdkCallbackWrapper)
        sendNewOperationStatus(unregisterResult, DeviceType.REPEATER)
        YLog.debug(TAG, "unregisterResult: ${unregisterResult}")

        return unregisterResult
    }

    override fun subscribeRepeatersStatus(): Flowable<List<SDKThermometerEntity>> {

        // A new PCPRepeaterToThermometerMapper converts each emitted list of SDK repeater records
        // to thermometer entities. No operation status is published here.
        return pcpX2Sdk.subscribeRepeatersStatus().map(PCPRepeaterToThermometerMapper())
    }

    override fun subscribeSDKOperationStatus(): Flowable<SDKOperationStatus> {
        // With LATEST, a slow downstream sees only the most recent status when it catches up.
        // Intermediate statuses are dropped, so consumers cannot count on seeing every result
        // code.
        return statusSubject.toFlowable( BackpressureStrategy.LATEST)
    }

    override fun finish() {
        val unregisterResult =  pcpX2Sdk.appFinish()
        sendNewOperationStatus(unregisterResult, DeviceType.REPEATER)
    }

    override fun sdkVersion(): String {
        val devPrefLocalDataStore = DevPrefLocalDataStore.getInstance()
        return pcpX2Sdk.sdkVersion(0)
    }

    override fun startScanningForRepeater(): Observable<String> {
        // The scan command's code is published before the stream is built. A negative code
        // therefore appears as an OperationError on the status stream, not as an error on the
        // returned Observable.
        val result = pcpX2Sdk.startScanRepeater()
        sendNewOperationStatus(result, DeviceType.REPEATER)
        YLog.debug(TAG, "startScanningForRepeater: $result")

        // Each status list is flattened into single repeater records. Only records with a
        // non-empty deviceID and isScanSend set are kept, and their IDs are emitted. No distinct
        // step is applied, so a repeater present in several successive lists yields its ID each
        // time.
        return pcpX2Sdk.subscribeRepeatersStatus()
            .filter { it.isNotEmpty() }
            .flatMap { Flowable.fromIterable(it) }
            .filter { it.deviceID.isNotEmpty() && it.isScanSend}
            .map { it.deviceID }
            .toObservable()
    }

    override fun stopScanningForRepeater() {
        YLog.debug(TAG, "stopScanningForRepeater")
        sendNewOperationStatus(pcpX2Sdk.stopScanRepeater(), DeviceType.REPEATER)
    }

    override fun disconnectRepeater(repeaterId: String?): Int {
        // The code is both published and returned, so callers can act on it without subscribing to
        // the status stream.
        val disconnectStatus =  pcpX2Sdk.disconnectRepeater(repeaterId)
        YLog.debug(TAG, "disconnectRepeater: ${repeaterId}, " +
            "disconnectStatus: $disconnectStatus")
        sendNewOperationStatus(disconnectStatus, DeviceType.REPEATER)

        return disconnectStatus
    }

    override fun checkRepeaterProbeConnected(repeaterId: String?): ConnectionData {
        val checkRepeaterProbeConnected = pcpX2Sdk.checkRepeaterProbeConnected(repeaterId)
        // Copies the SDK's pair into ConnectionData. Unlike the other commands, this check
        // publishes no operation status.
        return ConnectionData(checkRepeaterProbeConnected.first, checkRepeaterProbeConnected.second)
    }

    override fun connectRepeater(repeaterId: String?) {
        val status = pcpX2Sdk.connectRepeater(repeaterId)
        sendNewOperationStatus(status, DeviceType.REPEATER)
        YLog.debug(TAG, "connectRepeater: $repeaterId status: $status")
    }


    override fun setTargetTemperature(repeaterId: String?, targetTemp: Int) {
        YLog.debug(TAG, "setTargetTemperatureForCook " +
            "for repeaterId: $repeaterId target Temp: $targetTemp")
        val setTargetTemperatureValue =
            pcpX2Sdk.setTargetTemperatureForCookRepeater(repeaterId, targetTemp)
        // Target temperature, start cooking and stop cooking all publish their statuses tagged as
        // PROBE, although this one takes a repeater ID.
        sendNewOperationStatus(setTargetTemperatureValue, DeviceType.PROBE)
        YLog.debug(
            TAG, "setTargetTemperature return value: " +
                MitetiaLoggingHelper.mapErrorCode(
                    3, "set Target Temperature:",
                    setTargetTemperatureValue
                )
        )
    }

    override fun startCooking(probeId: String?) {
        YLog.debug(TAG, "startCooking for probeId $probeId")
        val startCooking = pcpX2Sdk.startCook(probeId)
        sendNewOperationStatus(startCooking, DeviceType.PROBE)

        YLog.debug(
            TAG, "startCooking return value: " +
                MitetiaLoggingHelper.mapErrorCode(
                    3, "startCooking : ",
                    startCooking
                )
        )
    }

    override fun stopCooking(probeId: String?) {
        YLog.debug(TAG, "stopCooking for probeId $probeId")
        val stopCooking = pcpX2Sdk.stopCook(probeId)
        sendNewOperationStatus(stopCooking, DeviceType.PROBE)
        YLog.debug(
            TAG, "stopCooking return value: " +
                MitetiaLoggingHelper.mapErrorCode(
                    3, "stopCooking :",
                    stopCooking
                )
        )
    }

    override fun monitorRepeaterBluetoothIssues(repeaterId: String?): Observable<BluetoothErrors> {
        // Emits only for records whose deviceID equals repeaterId and whose bluetoothErrors is one
        // of the two listed SDK codes. Any other code is filtered out rather than mapped. A null
        // repeaterId matches nothing, because records must have a non-empty deviceID.
        // distinctUntilChanged compares mapped values by equality, so the same error reported in
        // consecutive lists emits once.
        return pcpX2Sdk.subscribeRepeatersStatus()
            .filter { it.isNotEmpty() }
            .flatMap { Flowable.fromIterable(it) }
            .filter { it.deviceID.isNotEmpty()
                && (it.deviceID == repeaterId
                    && (it.bluetoothErrors ==
                        PCP_X2SDKCallbackFunction.PCP_TYPE_NEED_TO_FORGET_BLUETOOTH_SETTING
                        || it.bluetoothErrors == PCP_X2SDKCallbackFunction.PCP_TYPE_REPEATER_REMEMBER_ANOTHER_PHONE)) }
            .map { BluetoothErrorsMapper().apply(it.bluetoothErrors) }
            .distinctUntilChanged()
            .toObservable()
    }


    override fun updateFW(
        filePath: String?,
        overrideStartedFlag: Boolean,
        deviceType: DeviceType,
        deviceId: String?
    ): Int {

        // Unlike the other commands, the caller chooses the DeviceType for the published status.
        // deviceType itself is not passed to the SDK.
        val result = pcpX2Sdk.updateFW(filePath, overrideStartedFlag, deviceId)
        sendNewOperationStatus(result, deviceType)

        return result
    }

    override fun setRepeaterModelNumber(repeaterId: String?, repeaterModelNumber: String?): Int {
        // The model number and production date setters return the SDK code directly without
        // publishing it. Their outcomes therefore never appear on subscribeSDKOperationStatus.
        return pcpX2Sdk.setRepeaterModelNumber(repeaterId, repeaterModelNumber)
    }

    override fun setProbeModelNumber(probeId: String?, probeModelNumber: String?): Int {
        return pcpX2Sdk.setProbeModelNumber(probeId, probeModelNumber)
    }

    override fun setRepeaterProductionDate(
        repeaterId: String?,
        repeaterProductionDate: String?
    ): Int {
        return pcpX2Sdk.setRepeaterProductionDate(repeaterId, repeaterProductionDate)
    }

    override fun setProbeProductionDate(probeId: String?, probeProductionDate: String?): Int {
        return pcpX2Sdk.setProbeProductionDate(probeId, probeProductionDate)
    }

    /**
     * Zero counts as success, and only negative codes become OperationError. For example, -1 from
     * connectRepeater emits OperationError(-1, REPEATER), while 0 or 5 emits OperationSuccess
     * carrying that code.
     */
    private fun sendNewOperationStatus(result: Int, deviceType: DeviceType) {
        if (result < 0) {
            statusSubject.onNext(OperationError(result, deviceType))
        } else {
            statusSubject.onNext(OperationSuccess(result, deviceType))
        }
    }
}
