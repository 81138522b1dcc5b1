/*
 * Declares the operations the app runs against the thermometer SDK: callback registration,
 * firmware update, writing repeater and probe metadata, cooking control, repeater scanning and
 * connection, and status monitoring. One-off calls either return an Int result or nothing. Ongoing
 * state is exposed as RxJava streams: scan results and Bluetooth errors as Observable, and
 * repeater lists and SDK operation status as Flowable.
 */
package com.ixlevex.android.dynamicthermometer.wrapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity
import com.ixlevex.android.dynamicthermometer.core.events.type.DeviceType
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothErrors
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionData
import com.ixlevex.android.dynamicthermometer.data.local.model.SDKOperationStatus
import io.reactivex.Flowable
import io.reactivex.Observable

interface PcpThermometerApi {

    fun sdkVersion(): String

    /**
     * Paired with unregisterCallback; both report an Int result.
     */
    fun registerCallback(): Int

    fun unregisterCallback(): Int

    fun updateFW(
        filePath: String?,
        overrideStartedFlag: Boolean,
        deviceType: DeviceType,
        deviceId: String?
    ): Int

    fun finish()

    fun setRepeaterProductionDate(
        repeaterId: String?,
        repeaterProductionDate: String?
    ): Int

    fun setRepeaterModelNumber(
        repeaterId: String?,
        repeaterModelNumber: String?
    ): Int

    fun setProbeProductionDate(
        probeId: String?,
        probeProductionDate: String?
    ): Int

    fun setProbeModelNumber(
        probeId: String?,
        probeModelNumber: String?
    ): Int

    fun stopCooking(probeId: String?)

    fun startCooking(probeId: String?)

    fun setTargetTemperature(
        repeaterId: String?,
        targetTemp: Int
    )

    /**
     * Emits String values while scanning; stopScanningForRepeater is the matching stop call.
     */
    fun startScanningForRepeater(): Observable<String>

    fun stopScanningForRepeater()

    fun subscribeRepeatersStatus(): Flowable<List<SDKThermometerEntity>>

    fun subscribeSDKOperationStatus(): Flowable<SDKOperationStatus>

    fun connectRepeater(repeaterId: String?)

    fun disconnectRepeater(repeaterId: String?): Int

    /**
     * Unlike the other repeater calls, returns its answer synchronously as a ConnectionData value
     * instead of a stream or an Int.
     */
    fun checkRepeaterProbeConnected(repeaterId: String?): ConnectionData

    fun monitorRepeaterBluetoothIssues(repeaterId: String?): Observable<BluetoothErrors>
}
