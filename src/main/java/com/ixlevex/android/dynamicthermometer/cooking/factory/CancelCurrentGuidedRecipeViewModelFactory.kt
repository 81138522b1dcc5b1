/*
 * Builds a CancelCurrentGuidedRecipeViewModel for a ViewModelProvider from a thermometer repo and
 * a make-it-mode repo. Both repos are fetched once, when the factory is constructed, so every view
 * model this factory creates gets the same two instances.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.IxlevexApp
import com.ixlevex.android.data.MakeItModeRepo
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.CancelCurrentGuidedRecipeViewModel
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo

class CancelCurrentGuidedRecipeViewModelFactory(application: Application) : ViewModelProvider.Factory {

    val thermometerRepo: ThermometerRepo = TemporaryInject.provideThermometerRepo(application)
    val makeItModeRepo: MakeItModeRepo = IxlevexApp.getRepoProvider().provideMakeItModeRepo()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes when a supertype such as ViewModel is requested, so that
        // request receives this view model too.
        if (modelClass.isAssignableFrom(CancelCurrentGuidedRecipeViewModel::class.java)) {
            return CancelCurrentGuidedRecipeViewModel(thermometerRepo, makeItModeRepo) as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
