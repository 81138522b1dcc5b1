/*
 * Creates the three post-cook view models for one repeater id from a shared set of dependencies.
 * The dependencies are built once, when the factory is constructed, so every view model this
 * factory creates gets the same repository, use case and data store instances. create then picks
 * the constructor by checking the requested class.
 */
package com.ixlevex.android.dynamicthermometer.postcook.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.postcook.model.PostCookViewModel
import com.ixlevex.android.dynamicthermometer.postcook.model.ReadyToEatViewModel
import com.ixlevex.android.dynamicthermometer.postcook.model.RestingViewModel
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.usecase.GetDonenessImageUrlUseCase
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase

class PostCookViewModelFactory(
  private val application: Application,
  private val repeaterId: String
) :
  ViewModelProvider.Factory {
  /**
   * Property initializers run top to bottom, so thermometerRepo and cookOptionRepo must stay above
   * the use cases built from them.
   */
  private val thermometerRepo: ThermometerRepo = TemporaryInject.provideThermometerRepo(application)
  private val cookOptionRepo: CookOptionRepository = TemporaryInject.provideCookOptionRepository(application)
  private val accountRepo: AccountRepo = DataInjector.repoProvider.provideAccountRepo()
  private val temperatureUseCase: TemperatureUseCase = TemporaryInject.provideTemperatureUseCase(thermometerRepo)
  private val getDonenessImageUrlUseCase: GetDonenessImageUrlUseCase =
    TemporaryInject.provideGetDonenessImageUrlUseCase(thermometerRepo, cookOptionRepo)
  private val thermometerConnectionInteractor: ThermometerConnectionInteractor =
    TemporaryInject.provideThermometerConnectionInteractor(application)
  /**
   * Built for this factory's repeaterId, so a factory serves one repeater only.
   */
  private val cookSessionLocalDataStore: CookSessionLocalDataStore =
    TemporaryInject.provideCookSessionLocalDataStore(application, repeaterId)

  /**
   * The unchecked casts rest on the isAssignableFrom branch that matched; a class that matches
   * none of the three throws IllegalArgumentException.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // isAssignableFrom is true when modelClass is the named class or a supertype of it, so asking
    // for ViewModel itself would return a RestingViewModel.
    return if (modelClass.isAssignableFrom(RestingViewModel::class.java)) {
      RestingViewModel(
        accountRepo = accountRepo,
        getDonenessImageUrlUseCase = getDonenessImageUrlUseCase,
        thermometerConnectionInteractor = thermometerConnectionInteractor,
        temperatureUseCase = temperatureUseCase,
        app = application,
        thermometerRepo = thermometerRepo,
        repeaterId = repeaterId,
        cookSessionLocalDataStore = cookSessionLocalDataStore
      ) as T
    } else if (modelClass.isAssignableFrom(ReadyToEatViewModel::class.java)) {
      ReadyToEatViewModel(
        thermometerRepo = thermometerRepo,
        getDonenessImageUrlUseCase = getDonenessImageUrlUseCase,
        repeaterId = repeaterId,
        cookSessionLocalDataStore = cookSessionLocalDataStore
      ) as T
    } else if (modelClass.isAssignableFrom(PostCookViewModel::class.java)) {
      // Arguments are passed by position, so their order must match PostCookViewModel's
      // constructor.
      PostCookViewModel(application, thermometerRepo, thermometerConnectionInteractor, repeaterId) as T
    } else {
      throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
  }
}
