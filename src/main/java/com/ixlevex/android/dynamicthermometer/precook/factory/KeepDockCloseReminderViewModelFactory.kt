/*
 * Creates KeepDockCloseReminderViewModel for ViewModelProvider from a thermometer repository and a
 * thermometer settings repository taken from TemporaryInject. It also passes, by name, the
 * repeater id given at construction.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel

class KeepDockCloseReminderViewModelFactory (
    private val application: Application,
    private val repeaterId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the view model's class or a supertype of it; every other class reaches the
        // IllegalArgumentException below.
        if (modelClass.isAssignableFrom(KeepDockCloseReminderViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return KeepDockCloseReminderViewModel(
                TemporaryInject.provideThermometerRepo(application),
                TemporaryInject.provideThermometerSettingsRepo(),
                repeaterId = repeaterId
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

}
