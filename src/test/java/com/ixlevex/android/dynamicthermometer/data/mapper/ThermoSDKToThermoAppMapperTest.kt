/*
 * Checks how ThermoSDKToThermoAppMapper folds a live SDK reading into the stored thermometer
 * entity. Each case copies the fixed reading, changes a few fields and merges it against the same
 * stored entity, so each expected value is either the reading's or the stored one. A disconnected
 * probe or placeholder values keep the stored values, the cook option comes from the stored side,
 * and a reading with nothing new gives Optional.None.
 */
package com.ixlevex.android.dynamicthermometer.data.mapper

import com.ixlevex.android.data.feature.thermometer.local.db.entity.SDKThermometerEntity
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity
import com.ixlevex.android.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Live thermometer readings from the SDK merged into the stored thermometer. */
class ThermoSDKToThermoAppMapperTest {

    /**
     * The entity already kept. Its cookOption has no field in the reading, so it shows what the
     * merge carries over untouched.
     */
    private val stored = ThermometerEntity(
        repeaterId = "R1", repeaterConnected = true, probeConnected = true, probeId = "P1", probeName = "Probe",
        repeaterFirmwareVersion = "1.10", probeFirmwareVersion = "2.20", repeaterModelNumber = "RM", probeModelNumber = "PM",
        internalTemperature = 95.0, ambientTemperature = 250, targetTemperature = 135, cookOption = "Steak",
    )

    /**
     * Differs from stored in both firmware versions and all three temperatures, and adds a battery
     * level, so each assert shows which side won.
     */
    private val reading = SDKThermometerEntity(
        repeaterId = "R1", repeaterConnected = true, probeConnected = true, probeId = "P1", probeName = "Probe",
        repeaterFirmwareVersion = "1.11", probeFirmwareVersion = "2.21", repeaterModelNumber = "RM", probeModelNumber = "PM",
        internalTemperature = 101.5, ambientTemperature = 260, targetTemperature = 140, probeBatteryLevel = 3,
    )

    /**
     * The cast to Optional.Some makes a case fail with a ClassCastException when apply reports no
     * change.
     */
    private fun merge(sdk: SDKThermometerEntity) =
        (ThermoSDKToThermoAppMapper().apply(sdk, stored) as Optional.Some).element

    @Test
    fun connectedReadingUpdatesTemperaturesAndKeepsTheCook() {
        val merged = merge(reading)
        assertEquals(101.5, merged.internalTemperature, 0.0)
        assertEquals(260, merged.ambientTemperature)
        assertEquals(140, merged.targetTemperature)
        assertEquals("2.21", merged.probeFirmwareVersion)
        assertEquals(3, merged.probeBatteryLevel)
        assertEquals("Steak", merged.cookOption)
    }

    @Test
    fun disconnectedOrPlaceholderReadingsKeepStoredValues() {
        // The connection flag follows the reading, while the temperatures, the probe firmware and
        // the "noValue" name leave the stored values in place.
        val lostProbe = merge(reading.copy(probeConnected = false, probeName = "noValue"))
        assertEquals(false, lostProbe.probeConnected)
        assertEquals(95.0, lostProbe.internalTemperature, 0.0)
        assertEquals(250, lostProbe.ambientTemperature)
        assertEquals("2.20", lostProbe.probeFirmwareVersion)
        assertEquals("Probe", lostProbe.probeName)

        // The test expects each of these values to keep the stored field: for example, target -1
        // leaves 135 and "0.00" leaves "1.10".
        val defaults = merge(reading.copy(internalTemperature = 0.0, ambientTemperature = 21, targetTemperature = -1,
            repeaterFirmwareVersion = "0.00", probeModelNumber = "noValue"))
        assertEquals(95.0, defaults.internalTemperature, 0.0)
        assertEquals(250, defaults.ambientTemperature)
        assertEquals(135, defaults.targetTemperature)
        assertEquals("1.10", defaults.repeaterFirmwareVersion)
        assertEquals("PM", defaults.probeModelNumber)

        // Every field matches stored, so apply reports no change. assertSame holds because None is
        // one shared object.
        val same = SDKThermometerEntity(repeaterId = "R1", repeaterConnected = true, probeConnected = true, probeId = "P1",
            probeName = "Probe", internalTemperature = 95.0, ambientTemperature = 250, targetTemperature = 135,
            repeaterFirmwareVersion = "1.10", probeFirmwareVersion = "2.20", repeaterModelNumber = "RM", probeModelNumber = "PM")
        assertSame(Optional.None, ThermoSDKToThermoAppMapper().apply(same, stored))
    }
}
