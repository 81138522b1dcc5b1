/*
 * Draws a horizontal progress bar that fills from the left toward the current temperature, with a
 * triangle marker and vertical line at the target temperature. Temperatures map linearly to x
 * between minTemperature and a maximum kept at targetTemperature plus a fixed 20-degree overcook
 * range, so the target sits 20 degrees before the scale's right end. onDraw paints the background,
 * then a teal or red gradient fill depending on isOverCooking, then the marker and line on top.
 * New readings arrive through setTemperatureWithAnimation, which clamps them and drives
 * ProgressAnimation to step temperature frame by frame; each public setter invalidates.
 */
package com.ixlevex.android.dynamicthermometer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import androidx.core.math.MathUtils
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import com.ixlevex.android.dynamicthermometer.R
import kotlin.math.roundToInt

/**
 * isOverCooking binds through setOverCooking, the setter Kotlin generates for an is-prefixed
 * property.
 */
@BindingMethods(
    BindingMethod(
        type = ThermometerProgressBar::class,
        attribute = "min_temperature",
        method = "setMinTemperature"
    ),
    BindingMethod(
        type = ThermometerProgressBar::class,
        attribute = "targetTemperature",
        method = "setTargetTemperature"
    ),
    BindingMethod(
        type = ThermometerProgressBar::class,
        attribute = "isOverCooking",
        method = "setOverCooking"
    )
)
class ThermometerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

) : View(context, attrs) {

    /**
     * Setting the target also moves the top of the scale; target 130 gives maxTemperature 150.
     */
    var targetTemperature = 0f
        set(value) {
            field = value
            maxTemperature = value + overcookTemperatureRange
            invalidate()
        }
    private var maxTemperature = 0f
    var minTemperature = DEFAULT_MIN_TEMPERATURE_F
        set(value) {
            field = value
            invalidate()
        }
    var isOverCooking = false
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Assigned directly or by ProgressAnimation on each frame; every assignment redraws.
     */
    var temperature = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val temperaturePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val overHeatPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val targetTemperatureLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()
    /**
     * Degrees above target shown on the scale, leaving room for overcooked readings.
     */
    private val overcookTemperatureRange = 20f
    /**
     * Reused for every animated change; setTemperatureWithAnimation resets its endpoints before
     * each start.
     */
    private val progressAnimation = ProgressAnimation()
    private val triangleWidthPx: Float
    private val triangleHeightPx: Float
    private val barHeightPx: Float
    private val barTopMarginPx: Float

    init {

        val density = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        // Reads the TemperaturePicker attribute set; here scale_height is the bar height and
        // scale_bottom_margin the gap above the bar, and dimension defaults are dp times density.
        context.theme.obtainStyledAttributes(attrs, R.styleable.TemperaturePicker, 0, 0).apply {

            minTemperature =
                getFloat(R.styleable.TemperaturePicker_min_temperature, DEFAULT_MIN_TEMPERATURE_F)
            triangleWidthPx = getDimension(
                R.styleable.TemperaturePicker_triangle_width, DEFAULT_TRIANGLE_WIDTH * density
            )
            triangleHeightPx = getDimension(
                R.styleable.TemperaturePicker_triangle_height, DEFAULT_TRIANGLE_HEIGHT * density
            )
            barHeightPx =
                getDimension(R.styleable.TemperaturePicker_scale_height, DEFAULT_BAR_HEIGHT * density)
            barTopMarginPx =
                getDimension(R.styleable.TemperaturePicker_scale_bottom_margin, DEFAULT_BAR_TOP_MARGIN * density)
        }

        backgroundPaint.apply {
            color = Color.parseColor(DARK_GREY)
        }

        trianglePaint.apply {
            color = Color.parseColor(TEAL)
            strokeWidth = 2f
            style = Paint.Style.FILL_AND_STROKE
        }

        targetTemperatureLinePaint.apply {
            strokeWidth = 3f
            color = Color.parseColor(WHITE)
        }

        // Linear, so the fill moves at constant speed.
        progressAnimation.interpolator = LinearInterpolator()
    }

    /**
     * Linear map from [minTemperature, maxTemperature] to [0, width], clamped to the view. Min 40,
     * max 150, width 220: 95 maps to 55 × 220 / 110 = 110.
     */
    private fun calculateX(temperature: Float): Float {
        var x = (temperature - minTemperature) * width / (maxTemperature - minTemperature)
        when {
            x < 0 -> x = 0f
            x > width -> x = width.toFloat()
        }
        return x
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawing order sets stacking: background, fill, then marker and target line on top.
        drawBackground(canvas)

        if (isOverCooking) {
            drawOverCookedTemperature(canvas)
        } else {
            drawCookingTemperature(canvas)
        }

        drawTriangle(canvas)
        drawTargetTemperatureLine(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        // The bar occupies everything below the triangle band and its margin.
        canvas.drawRect(
            0f, triangleHeightPx + barTopMarginPx, width.toFloat(), height.toFloat(), backgroundPaint)
    }

    private fun drawCookingTemperature(canvas: Canvas) {
        val x = calculateX(temperature)
        // The gradient spans only the left half of the fill and CLAMP extends the end color, so
        // the right half is solid; it is rebuilt each draw because x changes.
        temperaturePaint.shader = LinearGradient(
            0f, 0f, x * 0.5f, 0f,
            Color.parseColor(COOKING_START_GRADIENT),
            Color.parseColor(COOKING_END_GRADIENT),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(
            0f,
            triangleHeightPx + barTopMarginPx,
            x,
            height.toFloat(),
            temperaturePaint
        )
    }

    private fun drawOverCookedTemperature(canvas: Canvas) {
        val x = calculateX(temperature)
        // Same geometry as the cooking fill, with red colors.
        overHeatPaint.shader = LinearGradient(
            0f, 0f, x * 0.5f, 0f,
            Color.parseColor(OVERCOOK_START_GRADIENT),
            Color.parseColor(OVERCOOK_END_GRADIENT),
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(
            0f,
            triangleHeightPx + barTopMarginPx,
            x,
            height.toFloat(),
            overHeatPaint
        )
    }

    private fun drawTriangle(canvas: Canvas) {
        // The path is reused, so it is cleared first.
        trianglePath.reset()
        val x = calculateX(targetTemperature)
        // Apex at (x, triangleHeightPx) points down toward the bar; the base runs along the top
        // edge, triangleWidthPx wide.
        val vertex1 = PointF(x, triangleHeightPx)
        val vertex2 = PointF(x - triangleWidthPx * 0.5f, 0f)
        val vertex3 = PointF(x + triangleWidthPx * 0.5f, 0f)
        trianglePath.moveTo(vertex1.x, vertex1.y)
        trianglePath.lineTo(vertex2.x, vertex2.y)
        trianglePath.lineTo(vertex3.x, vertex3.y)
        trianglePath.close()
        trianglePaint.color = Color.parseColor(if (isOverCooking) RED else TEAL)
        canvas.drawPath(trianglePath, trianglePaint)
    }

    private fun drawTargetTemperatureLine(canvas: Canvas) {
        val x = calculateX(targetTemperature)
        targetTemperatureLinePaint.color =
            Color.parseColor(if (temperature < targetTemperature) TEAL else WHITE)
        drawVerticalLine(canvas, targetTemperatureLinePaint, x)
    }

    private fun drawVerticalLine(canvas: Canvas, paint: Paint, x: Float) {
        // Spans the bar's height only.
        canvas.drawLine(
            x,
            triangleHeightPx + barTopMarginPx,
            x,
            height.toFloat(),
            paint
        )
    }

    fun setTemperatureWithAnimation(newTemperature: Float) {
        // Clamps to the scale, then animates from the current, possibly mid-animation, value; when
        // the view is not visible or the reading clamps to the minimum it assigns directly. An
        // unchanged value does nothing.
        val boundTemperature = MathUtils.clamp(newTemperature, minTemperature, maxTemperature)
        if (temperature != boundTemperature) {
            if (visibility == VISIBLE && boundTemperature != minTemperature) {
                progressAnimation.setFrom(temperature)
                progressAnimation.setTo(boundTemperature)
                progressAnimation.duration = animationDuration
                startAnimation(progressAnimation)
            } else {
                temperature = boundTemperature
            }
        }
    }

    /**
     * From a current value of 40 with minimum 40 the duration is 0 and the bar jumps; from 80 it
     * animates over 1.5 s.
     */
    private val animationDuration: Long
        get() =
            if (temperature <= minTemperature) {
                // Starting from the minimum: jump straight to the new value
                0L
            } else {
                1500L
            }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Default height stacks the triangle band, its margin and the bar, plus padding.
        val minWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val minHeight =
            suggestedMinimumHeight + paddingTop + paddingBottom + triangleHeightPx + barTopMarginPx + barHeightPx
        val width = resolveSize(minWidth, widthMeasureSpec)
        val height = resolveSize(minHeight.roundToInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private inner class ProgressAnimation : Animation() {

        private var from: Float = 0f
        private var to: Float = 0f

        fun setFrom(from: Float) {
            this.from = from
        }

        fun setTo(to: Float) {
            this.to = to
        }

        /**
         * Called per frame with interpolatedTime from 0 to 1; from 60 to 100 at 0.25 gives 70.
         * Only temperature changes; the Transformation is left untouched.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            val value = from + ((to - from) * interpolatedTime)
            temperature = value
        }
    }

    companion object {

        /**
         * Default scale start when XML omits min_temperature; the dimension defaults are in dp.
         */
        private const val DEFAULT_MIN_TEMPERATURE_F = 40f
        private const val DEFAULT_TRIANGLE_WIDTH = 12
        private const val DEFAULT_TRIANGLE_HEIGHT = 8
        private const val DEFAULT_BAR_HEIGHT = 35
        private const val DEFAULT_BAR_TOP_MARGIN = 5
        private const val TEAL = "#3a9691"
        private const val DARK_GREY = "#363636"
        private const val WHITE = "#ffffff"
        private const val RED = "#e35050"
        private const val OVERCOOK_START_GRADIENT = "#b22323"
        private const val OVERCOOK_END_GRADIENT = RED
        private const val COOKING_START_GRADIENT = "#2d8681"
        private const val COOKING_END_GRADIENT = "#6dc8c4"
    }
}
