/*
 * Bundles details of a thermometer's dock and probe, plus a manufactured date, SDK version and
 * adjusted ambient temperature, into one immutable data-class value. Its toString joins every
 * field as a "name: value" pair separated by semicolons.
 */
package com.ixlevex.android.tracking.data.model.thermometer

data class ThermometerSuperProperties(
    val dockFirmwareVersion: String,
    val dockHardwareId: String,
    val dockModelNumber: String,
    val dockIdUserVersion: String,
    val dockMACId: String,
    val dockName: String,
    val dockBattery: String,
    val probeFirmwareVersion: String,
    val probeHardwareId: String,
    val probeModelNumber: String,
    val probeIdUserVersion: String,
    val probeName: String,
    val probeBattery: String,
    val manufacturedDate: String,
    val sdkVersion: String,
    val adjustedAmbientTemp: Double,
){
    /**
     * Replaces the generated data-class form such as ThermometerSuperProperties(dockName=A, ...)
     * with text like "dockFirmwareVersion: A; dockHardwareId: B; ...", which ends at
     * adjustedAmbientTemp with no trailing semicolon; equals, hashCode and copy stay generated.
     */
    override fun toString(): String {
        return "dockFirmwareVersion: $dockFirmwareVersion; " +
                "dockHardwareId: $dockHardwareId; " +
                "dockModelNumber: $dockModelNumber; " +
                "dockIdUserVersion: $dockIdUserVersion; " +
                "dockMACId: $dockMACId; " +
                "dockName: $dockName; " +
                "dockBattery: $dockBattery; " +
                "probeFirmwareVersion: $probeFirmwareVersion; " +
                "probeHardwareId: $probeHardwareId; " +
                "probeModelNumber: $probeModelNumber; " +
                "probeIdUserVersion: $probeIdUserVersion; " +
                "probeName: $probeName; " +
                "probeBattery: $probeBattery; " +
                "manufacturedDate: $manufacturedDate; " +
                "sdkVersion: $sdkVersion; " +
                "adjustedAmbientTemp: $adjustedAmbientTemp"
    }
}
