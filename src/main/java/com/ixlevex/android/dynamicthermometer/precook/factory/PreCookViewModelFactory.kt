/*
 * Builds three view models for a single repeater id: PreCookViewModel, BatteryWidgetViewModel and
 * CookSelectViewModel. The property initializers fetch the thermometer repository, connection
 * interactor, session store, permissions repo, settings repo and Bluetooth use case once, when the
 * factory is constructed. Every view model this instance creates therefore receives those same
 * objects. A when expression picks the branch by the requested class and throws for any class that
 * no branch accepts.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel
import com.ixlevex.android.dynamicthermometer.cooking.model.CookSelectViewModel
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.mapper.BatteryStatusMapper
import com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel

class PreCookViewModelFactory(
    private val application: Application,
    private val repeaterId: String
) : ViewModelProvider.Factory {

    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val connectInteractor =
        TemporaryInject.provideThermometerConnectionInteractor(application)
    /**
     * Built with repeaterId during construction, so serving another repeater id needs another
     * factory instance.
     */
    private val cookSessionLocalDataStore: CookSessionLocalDataStore =
        TemporaryInject.provideCookSessionLocalDataStore(application, repeaterId)
    private val permissionsRepo =  DataInjector.repoProvider.providePermissionsRepo()
    private val thermometerSettingsRepo = TemporaryInject.provideThermometerSettingsRepo()
    private val checkBluetoothConnectionUseCase =
        TemporaryInject.provideBluetoothConnectionUseCase(application)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Branches are tried in order, so a supertype shared by several of these classes, such
            // as ViewModel itself, matches this first branch and yields a PreCookViewModel.
            modelClass.isAssignableFrom(PreCookViewModel::class.java) -> {
                // A new BatteryStatusMapper is created for each PreCookViewModel rather than held
                // by the factory.
                PreCookViewModel(
                    application = application,
                    thermometerRepo = thermometerRepo,
                    connectionInteractor = connectInteractor,
                    cookSessionLocalDataStore = cookSessionLocalDataStore,
                    thermometerSettingsRepo = thermometerSettingsRepo,
                    permissionsRepo = permissionsRepo,
                    repeaterId = repeaterId,
                    bluetoothConnectionUseCase = checkBluetoothConnectionUseCase,
                    batteryStatusMapper = BatteryStatusMapper(),
                ) as T
            }

            modelClass.isAssignableFrom(BatteryWidgetViewModel::class.java) -> {
                BatteryWidgetViewModel(
                    thermometerRepo = thermometerRepo,
                    repeaterId = repeaterId
                ) as T
            }

            modelClass.isAssignableFrom(CookSelectViewModel::class.java) -> {
                // Only the cook option repository is fetched at create time rather than at factory
                // construction.
                CookSelectViewModel(
                    thermometerRepo = thermometerRepo,
                    cookOptionRepository = TemporaryInject.provideCookOptionRepository(application),
                    repeaterId = repeaterId
                ) as T
            }

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
    }
}
