/*
 * Creates a UseOvenPromptViewModel for a ViewModelProvider. On each create call it asks
 * TemporaryInject for a GeblRepository and a ThermometerRepo, then pairs them with the
 * OvenPrecookData supplied to the factory. Requests for other classes throw an
 * IllegalArgumentException.
 */
package com.ixlevex.android.dynamicthermometer.gebl.viewmodel.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.gebl.viewmodel.UseOvenPromptViewModel
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo

class UseOvenPromptViewModelFactory(
        private val application: Application,
        val ovenPrecookData: OvenPrecookData
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            if (modelClass.isAssignableFrom(UseOvenPromptViewModel::class.java)) {
                val geblRepository: GeblRepository = TemporaryInject.provideGeblRepository(application)
                // The second repository is fetched alongside the first, so both are resolved
                // before the view model is built.
                val repo: ThermometerRepo = TemporaryInject.provideThermometerRepo(application)
                // The argument order here must match the view model's constructor: gebl
                // repository, thermometer repo, then precook data.
                UseOvenPromptViewModel(geblRepository, repo, ovenPrecookData) as T
            } else
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
}
