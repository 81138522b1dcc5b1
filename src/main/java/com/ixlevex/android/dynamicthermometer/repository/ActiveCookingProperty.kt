/*
 * Exposes Thermometer.isActiveCooking as a standalone predicate over thermometers.
 */
package com.ixlevex.android.dynamicthermometer.repository

import com.ixlevex.android.data.feature.thermometer.model.Thermometer

internal val ActiveCookingProperty: (Thermometer) -> Boolean =
    Thermometer::isActiveCooking
