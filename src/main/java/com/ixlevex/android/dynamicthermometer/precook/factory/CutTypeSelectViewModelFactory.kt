package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.precook.model.SelectCutTypeViewModel

/**
 * ViewModelProvider calls create only when its store has no instance for the key, so a stored view
 * model keeps the precookData it was first built with.
 */
class CutTypeSelectViewModelFactory(
    private val application: Application,
    private val precookData: OvenPrecookData
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Supertype requests match too, keeping the cast valid.
        if (modelClass.isAssignableFrom(SelectCutTypeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SelectCutTypeViewModel(
                TemporaryInject.provideThermometerRepo(application),
                TemporaryInject.provideGeblRepository(application),
                TemporaryInject.provideCookOptionRepository(application),
                precookData
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
