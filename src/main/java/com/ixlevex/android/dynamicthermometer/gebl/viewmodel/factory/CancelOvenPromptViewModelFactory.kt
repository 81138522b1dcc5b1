/*
 * Builds a CancelOvenPromptViewModel when a ViewModelProvider asks for one. It passes in a
 * GeblRepository from TemporaryInject and the OvenPrecookData given to the factory. A request for
 * any other class fails with an IllegalArgumentException.
 */
package com.ixlevex.android.dynamicthermometer.gebl.viewmodel.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.CancelOvenPromptViewModel

class CancelOvenPromptViewModelFactory(
        private val application: Application,
        val ovenPrecookData: OvenPrecookData
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(CancelOvenPromptViewModel::class.java)) {
                // The repository is fetched on each create call, not held by the factory.
                val thermometerRepo: GeblRepository = TemporaryInject.provideGeblRepository(application)
                // The unchecked cast holds because isAssignableFrom has just confirmed that T is
                // CancelOvenPromptViewModel or one of its supertypes.
                CancelOvenPromptViewModel(thermometerRepo, ovenPrecookData) as T
            } else
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
}
