/*
 * Creates AssistedProbeInsertionViewModel for ViewModelProvider. It combines the application and
 * the precook data held since construction with repositories that TemporaryInject supplies each
 * time create runs.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.precook.model.AssistedProbeInsertionViewModel

class AssistedProbeInsertionViewModelFactory(
    private val application: Application,
    val precookData: OvenPrecookData
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This check is true for the view model's own class or any supertype of it, so the
        // unchecked cast below holds; every other class falls through to the exception.
        if (modelClass.isAssignableFrom(AssistedProbeInsertionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AssistedProbeInsertionViewModel(
                application,
                TemporaryInject.provideThermometerRepo(application),
                TemporaryInject.provideThermometerSettingsRepo(),
                TemporaryInject.provideCookOptionRepository(application),
                precookData
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
