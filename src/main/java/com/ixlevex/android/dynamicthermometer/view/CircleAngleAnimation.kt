package com.ixlevex.android.dynamicthermometer.view

import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Turns a [CircleView]'s arc from its current angle to [newAngle] degrees.
 */
class CircleAngleAnimation(private val circle: CircleView, private val newAngle: Int) : Animation() {

    private val oldAngle = circle.angle

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        circle.angle = oldAngle + (newAngle - oldAngle) * interpolatedTime
        circle.invalidate()
    }
}
