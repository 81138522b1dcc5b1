/*
 * Supplies ApplianceViewModel to ViewModelProvider with eleven constructor arguments. Seven
 * dependencies are looked up when the factory is constructed and are shared by every ViewModel it
 * creates. Five of them come from TemporaryInject: the thermometer repo, OTA repository,
 * connection interactor, naming use case and settings repo. The permissions and account repos come
 * from DataInjector's repo provider. The remaining three are looked up inside create, and a
 * request for any other class ends in IllegalArgumentException.
 */
package com.ixlevex.android.dynamicthermometer.appliance.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.MakeItModeRepo
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.repository.OTARepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase

class ApplianceViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {

    private val thermometerRepo: ThermometerRepo =
        TemporaryInject.provideThermometerRepo(application)

    private val otaRepository: OTARepository =
        TemporaryInject.provideOTARepository(application)

    private val permissionsRepo: PermissionsRepo =
        DataInjector.getRepoProvider().providePermissionsRepo()

    private val connectionInteractor: ThermometerConnectionInteractor =
        TemporaryInject.provideThermometerConnectionInteractor(application)

    private val accountRepo: AccountRepo =
        DataInjector.getRepoProvider().provideAccountRepo()

    private val thermometerNamingUseCase: ThermometerNamingUseCase =
        TemporaryInject.provideThermometerNamingUseCase(application)

    /**
     * Unlike the other TemporaryInject lookups in this factory, this one takes no Application
     * argument.
     */
    private val thermometerSettingsRepo: ThermometerSettingsRepo =
        TemporaryInject.provideThermometerSettingsRepo()

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches ApplianceViewModel or any of its supertypes, so a request for plain ViewModel
        // also yields an ApplianceViewModel.
        if (modelClass.isAssignableFrom(ApplianceViewModel::class.java)) {
            // Unlike the fields, these three are resolved again on every create call.
            // makeItModeRepo comes from IxlevexApp's provider, not DataInjector.
            val makeItModeRepo: MakeItModeRepo =
                IxlevexApp.getRepoProvider().provideMakeItModeRepo()
            val featureRepo: FeatureRepo = DataInjector.getRepoProvider().provideFeatureRepo()
            val repository: GeblRepository = TemporaryInject.provideGeblRepository(application)

            // The cast to T is unchecked; it holds because the check above guarantees that T is
            // ApplianceViewModel or one of its supertypes.
            return ApplianceViewModel(
                application,
                thermometerRepo,
                otaRepository,
                permissionsRepo,
                makeItModeRepo,
                featureRepo,
                connectionInteractor,
                thermometerNamingUseCase,
                thermometerSettingsRepo,
                repository,
                accountRepo,
            ) as T
        }
        // Reached for any unrelated class, for example a different ViewModel subclass requested
        // through this factory.
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
