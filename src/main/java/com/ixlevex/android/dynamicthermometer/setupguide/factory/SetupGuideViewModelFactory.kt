/*
 * Builds SetupGuideViewModel instances from the application for a ViewModelProvider, and throws
 * IllegalArgumentException for any other requested class.
 */
package com.ixlevex.android.dynamicthermometer.setupguide.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.setupguide.model.SetupGuideViewModel

class SetupGuideViewModelFactory(
    private val application: Application,
    private val repeaterId: String? = null
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype of SetupGuideViewModel is requested, such
        // as ViewModel itself.
        if (modelClass.isAssignableFrom(SetupGuideViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SetupGuideViewModel(application) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
