/*
 * Builds either a CookingViewModel or a CookingAlertDialogViewModel, depending on the class the
 * ViewModelProvider asks for. The primary constructor leaves repeaterId at its initial value, and
 * the secondary one sets it afterwards. Only the alert dialog branch reads repeaterId. Shared
 * dependencies are fetched at construction, while the battery mapper, the Gebl repository and the
 * alert dialog's store are obtained inside create on every call.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingAlertDialogViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel
import com.ixlevex.android.dynamicthermometer.data.mapper.CookEventDialogMapper
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.mapper.BatteryStatusMapper

class CookingViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    /**
     * This value stays at its initializer when the primary constructor is used, and create reads
     * it only for the alert dialog.
     */
    private var repeaterId = ""

    /**
     * The cooking alert dialog's form: it names the thermometer its view model acts on.
     */
    constructor(application: Application, repeaterId: String) : this(application) {
        // This body runs after the primary constructor and every property initializer, including
        // those declared below, so the repos already exist when repeaterId changes.
        this.repeaterId = repeaterId
    }

    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val connectInteractor = TemporaryInject.provideThermometerConnectionInteractor(application)
    private val thermometerSettingsRepo = TemporaryInject.provideThermometerSettingsRepo()
    private val bluetoothConnectionUseCase = TemporaryInject.provideBluetoothConnectionUseCase(application)
    private val subscribeCookEventsUseCase = TemporaryInject.provideSubscribeCookEventsUseCase(application)
    /**
     * Unlike the repos, the mapper is constructed here directly from the application.
     */
    private val cookEventDialogMapper = CookEventDialogMapper(application)

    /**
     * The branches are tested in order. For example, a request for ViewModel::class.java matches
     * the first check and yields a CookingViewModel, because ViewModel is a supertype of both
     * classes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(CookingViewModel::class.java)) {
            // This mapper is created anew for each CookingViewModel.
            val batteryStatusMapper = BatteryStatusMapper()
            // The Gebl repository is requested on each create call, not once per factory.
            val repository: GeblRepository = TemporaryInject.provideGeblRepository(application)
            CookingViewModel(
                application,
                thermometerRepo,
                connectInteractor,
                thermometerSettingsRepo,
                bluetoothConnectionUseCase,
                subscribeCookEventsUseCase,
                cookEventDialogMapper,
                batteryStatusMapper,
                repository
            ) as T
        } else if (modelClass.isAssignableFrom(CookingAlertDialogViewModel::class.java)) {
            // The store is requested at this point with whatever repeaterId holds, so a factory
            // built with the primary constructor passes the initial value here.
            CookingAlertDialogViewModel(
                thermometerRepo,
                repeaterId,
                TemporaryInject.provideCookSessionLocalDataStore(application, repeaterId)
            ) as T
        } else {
            // Any class that matches neither view model is rejected.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
}
