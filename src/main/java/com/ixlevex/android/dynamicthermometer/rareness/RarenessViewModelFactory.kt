/*
 * Builds the two rareness-screen ViewModels for one repeater, SelectRarenessViewModel and
 * RarenessDialogViewModel, from dependencies resolved once when the factory is constructed. The
 * repository and use-case fields are filled eagerly from TemporaryInject and DataInjector.
 * create() then matches the requested class and passes a chosen subset of those fields, plus
 * repeaterId, to the matching constructor. ViewModels made by the same factory instance therefore
 * share the same repository objects.
 */
package com.ixlevex.android.dynamicthermometer.rareness

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.usecase.StartCookUseCase
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase

class RarenessViewModelFactory(private val application: Application, private val repeaterId: String) :
    ViewModelProvider.Factory {

    private val thermometerRepo: ThermometerRepo =
        TemporaryInject.provideThermometerRepo(application)
    private val startCookUseCase: StartCookUseCase =
        TemporaryInject.provideStartCookUseCase(application)
    private val cookOptionRepo: CookOptionRepository =
        TemporaryInject.provideCookOptionRepository(application)
    private val accountRepo: AccountRepo = DataInjector.repoProvider.provideAccountRepo()
    private val connectInteractor: ThermometerConnectionInteractor =
        TemporaryInject.provideThermometerConnectionInteractor(application)
    /**
     * Built from the thermometerRepo field, so it must stay declared after that field, because
     * property initializers run in declaration order.
     */
    private val temperatureUseCase: TemperatureUseCase =
        TemporaryInject.provideTemperatureUseCase(thermometerRepo)
    /**
     * Scoped to repeaterId and passed only to RarenessDialogViewModel.
     */
    private val cookSessionLocalDataStore: CookSessionLocalDataStore =
        TemporaryInject.provideCookSessionLocalDataStore(application, repeaterId)
    private val thermometerNamingUseCase: ThermometerNamingUseCase =
        TemporaryInject.provideThermometerNamingUseCase(application)

    /**
     * Any class other than the two rareness ViewModels or their supertypes ends in an
     * IllegalArgumentException that names the class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val viewModel = when {
            // isAssignableFrom also matches when modelClass is a supertype of the ViewModel, and
            // the first matching branch wins.
            modelClass.isAssignableFrom(SelectRarenessViewModel::class.java) -> {
                SelectRarenessViewModel(
                    application,
                    startCookUseCase,
                    cookOptionRepo,
                    thermometerRepo,
                    accountRepo,
                    connectInteractor,
                    thermometerNamingUseCase,
                    repeaterId
                )
            }
            modelClass.isAssignableFrom(RarenessDialogViewModel::class.java) -> {
                RarenessDialogViewModel(
                    temperatureUseCase,
                    cookOptionRepo,
                    thermometerRepo,
                    cookSessionLocalDataStore,
                    accountRepo,
                    repeaterId
                )
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // The cast is unchecked because T is erased, and it holds because each branch built a
        // class assignable to modelClass.
        return viewModel as T
    }

}
