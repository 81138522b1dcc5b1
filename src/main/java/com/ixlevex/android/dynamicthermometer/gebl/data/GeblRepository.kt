/*
 * Declares access to connected ovens and to stored thermometer-oven records that tie an oven to a
 * thermometer repeater. Plain getters read cached appliance state, while Rx types cover local
 * storage, remote commands and streams. In GeblRepositoryImpl, most id lookups go through getUnit
 * over the thermo-compatible appliance list, and oven commands send a remote capability before the
 * local record changes.
 */
package com.ixlevex.android.dynamicthermometer.gebl.data

import android.content.Context

import androidx.databinding.ObservableField

import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData
import com.ixlevex.android.data.feature.iot.AWSIotSocketManager
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceControlUnitState
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceMetadataState
import com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState
import com.ixlevex.android.data.feature.makemode.model.Unit
import com.ixlevex.android.data.feature.recipe.remote.model.Capability
import com.ixlevex.android.data.feature.thermometer.model.ThermometerOven
import com.ixlevex.android.data.feature.thermometer.model.UserCookSelection
import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface GeblRepository {

    fun isWhirlpoolAuthenticated(): Boolean

    fun getConnectedWhirlpoolAppliances(): List<Unit>
    fun getConvectionOvenUnitState(unit: Unit): ObservableField<ConvectionOvenUnitState>?
    fun getApplianceControlUnitState(unit: Unit): ObservableField<ApplianceControlUnitState>?
    fun getApplianceMetaDataState(unit: Unit): ObservableField<ApplianceMetadataState>?
    fun getSocketManager(unit: Unit): AWSIotSocketManager
    /**
     * Null when no thermo-compatible appliance has this thing name; the implementation's startOven
     * dereferences the result with !!, so the oven must be listed before it is started.
     */
    fun getUnit(thingName: String): Unit?
    fun getApplianceStatus(context: Context, unitId: String): AWSIotSocketManager.AppStatus

    fun observeThermometerOvens(): Observable<List<ThermometerOven>>
    fun getThermometerOvenObservable(repeaterId: String): Observable<ThermometerOven>

    fun updateThermometerOvenConnection(repeaterId: String): Completable
    fun updateThermometerOvenCookData(thingName: String): Completable
    fun storeThermometerOven(thermometerOven: ThermometerOven): Completable
    fun deleteThermometerOvenWithThingId(thingId: String): Completable
    fun deleteThermometerOvenForRepeaterId(repeaterId: String): Completable

    fun getThermometerOvenName(repeaterId: String): Maybe<String>

    fun isRemoteEnabled(id: String): Boolean

    /**
     * In the implementation an unknown id gives false, while a known oven whose state is not yet
     * known counts as idle.
     */
    fun isOvenIdle(id: String): Boolean
    /**
     * True when a thermometer-oven record exists for the id or the oven is not idle.
     */
    fun isOvenInUse(unitId: String): Single<Boolean>
    fun isOvenInUseWithCurrentThermometer(unitId: String, repeaterId: String): Single<Boolean>
    fun isOvenOnline(id: String): Boolean
    fun getAvailableCookModes(id: String): List<Capability>
    fun getCookModesWithRecommendation(
        id: String,
        userSelection: UserCookSelection
    ): Single<List<OvenCookModeUiModel>>

    fun isThermometerOven(unitId: String): Single<Boolean>

    fun updateOven(ovenConfigurationData: OvenConfigurationData): Completable
    fun startOven(ovenConfigurationData: OvenConfigurationData): Completable
    /**
     * The implementation cancels the running recipe remotely, then deletes the stored record;
     * updateOven runs this before startOven.
     */
    fun stopOven(unitId: String): Completable
}
