/*
 * Reads its size, colours, stroke width and both angles from the CircleView XML attributes once,
 * then on each onDraw draws a pie-shaped fill and an outline arc inside a square centred in the
 * view. The angles are public and mutable, so an animation can change them and call invalidate to
 * redraw.
 */
package com.ixlevex.android.dynamicthermometer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ixlevex.android.dynamicthermometer.R

/**
 * A circle arc of [angle] degrees, starting at [offsetAngle] (0 is three o'clock). Used as an
 * overlay that [CircleAngleAnimation] shrinks to uncover what lies below it.
 */
class CircleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private var circleSize = 0f

    var offsetAngle = -90f
    var angle = 360f

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleView)
        circleSize = a.getDimension(R.styleable.CircleView_circleSize, 0f)
        strokePaint.color = a.getColor(R.styleable.CircleView_color, Color.WHITE)
        strokePaint.strokeWidth = a.getDimension(R.styleable.CircleView_strokeWidth, 0f)
        fillPaint.color = a.getColor(R.styleable.CircleView_fillColor, Color.TRANSPARENT)
        offsetAngle = a.getFloat(R.styleable.CircleView_offsetAngle, offsetAngle)
        angle = a.getFloat(R.styleable.CircleView_startAngle, angle)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no positive circleSize attribute, the square fits the view's smaller side, so a 300
        // by 200 view gets a 200 pixel circle.
        val size = if (circleSize > 0f) circleSize else minOf(width, height).toFloat()
        val inset = strokePaint.strokeWidth / 2
        val left = (width - size) / 2 + inset
        val top = (height - size) / 2 + inset
        // Insetting by half the stroke keeps the stroke, which is drawn centred on the arc, inside
        // the square: a 200 pixel square with an 8 pixel stroke gives a 192 pixel oval starting 4
        // pixels in.
        rect.set(left, top, left + size - 2 * inset, top + size - 2 * inset)
        // A transparent fill, the default, skips this draw; using the centre makes the fill a
        // wedge rather than a segment.
        if (fillPaint.color != Color.TRANSPARENT) {
            canvas.drawArc(rect, offsetAngle, angle, true, fillPaint)
        }
        // A zero stroke width, the default, draws no outline.
        if (strokePaint.strokeWidth > 0f) {
            canvas.drawArc(rect, offsetAngle, angle, false, strokePaint)
        }
    }
}
