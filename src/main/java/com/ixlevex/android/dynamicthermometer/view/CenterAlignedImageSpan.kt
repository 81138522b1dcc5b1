/*
 * Only the drawing of the image span changes; its width and the line height it asks for still come
 * from ImageSpan.
 */
package com.ixlevex.android.dynamicthermometer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image span drawn centred on the line's text instead of on its baseline.
 */
class CenterAlignedImageSpan(context: Context, @DrawableRes resourceId: Int) :
    ImageSpan(context, resourceId) {

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        canvas.save()
        // Centres the drawable in the line box: with top 10, bottom 50 and a 20 pixel tall
        // drawable, transY is (50 - 10 - 20) / 2 + 10 = 20. Bounds' bottom serves as the height,
        // so the bounds must start at 0.
        val transY = (bottom - top - drawable.bounds.bottom) / 2 + top
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
