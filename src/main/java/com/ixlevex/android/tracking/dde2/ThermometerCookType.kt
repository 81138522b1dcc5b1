package com.ixlevex.android.tracking.dde2

/** whether the cook was manual or assisted */
enum class ThermometerCookType(val ddeValue: String) {
    /**
     * There are only two values, so every cook is reported as either manual or assisted.
     */
    MANUAL("manual"),
    ASSISTED("assisted")
}
