/*
 * Serves two view models from one factory: SelectCutTypeViewModel, built from a full
 * OvenPrecookData, and CutTypeSelectBottomSheetViewModel, built from a cook name and only the
 * repeater id inside that data. The primary constructor suits the first. The secondary one suits
 * the second: it wraps the repeater id in an OvenPrecookData with "" as the other argument and
 * records the cook name. Both view models receive the same three TemporaryInject dependencies.
 */
package com.ixlevex.android.dynamicthermometer.precook.factory

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.precook.model.CutTypeSelectBottomSheetViewModel
import com.ixlevex.android.dynamicthermometer.precook.model.SelectCutTypeViewModel

class CutTypeSelectViewModelFactory(
    private val application: Application,
    private val precookData: OvenPrecookData
) : ViewModelProvider.Factory {

    /**
     * Stays empty when the primary constructor is used, so a bottom sheet view model created
     * through that form gets an empty cook name.
     */
    private var cookName = ""

    /**
     * The cut type sheet's form: it names the cook option and the thermometer.
     */
    constructor(application: Application, cookName: String, repeaterId: String) :
        this(application, OvenPrecookData("", repeaterId)) {
        this.cookName = cookName
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SelectCutTypeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SelectCutTypeViewModel(
                TemporaryInject.provideThermometerRepo(application),
                TemporaryInject.provideGeblRepository(application),
                TemporaryInject.provideCookOptionRepository(application),
                precookData
            ) as T
        }
        if (modelClass.isAssignableFrom(CutTypeSelectBottomSheetViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CutTypeSelectBottomSheetViewModel(
                cookName,
                TemporaryInject.provideThermometerRepo(application),
                TemporaryInject.provideGeblRepository(application),
                TemporaryInject.provideCookOptionRepository(application),
                precookData.repeaterId
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
