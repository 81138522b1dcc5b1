/*
 * Creates a CookingEventDialogViewModel around an EventDialogUiModel supplied by the caller. The
 * cook-session store is looked up with the repeater id held in that model's thermometerIdData, so
 * the store and the dialog refer to the same repeater. The repo and the store are fetched at
 * construction, and create adds a fresh alert-event mapper.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingEventDialogViewModel
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.mapper.TrackingCookAlertEventMapper
import com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel

class CookingEventViewModelFactory(
    application: Application,
    private val eventDialogUiModel: EventDialogUiModel
) : ViewModelProvider.Factory {
    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    /**
     * The initializer can read eventDialogUiModel because constructor parameters are in scope for
     * property initializers.
     */
    private val cookSessionLocalDataStore: CookSessionLocalDataStore =
        TemporaryInject.provideCookSessionLocalDataStore(
            application,
            eventDialogUiModel.thermometerIdData.repeaterId
        )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CookingEventDialogViewModel::class.java)) {
            // A new mapper is made on each create call instead of being held by the factory.
            val trackingCookAlertEventMapper = TrackingCookAlertEventMapper()
            // The arguments are positional and must stay in the order of the view model's
            // constructor.
            return CookingEventDialogViewModel(
                eventDialogUiModel,
                trackingCookAlertEventMapper,
                thermometerRepo,
                cookSessionLocalDataStore
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
