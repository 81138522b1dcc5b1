/*
 * Builds a HelpSlideshowViewModel. It combines the connection entry, cooking status, optional
 * repeater id and cooking flag passed to the factory with collaborators from TemporaryInject.
 * Three of these collaborators are resolved once, when the factory is constructed. A cook-session
 * data store is created on each create call, but only when repeaterId is non-null. Requests for
 * other classes throw an IllegalArgumentException.
 */
package com.ixlevex.android.dynamicthermometer.help

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.mapper.BatteryStatusMapper
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi

class HelpSlideshowViewModelFactory(private val application: Application, private val connectionEntryUi: ThermometerConnectionEntryUi, private val currentCookingStatus: Int, private val repeaterId: String?, private val isThermometerCooking: Boolean) : ViewModelProvider.Factory {

    /**
     * Resolved when the factory is constructed, so every view model created by this factory
     * receives these same three references.
     */
    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val connectionInteractor = TemporaryInject.provideThermometerConnectionInteractor(application)
    private val bluetoothConnectionUseCase = TemporaryInject.provideBluetoothConnectionUseCase(application)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HelpSlideshowViewModel::class.java)) {
            // When repeaterId is null, the store is null and the view model gets none.
            val cookSessionLocalDataStore = repeaterId?.let {
                TemporaryInject.provideCookSessionLocalDataStore(application, it)
            }

            // A fresh BatteryStatusMapper is constructed for each view model.
            @Suppress("UNCHECKED_CAST")
            return HelpSlideshowViewModel(application, thermometerRepo, connectionInteractor, connectionEntryUi, currentCookingStatus, repeaterId, cookSessionLocalDataStore, bluetoothConnectionUseCase, isThermometerCooking, BatteryStatusMapper()) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
