/*
 * Connected-oven cooking modes, each paired with its lowercase tracking string.
 */
package com.ixlevex.android.tracking.dde2

enum class ThermometerConnectedOvenMode(val ddeValue: String) {
    BAKE("bake"),
    BROIL("broil"),
    CONVECT_BAKE("convect_bake"),
    CONVECT_BROIL("convect_broil"),
    CONVECT_ROAST("convect_roast")
}
