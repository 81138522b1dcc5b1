/*
 * Starts a cook on a repeater in one of two modes, and both end in the same
 * thermometerRepo.startCook call. Manual cook wraps the given target temperature and flip flag
 * directly. Assisted cook first loads the thermometer and its cook option, then builds fuller
 * setup data from the chosen doneness. The only difference the repository sees is the
 * CookSetupData it receives.
 */
package com.ixlevex.android.dynamicthermometer.usecase

import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.dynamicthermometer.data.local.model.CookSetupData
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import io.reactivex.Completable
import io.reactivex.Single

class StartCookUseCase(
    private val thermometerRepo: ThermometerRepo,
    private val cookOptionRepository: CookOptionRepository
) {
    fun startManualCook(
        repeaterId: String,
        targetTemperature: Temperature,
        flip: Boolean
    ): Completable {
        // Only the target and flip are set here; every other CookSetupData field keeps its
        // default.
        val setupData = CookSetupData(
            targetTemperature = targetTemperature,
            flip = flip
        )
        return thermometerRepo.startCook(repeaterId, setupData)
    }

    /**
     * startCook runs only after the setup data has loaded. If loading the thermometer or the cook
     * option fails, the Completable errors and no cook is started.
     */
    fun startAssistedCook(
        repeaterId: String,
        doneness: Doneness,
        flip: Boolean
    ): Completable =
        getAssistedCookSetupData(repeaterId, doneness, flip)
            .flatMapCompletable { setupData ->
                thermometerRepo.startCook(repeaterId, setupData)
            }

    private fun getAssistedCookSetupData(
        repeaterId: String,
        doneness: Doneness,
        flip: Boolean
    ): Single<CookSetupData> {
        // The offset comes from the cut type whose name matches the thermometer's cutType. When no
        // cut type matches, the offset falls back to 0.
        return thermometerRepo.loadThermometer(repeaterId).flatMap { thermometer ->
            cookOptionRepository.loadCookOption(thermometer.cookOption)
                .map { cookOption ->
                    val offsetTemperatureF = cookOption.cutTypes
                        .find { cutType ->
                            cutType.name == thermometer.cutType
                        }?.offsetTemperatureF ?: 0
                    // The target is the doneness temperature in Fahrenheit as a float, so a
                    // doneness of 135 gives Temperature(135.0, FAHRENHEIT). The resting delta
                    // comes from the cook option and the rest time from the thermometer.
                    CookSetupData(
                        targetTemperature = Temperature(doneness.temperatureF.toFloat(), TemperatureUnit.FAHRENHEIT),
                        restingDeltaF = cookOption.restingDeltaF,
                        restingTime = thermometer.remainingRestTime,
                        offsetTemperature = offsetTemperatureF,
                        flip = flip,
                        doneness = doneness
                    )
                }
        }
    }
}
