/*
 * Watches two observable state fields of an oven unit and reruns a repository update whenever
 * either field changes. A change to the appliance control state triggers a connection update, and
 * a change to the convection oven state triggers a cook-data update, both keyed by the unit's
 * thingId. Each callback disposes its previous subscription before it subscribes again, so one
 * update of each kind is kept. Construction registers both callbacks, and clear undoes that
 * registration.
 */
package com.ixlevex.android.dynamicthermometer.usecase.oven

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.makemode.local.entity.ApplianceControlUnitState
import com.ixlevex.android.data.feature.makemode.local.entity.ConvectionOvenUnitState
import com.ixlevex.android.data.feature.makemode.model.Unit
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class ThermometerOvenConnectionMonitorHelper(
    val unit: Unit,
    val geblRepository: GeblRepository,
    val context: Context
) {

    /**
     * Reacts to any property change, whatever its propertyId. Failures are only logged, and the
     * next change retries.
     */
    private val applianceCookModeChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            ovenStatusObservable?.dispose()
            ovenStatusObservable =
                geblRepository.updateThermometerOvenCookData(thingName = unit.thingId).subscribeBy(
                    onError = {
                        YLog.error(
                            MonitorThermometerOvenUseCaseImpl.TAG,
                            "Failed to update oven cook data: ${it.stackTraceToString()}"
                        )
                    })
        }
    }

    /**
     * Is registered on the appliance control unit state, not on the cook state.
     */
    private val applianceConnectionChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            ovenConnectionObservable?.dispose()
            ovenConnectionObservable =
                geblRepository.updateThermometerOvenConnection(unit.thingId).subscribeBy(
                    onError = {
                        YLog.error(
                            MonitorThermometerOvenUseCaseImpl.TAG,
                            "Failed to update oven connection: ${it.stackTraceToString()}"
                        )
                    })

        }
    }

    /**
     * Kept so clear can remove the callbacks from the same instances. Stays null when the
     * repository has no such state, and then that update never runs.
     */
    private var applianceControlUnitState: ObservableField<ApplianceControlUnitState>? = null
    private var convectionOvenUnitState: ObservableField<ConvectionOvenUnitState>? = null

    /**
     * Null until the first change of the matching field.
     */
    private var ovenConnectionObservable: Disposable? = null
    private var ovenStatusObservable: Disposable? = null

    /**
     * Must follow the declarations above. Kotlin runs initializers in order, so if it came
     * earlier, null callbacks would be registered and the `= null` initializers would overwrite
     * the fields assigned here.
     */
    init {
        addOvenShadowsPropertyChangeCallbacks()
    }

    private fun addOvenShadowsPropertyChangeCallbacks() {
        applianceControlUnitState = geblRepository.getApplianceControlUnitState(unit)?.apply {
            addOnPropertyChangedCallback(applianceConnectionChangeCallback)
        }
        convectionOvenUnitState = geblRepository.getConvectionOvenUnitState(unit)?.apply {
            addOnPropertyChangedCallback(applianceCookModeChangeCallback)
        }
    }

    /**
     * Removes the callbacks first so no new update starts, then disposes any update still running.
     * Nothing registers the callbacks again afterward.
     */
    fun clear() {
        applianceControlUnitState?.removeOnPropertyChangedCallback(applianceConnectionChangeCallback)
        convectionOvenUnitState?.removeOnPropertyChangedCallback(applianceCookModeChangeCallback)
        ovenStatusObservable?.dispose()
        ovenConnectionObservable?.dispose()
    }

}
