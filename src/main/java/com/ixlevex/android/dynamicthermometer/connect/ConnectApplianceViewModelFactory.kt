/*
 * Builds the view models of the connection and welcome screens and gives each one the repositories
 * and interactor it needs. All dependencies are resolved once, when the factory is constructed,
 * and shared by every view model that this factory instance creates. The optional repeaterId
 * reaches only ConnectStepViewModel and WelcomeViewModel. ConnectActivity builds the factory
 * without a repeaterId, so it is null there.
 */
package com.ixlevex.android.dynamicthermometer.connect

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.MakeItModeRepo
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.appliance.model.ConnectToolViewModel
import com.ixlevex.android.dynamicthermometer.repository.OTARepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel

class ConnectApplianceViewModelFactory(
    private val application: Application,
    private val repeaterId: String? = null
) : ViewModelProvider.Factory {

    /**
     * These dependencies are resolved eagerly at construction, even when the requested view model
     * uses only some of them.
     */
    private val thermometerRepo: ThermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val connectionInteractor: ThermometerConnectionInteractor =
        TemporaryInject.provideThermometerConnectionInteractor(application)
    private val permissionsRepo: PermissionsRepo = DataInjector.getRepoProvider().providePermissionsRepo()
    private val makeItModeRepo: MakeItModeRepo = IxlevexApp.getRepoProvider().provideMakeItModeRepo()
    private val otaRepository: OTARepository = TemporaryInject.provideOTARepository(application)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The branches are checked in order and the first isAssignableFrom match wins; for
        // example, ConnectViewModel::class.java fails the first check and matches the second.
        val viewModel: ViewModel = if (modelClass.isAssignableFrom(ConnectStepViewModel::class.java)) {
            ConnectStepViewModel(
                application, repeaterId, thermometerRepo, makeItModeRepo, permissionsRepo, otaRepository, connectionInteractor
            )
        } else if (modelClass.isAssignableFrom(ConnectViewModel::class.java)) {
            ConnectViewModel(
                thermometerRepo,
                connectionInteractor
            )
        } else if (modelClass.isAssignableFrom(ConnectToolViewModel::class.java)) {
            ConnectToolViewModel(application, thermometerRepo, permissionsRepo, connectionInteractor)
        } else if (modelClass.isAssignableFrom(WelcomeViewModel::class.java)) {
            // The feature repo is fetched on each call here instead of being held in a field like
            // the other dependencies.
            WelcomeViewModel(application, repeaterId, thermometerRepo, DataInjector.getRepoProvider().provideFeatureRepo())
        } else {
            // Any class not matched above fails immediately instead of returning a default view
            // model.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

        // The unchecked cast holds because each branch builds the very class that modelClass was
        // just checked to be assignable from.
        return viewModel as T
    }
}
