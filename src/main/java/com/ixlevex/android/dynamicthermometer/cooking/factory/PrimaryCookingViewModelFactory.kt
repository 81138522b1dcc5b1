/*
 * Builds the four cooking-screen view models for one repeater. The dependencies are obtained once,
 * when the factory is constructed, so every view model made by one factory instance shares the
 * same repositories, interactor and cook-session store. A ViewModelProvider calls create with the
 * requested class. That class is checked against each supported type in turn, and any other class
 * is rejected with an exception.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingCancelViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingChartViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.ThermoCookingViewModel
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore

class PrimaryCookingViewModelFactory(private val app : Application, private val repeaterId : String) : ViewModelProvider.Factory {
    private val thermometerRepo = TemporaryInject.provideThermometerRepo(app)
    private val cookOptionRepo = TemporaryInject.provideCookOptionRepository(app)
    private val accountRepo : AccountRepo = DataInjector.repoProvider.provideAccountRepo()
    private val connectInteractor = TemporaryInject.provideThermometerConnectionInteractor(app)
    /**
     * The session store is scoped to the repeaterId given to the factory, so all view models from
     * one factory use that repeater's session.
     */
    private val cookSessionLocalDataStore : CookSessionLocalDataStore = TemporaryInject.provideCookSessionLocalDataStore(app, repeaterId)
    /**
     * Kotlin runs property initializers in declaration order, so thermometerRepo above is already
     * set when this use case is built from it. Moving this line above it would read the field
     * before it is assigned.
     */
    private val temperatureUseCase = TemporaryInject.provideTemperatureUseCase(thermometerRepo)
    private val cookEventRepo = TemporaryInject.provideCookEventRepo(app)

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>) : T {
        // isAssignableFrom is true when the requested class is the listed type or a supertype of
        // it, so the branch order decides which view model a broad request gets. The cast to T is
        // unchecked, which is why the warning is suppressed.
        if(modelClass.isAssignableFrom(ThermoCookingViewModel::class.java)){
            return ThermoCookingViewModel(
                app,
                accountRepo = accountRepo,
                thermometerRepo = thermometerRepo,
                temperatureUseCase = temperatureUseCase,
                repeaterId = repeaterId,
                cookSessionLocalDataStore = cookSessionLocalDataStore
            ) as T
        }else if (modelClass.isAssignableFrom(PrimaryCookingViewModel::class.java)){
            return PrimaryCookingViewModel(
                repeaterId,
                accountRepo,
                app,
                thermometerRepo,
                cookOptionRepo,
                connectInteractor,
                cookSessionLocalDataStore,
                cookEventRepo
            ) as T
        }else if (modelClass.isAssignableFrom(CookingCancelViewModel::class.java)) {
            return CookingCancelViewModel(thermometerRepo,repeaterId,cookSessionLocalDataStore) as T
        }else if (modelClass.isAssignableFrom(CookingChartViewModel::class.java)) {
            return CookingChartViewModel(repeaterId,thermometerRepo,cookOptionRepo,accountRepo,temperatureUseCase,connectInteractor,cookSessionLocalDataStore) as T
        }
        else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

    }

}
