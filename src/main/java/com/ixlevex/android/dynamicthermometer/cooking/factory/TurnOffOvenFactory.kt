/*
 * Supplies TurnOffOvenViewModel with the repeater it acts on and whether the timer was canceled.
 * The thermometer repository and geblRepository are requested from TemporaryInject on each create
 * call.
 */
package com.ixlevex.android.dynamicthermometer.cooking.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.cooking.model.TurnOffOvenViewModel

class TurnOffOvenFactory(
    private val app: Application,
    private val repeaterId: String,
    private val timerCanceled: Boolean = false
    ): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        if (modelClass.isAssignableFrom(TurnOffOvenViewModel::class.java)){
            return TurnOffOvenViewModel(
                repeaterId = repeaterId,
                timerCanceled = timerCanceled,
                thermometerRepo = TemporaryInject.provideThermometerRepo(app),
                geblRepository = TemporaryInject.provideGeblRepository(app)
            ) as T

        }else{
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }

    }

}
