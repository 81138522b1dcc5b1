/*
 * Creates OTAUpdateViewModel instances for ViewModelProvider. It combines the OTAUpdateData it is
 * given with an OTA repository, a thermometer repository and a connection interactor. These three
 * are fetched from TemporaryInject once, when the factory is constructed, and are shared by every
 * view model this factory instance creates.
 */
package com.ixlevex.android.dynamicthermometer.ota.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateData
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel
import com.ixlevex.android.dynamicthermometer.repository.OTARepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo

class OTAUpdateFactory(
    application: Application,
    private val otaUpdateData: OTAUpdateData) : ViewModelProvider.Factory {

    private val otaRepository = TemporaryInject.provideOTARepository(application)
    private val thermometerRepo = TemporaryInject.provideThermometerRepo(application)
    private val thermometerConnectionInteractor = TemporaryInject.provideThermometerConnectionInteractor(application)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check accepts only OTAUpdateViewModel or one of its supertypes, which is what makes
        // the unchecked cast to T hold. Any other requested class reaches the
        // IllegalArgumentException below.
        if (modelClass.isAssignableFrom(OTAUpdateViewModel::class.java)) {
            return OTAUpdateViewModel(
                otaRepository,
                thermometerRepo,
                thermometerConnectionInteractor,
                otaUpdateData
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
