/*
 * Dash length, gap length and phase for a dashed chart line.
 */
package com.ixlevex.android.dynamicthermometer.cooking.binding

data class DashLineEffect (
        val lineLength: Float,
        val spaceLength: Float,
        val phase: Float
)
