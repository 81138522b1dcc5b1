/*
 * Creates CookingTipsViewModel for ViewModelProvider from the precook data given at construction,
 * plus a thermometer repository and a cook option repository that TemporaryInject supplies when
 * create runs. The application is used only to obtain those repositories.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.precook.model.CookingTipsViewModel

class CookingTipsViewModelFactory(
    private val application: Application,
    val precookData: OvenPrecookData
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CookingTipsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CookingTipsViewModel(
                precookData,
                TemporaryInject.provideThermometerRepo(application),
                TemporaryInject.provideCookOptionRepository(application)
            ) as T
        }
        // Any class other than CookingTipsViewModel or one of its supertypes ends here.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
