/*
 * Finds two image references for the doneness a thermometer is targeting. It loads the
 * thermometer, then the local doneness options for its cut type and cook option. It picks the
 * option whose Fahrenheit temperature equals the computed target and emits that option's photo
 * together with a mapped fallback image name.
 */
package com.ixlevex.android.dynamicthermometer.usecase

import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import io.reactivex.Single

class GetDonenessImageUrlUseCase(
    private val thermometerRepo: ThermometerRepo,
    private val cookOptionRepository: CookOptionRepository
) {
    fun getDonenessAndFallbackImageUrl(repeaterId: String): Single<Pair<String, String>> {
        return thermometerRepo.loadThermometer(repeaterId)
            .flatMap { thermometer ->
                cookOptionRepository
                    .loadLocalDonenessOptions(
                        thermometer.cutType,
                        thermometer.cookOption
                    )
                    .map { donenessList ->
                        val doneness = donenessList.first { it.temperatureF == thermometer.computedTargetTemperature }
                        // The first value is the doneness photo; the second is built from the cook
                        // option and the doneness name.
                        Pair(
                            doneness.photo,
                            CookOptionMapper().mapCookOptionDonenessImageName(
                                thermometer.cookOption,
                                doneness.name
                            )
                        )
                    }
            }
    }
}
