package com.ixlevex.android.dynamicthermometer.view

import android.graphics.LinearGradient

/**
 * A line gradient with the pixel x range it was built for, so the renderer can reuse it until the
 * range changes.
 */
data class LineShaderWrapper(val x0: Float, val x1: Float, val linearGradient: LinearGradient)
