/*
 * Creates SelectOvenCookModeViewModel for ViewModelProvider. It passes the application, two
 * repositories obtained from TemporaryInject during create, and the OvenPrecookData supplied when
 * the factory was built.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenCookModeViewModel

class OvenCookModeViewModelFactory(
    private val application: Application,
    private val ovenPrecookData: OvenPrecookData
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only this class or one of its supertypes is built, which keeps the unchecked cast valid;
        // other classes end in the exception naming them.
        if (modelClass.isAssignableFrom(SelectOvenCookModeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SelectOvenCookModeViewModel(
                application,
                TemporaryInject.provideGeblRepository(application),
                TemporaryInject.provideThermometerRepo(application),
                ovenPrecookData
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
