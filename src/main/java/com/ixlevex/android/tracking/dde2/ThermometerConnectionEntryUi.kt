package com.ixlevex.android.tracking.dde2

/** All of the possible ways that the user tried to connect their thermometer */
enum class ThermometerConnectionEntryUi(val ddeValue: String) {
    /**
     * TRY_AGAIN and COOKING_RECONNECT keep retries apart from the first-attempt paths above.
     */
    AUTO_CONNECT("auto_connect"),
    PAIRING("pairing"),
    MANUAL_CONNECT("manual_connect"),
    COOKING_RECONNECT("cooking_reconnect"),
    TRY_AGAIN("try_again")
}
