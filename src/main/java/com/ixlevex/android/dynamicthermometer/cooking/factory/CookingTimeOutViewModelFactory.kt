/*
 * Creates a CookingTimeOutViewModel for one repeater and passes the caller's skipResting flag
 * through unchanged. The thermometer repo, the connection interactor and the cook-session store
 * for repeaterId are all obtained when the factory is constructed. Every view model that this
 * factory creates therefore shares those instances.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingTimeOutViewModel
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore

class CookingTimeOutViewModelFactory(
    application: Application,
    private val repeaterId: String,
    private val skipResting: Boolean
) : ViewModelProvider.Factory {

    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val connectInteractor = TemporaryInject.provideThermometerConnectionInteractor(application)
    /**
     * The store is fetched for the same repeaterId that the view model receives.
     */
    private val cookSessionLocalDataStore: CookSessionLocalDataStore =
        TemporaryInject.provideCookSessionLocalDataStore(application, repeaterId)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(CookingTimeOutViewModel::class.java)) {
            // skipResting comes first, followed by the id and the three dependencies, matching the
            // view model's parameter order.
            CookingTimeOutViewModel(
                skipResting,
                repeaterId,
                thermometerRepo,
                connectInteractor,
                cookSessionLocalDataStore
            ) as T
        } else {
            // Only CookingTimeOutViewModel or one of its supertypes is accepted.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
}
