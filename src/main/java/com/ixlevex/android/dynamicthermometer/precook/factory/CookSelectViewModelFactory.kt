/*
 * Creates SelectCookFoodViewModel for ViewModelProvider. It uses the application, the repeater id
 * given at construction and four dependencies that TemporaryInject supplies on each create call.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.SelectCookFoodViewModel

class CookSelectViewModelFactory(
    private val application: Application,
    private val repeaterId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the requested class or any supertype of it, which keeps the unchecked cast
        // valid; anything else, such as a different ViewModel, reaches the
        // IllegalArgumentException naming that class.
        if (modelClass.isAssignableFrom(SelectCookFoodViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SelectCookFoodViewModel(
                application,
                TemporaryInject.provideThermometerRepo(application),
                TemporaryInject.provideCookOptionRepository(application),
                TemporaryInject.provideThermometerConnectionInteractor(application),
                TemporaryInject.provideGeblRepository(application),
                repeaterId
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
