/*
 * Creates CategoryChooserViewModel instances for a ViewModelProvider, wiring in the Application
 * plus the account and facilitation repositories from DataInjector's repo provider.
 */
package com.ixlevex.android.feature.ingredient.edit

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.data.di.DataInjector

class CategoryChooserVMFactory(private val app: Application) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts the requested class or any supertype of it; every other class falls through and
        // throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(CategoryChooserViewModel::class.java)) {
            return CategoryChooserViewModel(
                app,
                DataInjector.repoProvider.provideAccountRepo(),
                DataInjector.repoProvider.provideFacilitationRepo()
            ) as T
        }
        throw  IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
