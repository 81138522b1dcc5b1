/*
 * Lists three thermometer what's-new screens, each tied to a fixed promo identifier string.
 */
package com.ixlevex.android.tracking.data.model.thermometer

enum class ThermometerWhatsNewScreens(val promoId: String) {
    GENERAL("thermometer_general"),
    CHANGE_DONENESS("thermometer_change_doneness"),
    REMOVE_FROM_HEAT("thermometer_remove_from_heat")
}
