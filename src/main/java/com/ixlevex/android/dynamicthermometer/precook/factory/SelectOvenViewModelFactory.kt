/*
 * Creates SelectOvenViewModel for ViewModelProvider from two repositories that TemporaryInject
 * provides for app, plus the repeater id given at construction.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenViewModel

class SelectOvenViewModelFactory(
    private val app: Application,
    private val repeaterId: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches SelectOvenViewModel or a supertype of it; any other class reaches the
        // IllegalArgumentException below, which names that class.
        if (modelClass.isAssignableFrom(SelectOvenViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SelectOvenViewModel(
                TemporaryInject.provideGeblRepository(app),
                TemporaryInject.provideThermometerRepo(app),
                repeaterId
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
