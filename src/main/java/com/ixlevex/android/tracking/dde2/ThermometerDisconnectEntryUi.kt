package com.ixlevex.android.tracking.dde2

/** All of the possible ways that the user tried to disconnect their thermometer */
enum class ThermometerDisconnectEntryUi(val ddeValue: String, val mixpanelValue: String? = null) {
    CARD_SWIPE("card_swipe", mixpanelValue = "card_swipe"),
    OVERFLOW("overflow", mixpanelValue = "overflow_menu"),
    /**
     * Shares the ddeValue "overflow" with OVERFLOW, so only mixpanelValue tells the two apart.
     */
    THERMOMETER_OVERFLOW(
        "overflow",
        mixpanelValue = "thermometer_overflow"
    )
}
