/*
 * Builds DevViewModel for a given repeater id, getting its repository, API wrapper and connection
 * interactor from TemporaryInject when the factory is created. Any other ViewModel class is
 * rejected with an exception.
 */
package com.ixlevex.android.dynamicthermometer.dev

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject

/**
 * Provide a factory that knows about repeater id's
 */
class DevViewModelFactory (private val application: Application, private val repeaterId: String?) :
    ViewModelProvider.Factory {

    /**
     * Fetched once per factory, so every DevViewModel this factory creates shares these instances.
     */
    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val pcpThermometerApi = TemporaryInject.providePcpThermometerApi(application)
    private val connectionInteractor = TemporaryInject.provideThermometerConnectionInteractor(application)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts supertypes of DevViewModel, since a DevViewModel is assignable to them.
        if (modelClass.isAssignableFrom(DevViewModel::class.java)) {
            return DevViewModel(application, thermometerRepo, connectionInteractor, pcpThermometerApi, repeaterId) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
