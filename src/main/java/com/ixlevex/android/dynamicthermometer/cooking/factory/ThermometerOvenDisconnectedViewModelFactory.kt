/*
 * Creates the view model for the disconnected-oven screen from a DisconnectedOvenUiModel passed in
 * by the caller. The factory keeps no dependency fields and requests each repository from
 * TemporaryInject on every create call. The cook-session store is scoped to the repeaterId carried
 * inside the UI model.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.ThermometerOvenDisconnectedViewModel
import com.ixlevex.android.dynamicthermometer.uimodel.DisconnectedOvenUiModel

class ThermometerOvenDisconnectedViewModelFactory(
    private val application: Application,
    private val disconnectedOvenUiModel: DisconnectedOvenUiModel
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {

        if (modelClass.isAssignableFrom(ThermometerOvenDisconnectedViewModel::class.java)){
            return ThermometerOvenDisconnectedViewModel(
                thermometerRepo = TemporaryInject.provideThermometerRepo(application),
                geblRepository = TemporaryInject.provideGeblRepository(application),
                cookEventRepo = TemporaryInject.provideCookEventRepo(application),
                cookSessionLocalDataStore = TemporaryInject.provideCookSessionLocalDataStore(application, disconnectedOvenUiModel.repeaterId),
                disconnectedOvenUiModel = disconnectedOvenUiModel
            ) as T

        }else{
            // Any class that is not ThermometerOvenDisconnectedViewModel or one of its supertypes
            // ends here. Using the wrong factory therefore throws on the first lookup instead of
            // returning an instance of the wrong type.
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

    }

}
