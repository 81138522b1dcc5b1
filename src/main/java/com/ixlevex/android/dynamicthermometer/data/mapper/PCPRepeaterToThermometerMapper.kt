/*
 * Converts the repeater list reported by the PCP SDK into one SDKThermometerEntity per repeater,
 * flattening each repeater and its attached probe into a single record. As an RxJava Function it
 * can be used directly in a map step on a stream of repeater lists. When a repeater has no
 * connected probe, each probe field gets a fixed default instead of failing. The result is later
 * merged with stored data by ThermoSDKToThermoAppMapper, which treats several of these defaults as
 * "no reading".
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import com.mitetia.pcp.pcp_x2androidsdk.PCP_RepeaterDevice
import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity
import io.reactivex.functions.Function
import java.util.concurrent.CopyOnWriteArrayList

class PCPRepeaterToThermometerMapper : Function<CopyOnWriteArrayList<PCP_RepeaterDevice>, List<SDKThermometerEntity>> {
    val TAG = this.javaClass.simpleName

    /**
     * Walks the list once and keeps its order, so output index i matches input repeater i; an
     * empty list yields an empty list. A CopyOnWriteArrayList iterates over a snapshot, so
     * repeaters added during the loop are not seen.
     */
    override fun apply(pcpRepeaters: CopyOnWriteArrayList<PCP_RepeaterDevice>): List<SDKThermometerEntity> {
        val sdkThermometerEntityList: MutableList<SDKThermometerEntity> = mutableListOf()

        for (pcpRepeater in pcpRepeaters) {
            // May be null; every probe value below falls back to a default in that case.
            val pcpConnectProbe = pcpRepeater.connectProbe

            val repeaterId = pcpRepeater.deviceID
            // Repeater BLE status 2 means connected
            val repeaterConnected = (pcpRepeater.isConnected == 2)
            val repeaterName = pcpRepeater.deviceName
            val repeaterFirmwareVersion = pcpRepeater.fwVersion
            val repeaterModelNumber = pcpRepeater.modelNumber
            // Strips NUL characters, which otherwise stay embedded in the Kotlin string.
            val repeaterProductionDate = pcpRepeater.productionDate.replace("\u0000", "")
            val repeaterBatteryLevel = pcpRepeater.battery
            val repeaterNeedOTA = pcpRepeater.needOTA

            // With no probe: empty id, name and versions, probeConnected false and battery -1. The
            // false connection flag alone makes the app-side merge keep its stored probe values.
            val probeId = pcpConnectProbe?.deviceID ?: ""
            val probeConnected = pcpConnectProbe?.isConnected ?: false
            val probeName = pcpConnectProbe?.deviceNameFromRepeater?.replace("\u0000", "") ?: ""
            val probeFirmwareVersion = pcpConnectProbe?.fwVersion ?: ""
            val probeModelNumber = pcpConnectProbe?.modelNumber ?: ""
            val probeProductionDate = pcpConnectProbe?.productionDate?.replace("\u0000", "") ?: ""
            val probeBatteryLevel = pcpConnectProbe?.batteryLevel ?: -1
            val probeNeedOTA = pcpConnectProbe?.needOTA ?: false

            // The first channel is scaled by 0.1, e.g. a raw 655 becomes 65.5. A missing probe
            // gives 0.0, which the merge treats as invalid because it is below 20.0.
            val internalTemperature = ((pcpConnectProbe?.getCH1() ?: 0) * 0.1f).toDouble()
            // Unlike the first channel, the second is passed through unscaled as a whole number.
            val ambientTemperature = (pcpConnectProbe?.getCH2() ?: 0)
            // -1 marks "no target"; the merge keeps the stored target for any value below 0.
            val targetTemperature = (pcpConnectProbe?.cookingInfo?.targetTemp ?: -1)

            sdkThermometerEntityList.add(
                SDKThermometerEntity(
                    repeaterId = repeaterId,
                    repeaterConnected = repeaterConnected,
                    repeaterName = repeaterName,
                    repeaterFirmwareVersion = repeaterFirmwareVersion,
                    repeaterModelNumber = repeaterModelNumber,
                    repeaterProductionDate = repeaterProductionDate,
                    repeaterBatteryLevel = repeaterBatteryLevel,
                    repeaterNeedOTA = repeaterNeedOTA,
                    probeId = probeId,
                    probeConnected = probeConnected,
                    probeName = probeName,
                    probeFirmwareVersion = probeFirmwareVersion,
                    probeModelNumber = probeModelNumber,
                    probeProductionDate = probeProductionDate,
                    probeBatteryLevel = probeBatteryLevel,
                    probeNeedOTA = probeNeedOTA,
                    internalTemperature = internalTemperature,
                    ambientTemperature = ambientTemperature,
                    targetTemperature = targetTemperature
                )
            )
        }

        return sdkThermometerEntityList
    }
}
