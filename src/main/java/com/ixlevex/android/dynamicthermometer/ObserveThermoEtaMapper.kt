/*
 * Attaches the thermometer captured at construction to each ETA parameters pair, producing a
 * Triple of thermometer, parameters and optional override, so later steps get all three together.
 */
package com.ixlevex.android.dynamicthermometer

import com.ixlevex.android.data.feature.thermometer.model.ETAParameters
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.util.Optional

import io.reactivex.functions.Function

import kotlin.Pair
import kotlin.Triple

class ObserveThermoEtaMapper(
    private val thermometer: Thermometer
) : Function<Pair<ETAParameters, Optional<ETAParametersOverride>>, Triple<Thermometer, ETAParameters, Optional<ETAParametersOverride>>> {
    /**
     * Both pair members are passed through unchanged: with thermometer T, a pair of params and an
     * empty override gives Triple(T, params, that empty override).
     */
    override fun apply(it: Pair<ETAParameters, Optional<ETAParametersOverride>>): Triple<Thermometer, ETAParameters, Optional<ETAParametersOverride>> {
        return Triple(thermometer, it.first, it.second)
    }
}
