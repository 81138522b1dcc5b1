/*
 * Builds the MockThermometerViewModel for the mock screen, passing along the application and
 * repeater id given to the factory. The repository and naming use case are fetched from
 * TemporaryInject once, when the factory is constructed. Requests for any other class throw.
 */
package com.ixlevex.android.dynamicthermometer.mockdata

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase

class MockThermometerFactory(
        private val application: Application,
        private val repeaterId: String?
) : ViewModelProvider.Factory {

    private val thermometerRepo: ThermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val thermometerNamingUseCase: ThermometerNamingUseCase = TemporaryInject.provideThermometerNamingUseCase(application)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts MockThermometerViewModel or any supertype of it, such as ViewModel itself,
        // and then casts without checking.
        if (modelClass.isAssignableFrom(MockThermometerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MockThermometerViewModel(
                    application,
                    thermometerRepo,
                    repeaterId,
                    thermometerNamingUseCase) as T
        }
        // Any unrelated ViewModel class fails here, naming the class that was requested.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
