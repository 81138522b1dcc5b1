/*
 * Supplies a ViewModelProvider with CookingBottomSheetViewModel instances bound to one repeater
 * id. The thermometer repo and the cook-session store for that id are obtained while the factory
 * is constructed. create then passes both, together with the id, to the view model.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingBottomSheetViewModel
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore

class CookingBottomSheetViewModelFactory(
    val application: Application,
    val repeaterId: String
) : ViewModelProvider.Factory {

    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    /**
     * This store is requested with the same repeaterId that create later hands to the view model,
     * so the two always agree.
     */
    private val cookSessionLocalDataStore: CookSessionLocalDataStore =
        TemporaryInject.provideCookSessionLocalDataStore(application, repeaterId)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(CookingBottomSheetViewModel::class.java)) {
            // The argument order must match the view model's constructor: repo, id, store.
            CookingBottomSheetViewModel(thermometerRepo, repeaterId, cookSessionLocalDataStore) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
}
