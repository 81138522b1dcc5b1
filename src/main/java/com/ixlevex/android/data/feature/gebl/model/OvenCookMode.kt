/*
 * Lists the oven cook modes, each with a camel case name string and an integer code.
 */
package com.ixlevex.android.data.feature.gebl.model

enum class OvenCookMode(
    val modeName: String,
    val modeCode: Int
) {
    BAKE("bake", 0x2),
    BROIL("broil", 0x8),
    CONVECT_BAKE("convectBake",0x6),
    CONVECT_BROIL("convectBroil", 0x9),
    CONVECT_ROAST("convectRoast", 0x10),
    COOKING("cooking", 0x0)
}
