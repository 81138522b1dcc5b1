/*
 * Builds an UpdateOvenConfigConfirmationViewModel for a ViewModelProvider. It combines a
 * GeblRepository from TemporaryInject with the OvenConfigurationData captured when the factory was
 * constructed. Any other requested class is rejected with an IllegalArgumentException.
 */
package com.ixlevex.android.dynamicthermometer.gebl.viewmodel.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UpdateOvenConfigConfirmationViewModel

class UpdateOvenConfigConfirmationViewModelFactory(
        private val application: Application,
        private val ovenConfigurationData: OvenConfigurationData
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UpdateOvenConfigConfirmationViewModel::class.java)) {
            // Resolved per create call, so the factory keeps no repository of its own.
            val geblRepository = TemporaryInject.provideGeblRepository(application)
            // The cast is sound only because the isAssignableFrom check above passed.
            @Suppress("UNCHECKED_CAST")
            return UpdateOvenConfigConfirmationViewModel(geblRepository, ovenConfigurationData) as T
        }
        // Reached for any class that the check above does not accept.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
