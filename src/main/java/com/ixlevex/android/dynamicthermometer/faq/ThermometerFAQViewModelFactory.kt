/*
 * Creates ThermometerFAQViewModel for a ViewModelProvider. It passes along the entry point and
 * repeater id it was given, plus two repositories fetched once per factory instance.
 */
package com.ixlevex.android.dynamicthermometer.faq

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint

@Suppress("UNCHECKED_CAST")
class ThermometerFAQViewModelFactory(private val application: Application,
                                     private val entryPoint: ThermometerEntryPoint?,
                                     private val repeaterId: String?) :
        ViewModelProvider.Factory {

    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val zendeskRepo = TemporaryInject.provideZendeskRepo()

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws IllegalArgumentException naming that class. The cast to
        // T is unchecked, which the class annotation silences.
        if (modelClass.isAssignableFrom(ThermometerFAQViewModel::class.java)) {
            return ThermometerFAQViewModel(zendeskRepo, thermometerRepo, entryPoint, repeaterId, application.resources) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
