/*
 * Draws a horizontally scrollable scale of evenly spaced tick lines, each standing for one integer
 * temperature, and lets the user drag it to pick the value under the center. One pixel offset,
 * scrollOffset, ties it together: the temperature setter derives it from a value, onScroll adds
 * drag distance to it, and onDraw and drawTemperatureText map each line's x back to a temperature
 * as (x + scrollOffset) / lineMarginPx, truncated. Lines left of center and the thicker center
 * line use the highlight color, lines to the right the un-highlight color, and labels appear only
 * at multiples of lineTextInterval inside the min/max range. Changes reach callers through a
 * data-binding inverse listener and a plain change listener.
 */
package com.ixlevex.android.dynamicthermometer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods
import com.ixlevex.android.dynamicthermometer.R
import kotlin.math.roundToInt

/**
 * Maps XML attributes to setters; "temperatureAttrChanged" follows data binding's
 * attribute-plus-AttrChanged event naming, which pairs it with the inverse binding for
 * "temperature" below so two-way binding can register its listener.
 */
@BindingMethods(
    BindingMethod(
        type = TemperaturePicker::class,
        attribute = "min_temperature",
        method = "setMinTemperature"
    ),
    BindingMethod(
        type = TemperaturePicker::class,
        attribute = "max_temperature",
        method = "setMaxTemperature"
    ),
    BindingMethod(
        type = TemperaturePicker::class,
        attribute = "line_text_interval",
        method = "setLineTextInterval"
    ),
    BindingMethod(
        type = TemperaturePicker::class,
        attribute = "temperatureAttrChanged",
        method = "setInverseBindingChangeListener"
    ),
    BindingMethod(
        type = TemperaturePicker::class,
        attribute = "temperatureAttrChangedListener",
        method = "setOnTemperatureChangeListener"
    )
)
/**
 * Two-way binding reads the value back through getTemperature after the inverse listener fires.
 */
@InverseBindingMethods(
    InverseBindingMethod(
        type = TemperaturePicker::class,
        attribute = "temperature",
        method = "getTemperature"
    )
)
class TemperaturePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Example: lineMarginPx 10, width 105, value 150: (52.5 / 10).toInt() is 5, so scrollOffset =
     * 1500 − 50 = 1450, and onDraw's center x 52.5 maps back to (52.5 + 1450) / 10 = 150.
     */
    var temperature: Int = 0
        set(value) {
            // Equal values are ignored, so listeners and redraws happen only on real changes.
            if (field != value) {
                field = value
                // Scroll so that the selected line snaps to the line grid around the center
                scrollOffset =
                    (value * lineMarginPx - ((width * 0.5f) / lineMarginPx).toInt() * lineMarginPx)
                // Only the binding listener hears changes made here; the plain listener is called
                // from onScroll alone.
                inverseBindingListener?.onChange()
                invalidate()
            }
        }

    var minTemperature: Int = 0
        set(value) {
            if (field != value) {
                field = value
                // Raising the minimum above the current value pulls temperature up to it, which
                // redraws through the temperature setter; otherwise only a redraw is needed.
                if (value > temperature) {
                    temperature = value
                } else {
                    invalidate()
                }
            }
        }

    /**
     * Read by onDraw, drawTemperatureText and onScroll; assigning it does not invalidate, so a new
     * maximum shows on the next redraw.
     */
    var maxTemperature: Int = 0

    /**
     * Label spacing in degrees; drawTemperatureText uses it as an Int modulus, so it must be
     * nonzero.
     */
    var lineTextInterval: Int = 0

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val gestureDetector: GestureDetectorCompat
    /**
     * Pixels the scale has been scrolled; a line's x plus this, divided by lineMarginPx, gives its
     * temperature.
     */
    private var scrollOffset = 0f
    private val scaleHeightPx: Float
    private val scaleBottomMarginPx: Float
    private val textSizePx: Float
    /**
     * Pixel spacing between adjacent lines, one degree apart.
     */
    private val lineMarginPx: Float
    private val lineWidthPx: Float
    /**
     * How far the center line reaches above and below the other lines.
     */
    private val lineHeightExtension: Float
    private val highlightColor: Int
    private val unHighlightColor: Int

    init {
        // densityDpi / 160 converts dp defaults to pixels; at 480 dpi the default 10 dp line
        // margin becomes 30 px.
        val density = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.TemperaturePicker, 0, 0
        ).apply {
            try {
                val textDimension =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f,
                        this.resources.displayMetrics
                    )
                // Attributes missing from XML fall back to the companion defaults.
                lineTextInterval = getInteger(
                    R.styleable.TemperaturePicker_line_text_interval, DEFAULT_LINE_TEXT_INTERVAL
                )
                minTemperature = getInteger(
                    R.styleable.TemperaturePicker_min_temperature, DEFAULT_MIN_TEMPERATURE_F
                )
                maxTemperature =
                    getInteger(
                        R.styleable.TemperaturePicker_max_temperature,
                        DEFAULT_MAX_TEMPERATURE_F
                    )
                scaleHeightPx =
                    getDimension(R.styleable.TemperaturePicker_scale_height, 45 * density)
                scaleBottomMarginPx = getDimension(
                    R.styleable.TemperaturePicker_scale_bottom_margin,
                    5 * density
                )
                lineWidthPx = getDimension(R.styleable.TemperaturePicker_line_width, 1 * density)
                lineMarginPx =
                    getDimension(R.styleable.TemperaturePicker_line_margin, 10 * density)
                textSizePx =
                    getDimension(R.styleable.TemperaturePicker_text_size, textDimension)
                highlightColor = getColor(
                    R.styleable.TemperaturePicker_background_color,
                    Color.parseColor(GREEN)
                )
                unHighlightColor = getColor(
                    R.styleable.TemperaturePicker_un_highlight_line_color,
                    Color.parseColor(GREY)
                )
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                recycle()
            }
        }

        textPaint.apply {
            textSize = textSizePx
            typeface = ResourcesCompat.getFont(context, R.font.europa_bold)
        }

        lineHeightExtension = 2 * density
        gestureDetector = GestureDetectorCompat(context, TemperaturePickerGestureListener())
    }

    /**
     * Default height stacks the scale, its bottom margin and one line of text (ascent to descent)
     * plus padding; resolveSize lets the parent's spec override these.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fontMetrics = textPaint.fontMetrics
        val textHeight = fontMetrics.descent - fontMetrics.ascent
        val minWidth = suggestedMinimumWidth + paddingLeft + paddingRight
        val minHeight =
            suggestedMinimumHeight + paddingTop + paddingBottom + scaleHeightPx +scaleBottomMarginPx + textHeight
        val width = resolveSize(minWidth, widthMeasureSpec)
        val height = resolveSize(minHeight.roundToInt(), heightMeasureSpec)
        // The temperature setter may have run before layout with width 0, so the offset is
        // recomputed with the measured width; a temperature of 0 keeps its offset.
        if (temperature != 0) {
            scrollOffset =
                (temperature * lineMarginPx - ((width * 0.5f) / lineMarginPx).toInt() * lineMarginPx)
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var drawXCoordinate = width * 0.5f

        drawXCoordinate -= lineMarginPx
        val currentTemperaturePx = -scrollOffset % lineMarginPx
        drawXCoordinate += currentTemperaturePx

        linePaint.strokeWidth = lineWidthPx
        linePaint.color = highlightColor
        textPaint.color = highlightColor
        // Walks left to the edge, drawing highlighted lines only at or above minTemperature;
        // labels are filtered separately in drawTemperatureText.
        while (drawXCoordinate > 0) {
            if (((drawXCoordinate + scrollOffset) / lineMarginPx).toInt() >= minTemperature) {
                canvas.drawLine(
                    drawXCoordinate, 0f, drawXCoordinate, scaleHeightPx, linePaint
                )
            }
            drawTemperatureText(drawXCoordinate, canvas)
            drawXCoordinate -= lineMarginPx
        }

        // Right side: un-highlighted lines from one spacing right of center to the right edge,
        // drawn only at or below maxTemperature.
        drawXCoordinate = width * 0.5f + lineMarginPx + currentTemperaturePx
        linePaint.strokeWidth = lineWidthPx
        linePaint.color = unHighlightColor
        textPaint.color = unHighlightColor
        while (drawXCoordinate < width) {
            if (((drawXCoordinate + scrollOffset) / lineMarginPx).toInt() <= maxTemperature) {
                canvas.drawLine(
                    drawXCoordinate, 0f, drawXCoordinate, scaleHeightPx, linePaint
                )
            }
            drawTemperatureText(drawXCoordinate, canvas)
            drawXCoordinate += lineMarginPx
        }

        // The center line is drawn last, at twice the stroke width and extended by
        // lineHeightExtension at top and bottom, to mark the selected value.
        drawXCoordinate = width * 0.5f + currentTemperaturePx
        linePaint.strokeWidth = 2 * lineWidthPx
        linePaint.color = highlightColor
        textPaint.color = highlightColor
        canvas.drawLine(
            drawXCoordinate,
            -lineHeightExtension,
            drawXCoordinate,
            scaleHeightPx + lineHeightExtension,
            linePaint
        )
        drawTemperatureText(drawXCoordinate, canvas)
    }

    private fun drawTemperatureText(linePos: Float, canvas: Canvas) {
        // Recovers the temperature as onDraw does and labels only multiples of lineTextInterval
        // within [minTemperature, maxTemperature]; with interval 20, 140 is labelled and 145 is
        // not. Text is centered on the line with its baseline at the view's bottom edge.
        val temp: Int = ((linePos + scrollOffset) / lineMarginPx).toInt()
        if (temp % lineTextInterval == 0) {
            if (temp < minTemperature || temp > maxTemperature) return
            val text = temp.toString()
            canvas.drawText(
                text,
                linePos - textPaint.measureText(text) / 2,
                height.toFloat(),
                textPaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches go to the gesture detector first; only events it does not consume reach View's
        // default handling.
        if (gestureDetector.onTouchEvent(event)) return true
        return super.onTouchEvent(event)
    }

    inner class TemperaturePickerGestureListener :
        GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent?): Boolean {
            // Claiming the down event keeps the rest of the gesture coming, so onScroll fires.
            return true
        }

        override fun onScroll(
            startEvent: MotionEvent?,
            endEvent: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // distanceX is movement since the previous callback, positive when the finger moves
            // left, so dragging left raises the offset and the temperature.
            val newScrollOffset = scrollOffset + distanceX
            val firstLinePos = width * 0.5f - lineMarginPx

            // Temperature of the line that would sit at center after this scroll: first line left
            // of center plus one. Width 105, spacing 10, offset 1453: (42.5 − 3 + 1453) / 10
            // truncates to 149, giving 150, matching onDraw's center (49.5 + 1453) / 10.
            val minimalLineRequired =
                ((firstLinePos - (newScrollOffset % lineMarginPx) + newScrollOffset) / lineMarginPx).toInt() + 1
            // A drag that would pass a limit while moving further past it is swallowed without
            // moving the scale; dragging back inside is allowed.
            if (minimalLineRequired < minTemperature && distanceX < 0) {
                return true
            }
            if (minimalLineRequired > maxTemperature && distanceX > 0) {
                return true
            }
            // Haptic tick and the plain listener fire once per new value, not per pixel.
            if (temperature != minimalLineRequired) {
                temperature = minimalLineRequired
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                temperatureListener?.onTemperatureChange(temperature)
            }
            // Must follow the temperature assignment: the setter snaps scrollOffset to the grid,
            // and this restores the unsnapped drag position so the scale follows the finger.
            scrollOffset = newScrollOffset
            invalidate()
            return true
        }
    }

    private var temperatureListener: OnTemperatureChangeListener? = null
    private var inverseBindingListener: InverseBindingListener? = null

    /**
     * Bound to temperatureAttrChangedListener; called only for user drags.
     */
    fun setOnTemperatureChangeListener(listener: OnTemperatureChangeListener) {
        this.temperatureListener = listener
    }

    fun setInverseBindingChangeListener(listener: InverseBindingListener) {
        this.inverseBindingListener = listener
    }

    interface OnTemperatureChangeListener {
        fun onTemperatureChange(temperature: Int)
    }

    companion object {

        var TAG = "TemperaturePicker"

        /**
         * Fallbacks when the XML omits these attributes.
         */
        private const val DEFAULT_MIN_TEMPERATURE_F = 105
        private const val DEFAULT_MAX_TEMPERATURE_F = 200
        private const val DEFAULT_LINE_TEXT_INTERVAL = 20
        private const val GREEN = "#3b9792"
        private const val GREY = "#bababa"
    }
}
