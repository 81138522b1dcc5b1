/*
 * Builds the SelectTemperatureViewModel for a ViewModelProvider. All of its dependencies are
 * resolved once, when the factory is constructed, from TemporaryInject and DataInjector. create
 * then passes them, together with the application and repeaterId, into the view model. Requests
 * for any class that SelectTemperatureViewModel cannot be assigned to fail with an exception.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.usecase.StartCookUseCase
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase

class TemperatureSelectViewModelFactory(
    private val application: Application,
    private val repeaterId: String,
) : ViewModelProvider.Factory {

    private val thermometerRepo: ThermometerRepo = TemporaryInject.provideThermometerRepo(application)
    /**
     * This depends on thermometerRepo, and Kotlin runs property initializers in declaration order,
     * so thermometerRepo must stay declared above this line or it would still be null here.
     */
    private val temperatureUseCase: TemperatureUseCase = TemporaryInject.provideTemperatureUseCase(thermometerRepo)
    private val startCookUseCase: StartCookUseCase = TemporaryInject.provideStartCookUseCase(application)
    private val cookOptionRepo: CookOptionRepository = TemporaryInject.provideCookOptionRepository(application)
    private val accountRepo: AccountRepo = DataInjector.repoProvider.provideAccountRepo()
    private val connectInteractor: ThermometerConnectionInteractor = TemporaryInject.provideThermometerConnectionInteractor(application)
    /**
     * The local cook-session store is the only dependency here that is built with repeaterId, so
     * it is tied to the repeater this factory was created for.
     */
    private val cookSessionLocalDataStore: CookSessionLocalDataStore = TemporaryInject.provideCookSessionLocalDataStore(application, repeaterId)
    private val thermometerNamingUseCase: ThermometerNamingUseCase = TemporaryInject.provideThermometerNamingUseCase(application)

    /**
     * The cast below is unchecked, but the isAssignableFrom test guarantees that the returned
     * instance really is a T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts SelectTemperatureViewModel or any supertype of it, so a request for plain
        // ViewModel also gets this view model.
        if (modelClass.isAssignableFrom(SelectTemperatureViewModel::class.java)) {
            return SelectTemperatureViewModel(
                application,
                startCookUseCase,
                thermometerRepo,
                temperatureUseCase,
                accountRepo,
                cookSessionLocalDataStore,
                connectInteractor,
                cookOptionRepo,
                thermometerNamingUseCase,
                repeaterId,
            ) as T
        }
        // Any other requested class ends here at runtime instead of returning a wrong instance.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
