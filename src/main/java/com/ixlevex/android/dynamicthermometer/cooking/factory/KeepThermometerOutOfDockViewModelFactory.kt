/*
 * Creates a KeepThermometerOutOfDockViewModel for a ViewModelProvider. It pairs the thermometer
 * settings repo, fetched once at construction without an Application, with the thermometer name
 * supplied by the caller.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.KeepThermometerOutOfDockViewModel

class KeepThermometerOutOfDockViewModelFactory(
    val thermometerName: String
) : ViewModelProvider.Factory {

    private val thermometerSettingsRepo = TemporaryInject.provideThermometerSettingsRepo()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(KeepThermometerOutOfDockViewModel::class.java)) {
            // The name is passed unchanged, and each view model receives the same repo instance.
            KeepThermometerOutOfDockViewModel(thermometerSettingsRepo, thermometerName) as T
        } else {
            // Requests for any unrelated class end here.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
}
