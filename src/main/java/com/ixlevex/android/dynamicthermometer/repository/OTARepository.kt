/*
 * Declares the contract for starting an OTA update with a type and optional firmware version,
 * checking a thermometer, streaming thermometer events and releasing held disposables.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import io.reactivex.Completable
import io.reactivex.Observable

interface OTARepository {
    fun startOTAUpdate(repeaterId: String, isProduction : Boolean, debugMode : Boolean, otaType: Int, firmwareVersion: String?) : Completable
    fun checkOTA(thermometer: Thermometer) : Completable
    fun getThermometerEvents(): Observable<Thermometer>
    fun clearDisposables()
}
