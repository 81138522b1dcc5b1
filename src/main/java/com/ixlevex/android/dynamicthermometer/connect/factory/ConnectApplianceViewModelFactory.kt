/*
 * Builds the view models of the connect and welcome screens and hands each the repositories and
 * use cases it needs. All dependencies are looked up once, when the factory is constructed, and
 * every view model this factory creates shares those same instances. create() picks a constructor
 * by testing the requested class against each known type in turn and throws for any class it does
 * not know. repeaterId is null unless the caller passes one, and it reaches only
 * ConnectStepViewModel and WelcomeViewModel.
 */
package com.ixlevex.android.dynamicthermometer.connect.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.appliance.model.ConnectToolViewModel
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectOneThermometerViewModel
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectStepViewModel
import com.ixlevex.android.dynamicthermometer.connect.model.ConnectViewModel
import com.ixlevex.android.dynamicthermometer.welcome.model.WelcomeViewModel

class ConnectApplianceViewModelFactory(
    private val application: Application,
    private val repeaterId: String? = null
) :
    ViewModelProvider.Factory {
    /**
     * These fields are initialised in declaration order during construction, so every provider
     * call runs even when the requested view model needs none of them.
     */
    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val connectionInteractor =
        TemporaryInject.provideThermometerConnectionInteractor(application)
    private val permissionsRepo = DataInjector.repoProvider.providePermissionsRepo()
    private val otaRepository = TemporaryInject.provideOTARepository(application)
    private val thermometerNamingUseCase =
        TemporaryInject.provideThermometerNamingUseCase(application)
    private val thermometerSettingsRepo =
        TemporaryInject.provideThermometerSettingsRepo()
    private val localeRepo = DataInjector.repoProvider.provideLocaleRepo()
    private val featureRepo = DataInjector.repoProvider.provideFeatureRepo()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so branch order decides ties: asking for ViewModel itself matches the first branch and
        // yields a ConnectStepViewModel.
        when {
            modelClass.isAssignableFrom(ConnectStepViewModel::class.java) -> {
                // The unchecked cast to T holds only because the branch condition matched; a
                // modelClass that is a subclass of the listed type would fail here at the call
                // site.
                return ConnectStepViewModel(
                    application,
                    repeaterId,
                    thermometerRepo,
                    permissionsRepo,
                    otaRepository,
                    connectionInteractor,
                    thermometerNamingUseCase,
                    thermometerSettingsRepo
                ) as T
            }
            modelClass.isAssignableFrom(ConnectViewModel::class.java) -> {
                return ConnectViewModel(
                    thermometerRepo,
                    connectionInteractor
                ) as T
            }
            modelClass.isAssignableFrom(ConnectToolViewModel::class.java) -> {
                return ConnectToolViewModel(
                    application, thermometerRepo, permissionsRepo,
                    connectionInteractor
                ) as T
            }
            modelClass.isAssignableFrom(WelcomeViewModel::class.java) -> {
                return WelcomeViewModel(
                    application,
                    repeaterId,
                    thermometerRepo,
                    featureRepo
                ) as T
            }
            // ConnectOneThermometerViewModel takes only the settings repo, which is the same
            // instance that ConnectStepViewModel receives from this factory.
            modelClass.isAssignableFrom(ConnectOneThermometerViewModel::class.java) -> {
                return ConnectOneThermometerViewModel(
                    thermometerSettingsRepo
                ) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
