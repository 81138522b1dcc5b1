/*
 * Declares the contract for renaming a thermometer, completing once the name is saved.
 */
package com.ixlevex.android.dynamicthermometer.usecase

import io.reactivex.Completable

interface ThermometerNamingUseCase {

    fun updateThermometerName(
        repeaterId: String,
        thermometerName: String,
        isInitialPairing: Boolean
    ): Completable
}
