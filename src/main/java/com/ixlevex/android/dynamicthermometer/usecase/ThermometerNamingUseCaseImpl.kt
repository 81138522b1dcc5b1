/*
 * Renames a thermometer by chaining repository lookups into one Completable. It fetches stored
 * names similar to the requested one, removes the thermometer's own current and default names,
 * picks the next free name from what remains, appends a title derived from the oven name when
 * there is one, and saves the result. If loading the thermometer fails, no names are removed; any
 * other failure ends the Completable with an error.
 */
package com.ixlevex.android.dynamicthermometer.usecase

import android.content.Context
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.mapper.cookModeToTitle
import com.ixlevex.android.dynamicthermometer.mapper.mapNextAvailableName
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import io.reactivex.Completable
import io.reactivex.Single

class ThermometerNamingUseCaseImpl(
    private val context: Context,
    private val thermometerRepo: ThermometerRepo,
    private val geblRepository: GeblRepository
) : ThermometerNamingUseCase {

    /**
     * The next available name is chosen from the bare name before the oven title is appended, so
     * the suffix never affects that choice. The thermometer's own stored names do not count as taken.
     */
    override fun updateThermometerName(
        repeaterId: String,
        thermometerName: String,
        isInitialPairing: Boolean
    ): Completable =
        thermometerRepo.getThermometerNamesLike(thermometerName)
            .zipWith(thermometerRepo.loadThermometer(repeaterId).map { setOf(it.thermometerName, it.thermometerDefaultName) }
                .onErrorReturnItem(emptySet())) { names, ownNames -> names - ownNames }
            .map { nameList ->
                mapNextAvailableName(context.resources, thermometerName, nameList)
            }
            .flatMap { newThermometerName ->
                appendOvenName(repeaterId, newThermometerName)
            }
            .flatMapCompletable { newThermometerName ->
                thermometerRepo.saveThermometerName(repeaterId, newThermometerName, isInitialPairing)
            }

    /**
     * Falls back to the bare name when the oven lookup completes without a value.
     */
    private fun appendOvenName(repeaterId: String, newThermometerName: String): Single<String> {
        return geblRepository.getThermometerOvenName(repeaterId)
            .map {
                // An empty oven name adds no separator, so the name never ends with a bare
                // separator.
                if (it.isEmpty()) {
                    newThermometerName
                } else {
                    "$newThermometerName$OVEN_NAME_SEPARATOR${cookModeToTitle(it)}"
                }
            }
            .toSingle(newThermometerName)
    }

}
