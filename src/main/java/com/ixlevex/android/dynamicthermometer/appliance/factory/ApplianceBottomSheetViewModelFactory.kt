/*
 * Builds ApplianceBottomSheetViewModel for ViewModelProvider. It passes the constructor arguments
 * (application, repeater id, screen type, disconnect entry UI) along with a thermometer repo and a
 * cook-session store that TemporaryInject provides when the factory is constructed. A request for
 * any other class throws.
 */
package com.ixlevex.android.dynamicthermometer.appliance.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi

class ApplianceBottomSheetViewModelFactory(
    private val application: Application,
    private val repeaterId: String,
    private val screenType: AnalyticsConstants.ViewType,
    private val disconnectEntryUi: ThermometerDisconnectEntryUi,
) : ViewModelProvider.Factory {

    private val thermometerRepo: ThermometerRepo =
        TemporaryInject.provideThermometerRepo(application)

    /**
     * Looked up once per factory and scoped to repeaterId, so every ViewModel this factory creates
     * receives this same store reference.
     */
    private val cookSessionLocalDataStore: CookSessionLocalDataStore =
        TemporaryInject.provideCookSessionLocalDataStore(application, repeaterId)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches ApplianceBottomSheetViewModel or any supertype of it, so the unchecked cast to T
        // below holds.
        if (modelClass.isAssignableFrom(ApplianceBottomSheetViewModel::class.java))
            return ApplianceBottomSheetViewModel(
                application,
                thermometerRepo,
                repeaterId,
                screenType,
                disconnectEntryUi,
                cookSessionLocalDataStore,
            ) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
