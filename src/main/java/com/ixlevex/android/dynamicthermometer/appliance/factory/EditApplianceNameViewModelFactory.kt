/*
 * Creates EditApplianceNameViewModel bound to a single repeaterId. It hands the ViewModel the
 * application plus a thermometer repo and naming use case fetched from TemporaryInject at factory
 * construction, and rejects other classes with IllegalArgumentException.
 */
package com.ixlevex.android.dynamicthermometer.appliance.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.appliance.model.EditApplianceNameViewModel
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase

class EditApplianceNameViewModelFactory(
    private val application: Application,
    private val repeaterId: String,
) : ViewModelProvider.Factory {

    /**
     * Both lookups run in the factory's initializer, so they happen even if create is never
     * called.
     */
    private val thermometerRepo: ThermometerRepo =
        TemporaryInject.provideThermometerRepo(application)
    private val thermometerNamingUseCase: ThermometerNamingUseCase =
        TemporaryInject.provideThermometerNamingUseCase(application)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any supertype of EditApplianceNameViewModel passes here, which keeps the unchecked cast
        // to T valid.
        if (modelClass.isAssignableFrom(EditApplianceNameViewModel::class.java))
            return EditApplianceNameViewModel(
                application,
                repeaterId,
                thermometerRepo,
                thermometerNamingUseCase,
            ) as T
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
