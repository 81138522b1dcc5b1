/*
 * Lists the kinds of action a button in the doneness screens can trigger.
 */
package com.ixlevex.android.dynamicthermometer.rareness

enum class RarenessButtonAction {
    BEGIN_COOKING,
    CONNECT_REPEATER,
    CONNECT_PROBE,
    ASSISTANCE_REPEATER,
    ASSISTANCE_PROBE,
    ASSISTANCE_BLUETOOTH
}
