/*
 * Renders the thermometer line chart on top of the library's LineChartRenderer in three ways: it
 * draws the fill drawable clipped to the fill path with a fade-in, strokes cubic lines with its
 * own paint that may carry a cached horizontal gradient, and draws value labels and pulsing icons.
 * In drawCubicBezier, cubicPath is built in value space, copied for the fill, converted to pixels,
 * then given its shader by setPathShader before stroking. In drawValues, time labels are clamped
 * into the content area and icon alpha is sampled from a looping AlphaAnimation. While isAnimating
 * is true, each drawValues pass schedules another redraw 100 ms later.
 */
package com.ixlevex.android.dynamicthermometer.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.ixlevex.android.dynamicthermometer.cooking.formatters.TimeValueFormatter

/*
 * Custom renderer for the Line Chart Graph for the Dynamic Thermometer
 */
class CustomLineDataRenderer(
    private val chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {
    private val TAG = "CustomLineDataRenderer"
    /**
     * Icon alpha pulses between 255 and 102 (255 × 0.4).
     */
    private val alphaAnimation = AlphaAnimation(1.0f, 0.4f)
    /**
     * Reused for every alpha sample so drawing allocates no Transformation.
     */
    private val transformation = Transformation()
    /**
     * Caches only the most recent label and its measured width, so a different label is measured
     * again.
     */
    private var textWidth: Pair<String, Float> = Pair("", 0f)
    /**
     * Starts true, so the first drawValues pass already schedules a redraw.
     */
    private var isAnimating = true

    /**
     * Each fade lasts 400 ms and reverses forever, so one full pulse takes 800 ms; the animation
     * is sampled with wall-clock time at each draw and is never started on a view.
     */
    init {
        alphaAnimation.duration = 400
        alphaAnimation.repeatCount = Animation.INFINITE
        alphaAnimation.repeatMode = Animation.REVERSE
    }

    // Gets the gradient renderer paint
    private val gradientRenderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Cached gradient shader together with the x range it was built for.
    private var gradientShaderWrapper: LineShaderWrapper? = null

    /**
     * When false, setPathShader removes any shader and lines are stroked in the data set's plain
     * colour.
     */
    var shouldDrawLineWithGradient = false

    /**
     * Clipping to the fill path lets the drawable have rectangular bounds but show only under the
     * curve; restoreToCount removes the clip again.
     */
    override fun drawFilledPath(c: Canvas, filledPath: Path, drawable: Drawable) {
        val save = c.save()
        c.clipPath(filledPath)
        val rectOfFilledPath = RectF()
        filledPath.computeBounds(rectOfFilledPath, true)
        setSelectionDrawableAlpha(rectOfFilledPath, drawable)
        drawable.draw(c)
        c.restoreToCount(save)
    }

    /**
     * Example with the 98 dp label width: if the fill's right edge is 49 dp past offsetLeft,
     * transition is 0.5 and alpha 127 with bounds from contentLeft; at 196 dp, alpha is 255 and
     * the bounds span the last 98 dp.
     */
    private fun setSelectionDrawableAlpha(rectF: RectF, drawable: Drawable) {
        var newLeft = mViewPortHandler.contentLeft()
        val chartRight = rectF.right
        val dashedLabelWidth = Utils.convertDpToPixel(98f)
        // Until the filled area reaches the label width the drawable fades in;
        // after that it stays fully opaque and keeps the label width, pinned to the right edge.
        val transition = (chartRight - mViewPortHandler.offsetLeft()) / dashedLabelWidth
        if (transition < 1) {
            drawable.alpha = (transition * 255).toInt()
        } else {
            drawable.alpha = 255
            newLeft = chartRight - dashedLabelWidth
        }
        drawable.setBounds(
            newLeft.toInt(),
            mViewPortHandler.contentTop().toInt(),
            chartRight.toInt(),
            mViewPortHandler.contentBottom().toInt()
        )
    }

    /**
     * Same spline as the base renderer, but stroked with gradientRenderPaint so a shader can be
     * applied without changing the base class's paint.
     */
    override fun drawCubicBezier(dataSet: ILineDataSet) {
        gradientRenderPaint.strokeWidth = dataSet.lineWidth
        gradientRenderPaint.pathEffect = dataSet.dashPathEffect

        val phaseY = mAnimator!!.phaseY
        val trans = mChart.getTransformer(dataSet.axisDependency)

        // Computes the visible entry window (min, max, range) for this data set.
        mXBounds[mChart] = dataSet

        val intensity = dataSet.cubicIntensity

        cubicPath.reset()

        // A range of at least 1 means at least two visible entries, the minimum for one curve
        // segment.
        if (mXBounds.range >= 1) {
            var prevDx: Float
            var curDx: Float

            // Take an extra point from the left, and an extra from the right.
            // That's because we need 4 points for a cubic bezier (cubic=4), otherwise we get lines moving and doing weird stuff on the edges of the chart.
            // So in the starting `prev` and `cur`, go -2, -1
            val firstIndex = mXBounds.min + 1

            var prevPrev: Entry? = null
            var prev = dataSet.getEntryForIndex(Math.max(firstIndex - 2, 0))
            var cur = dataSet.getEntryForIndex(Math.max(firstIndex - 1, 0))
            var next = cur
            var nextIndex = -1

            // Returning here skips the fill and the stroke for this data set.
            if (cur == null) return

            // Let the spline start
            cubicPath.moveTo(cur.x, cur.y * phaseY)

            // Example: min 0 and range 3 gives j = 1, 2, 3, so three segments end at entries 1, 2
            // and 3.
            for (j in mXBounds.min + 1..mXBounds.range + mXBounds.min) {
                prevPrev = prev
                prev = cur
                cur = if (nextIndex == j) next else dataSet.getEntryForIndex(j)

                // At the last entry, next is cur itself, so curDx becomes (cur.x − prev.x) ×
                // intensity.
                nextIndex = if (j + 1 < dataSet.entryCount) j + 1 else j
                next = dataSet.getEntryForIndex(nextIndex)

                // Example: intensity 0.2, prevPrev.x 0 and cur.x 2 give prevDx 0.4.
                prevDx = (cur.x - prevPrev!!.x) * intensity
                curDx = (next.x - prev.x) * intensity

                // Control points are kept between the two entries so the curve does not overshoot horizontally.
                cubicPath.cubicTo(
                    Math.min(prev.x + prevDx, cur.x),
                    prev.y * phaseY,
                    Math.max(cur.x - curDx, prev.x),
                    cur.y * phaseY,
                    cur.x,
                    cur.y * phaseY
                )
            }
        }

        // The fill gets the value-space path; drawCubicFill does its own conversion to pixels.
        if (dataSet.isDrawFilledEnabled) {
            cubicFillPath.reset()
            cubicFillPath.addPath(cubicPath)
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds)
        }

        gradientRenderPaint.color = dataSet.color
        gradientRenderPaint.style = Paint.Style.STROKE

        // The conversion must come before setPathShader because the gradient is placed in pixel x
        // positions.
        trans.pathValueToPixel(cubicPath)
        setPathShader(dataSet, trans)
        mBitmapCanvas.drawPath(cubicPath, gradientRenderPaint)

        // Clears the dash so the next data set starts without it.
        gradientRenderPaint.pathEffect = null
    }

    /**
     * The gradient runs from the first to the last entry of the "Internal values LineDataSet", so
     * chart data must contain a data set with that label.
     */
    private fun setPathShader(dataSet: ILineDataSet, trans: Transformer) {
        val chartData = chart.data
        val dataSetDummy =
            chartData.getDataSetByLabel("Internal values LineDataSet", true) as LineDataSet
        val limitLines = chart.axisLeft.limitLines

        // Returns without touching the paint's shader when there are no internal values or no
        // left-axis limit lines.
        if (dataSetDummy.values.isEmpty() || limitLines.isEmpty()) return
        val startEnry = dataSetDummy.values.first()
        val endEntry = dataSetDummy.values.last()
        val startPoint = trans.getPixelForValues(startEnry.x, startEnry.y)
        val endPoint = trans.getPixelForValues(endEntry.x, endEntry.y)

        // Only the internal values and internal disconnected data sets receive the gradient; every
        // other set is stroked without a shader.
        if (shouldDrawLineWithGradient && (dataSet.label == "Internal values LineDataSet" || dataSet.label == "Internal disconnected LineDataSet") && dataSetDummy.entryCount > 0) {
            val pathBound = RectF()
            cubicPath.computeBounds(pathBound, true)
            val startX = startPoint.x.toFloat()
            val endX = endPoint.x.toFloat()

            // Exact float comparison, so any scroll or zoom that moves either end in pixels
            // rebuilds the gradient.
            if (gradientShaderWrapper != null && startX == gradientShaderWrapper!!.x0 && endX == gradientShaderWrapper!!.x1) {
                // Nothing to change
            } else {
                // The gradient is cached and only recreated when its start or end x changes.
                val linearGradient = LinearGradient(
                    startX, 0f, endX, 0f,
                    Color.WHITE,
                    Color.rgb(58, 150, 145),
                    Shader.TileMode.CLAMP
                )
                gradientShaderWrapper = LineShaderWrapper(startX, endX, linearGradient)
            }
            gradientRenderPaint.shader = gradientShaderWrapper?.linearGradient
        } else {
            gradientRenderPaint.shader = null
        }
    }

    /**
     * Draws labels and icons for each data set that allows values and has entries, then keeps the
     * chart redrawing while an icon blinks.
     */
    override fun drawValues(c: Canvas) {
        // if values are drawn
        if (isDrawingValuesAllowed(mChart)) {
            val dataSets = mChart.lineData.dataSets
            var i = 0
            while (i < dataSets.size) {
                val dataSet = dataSets[i]

                if (!shouldDrawValues(dataSet) || dataSet.entryCount < 1) {
                    i++
                    continue
                }

                applyValueTextStyle(dataSet)

                val trans = mChart.getTransformer(dataSet.axisDependency)
                val iconsOffset = MPPointF.getInstance(dataSet.iconsOffset)
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x)
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y)
                // make sure the values do not interfear with the circles
                var indexOfZoomedGraph = (dataSet.circleRadius * 5).toInt()

                mXBounds.set(mChart, dataSet)
                // positions holds x,y pairs, so pair j/2 maps to entry j/2 + mXBounds.min.
                val positions = trans.generateTransformedValuesLine(
                    dataSet,
                    mAnimator!!.phaseX, mAnimator.phaseY,
                    mXBounds.min,
                    mXBounds.max
                )
                val formatter = dataSet.valueFormatter

                var j = 0
                while (j < positions.size) {
                    var x = positions[j]
                    val y = positions[j + 1]
                    // Entries are walked from left to right, so the first x past the right edge
                    // ends the loop for this set.
                    if (!mViewPortHandler.isInBoundsRight(x)) {
                        break
                    }
                    if (!mViewPortHandler.isInBoundsLeft(x) ||
                        !mViewPortHandler.isInBoundsY(y)
                    ) {
                        j += 2
                        continue
                    }

                    val entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min)
                    val hasIcon = entry.icon != null && dataSet.isDrawIconsEnabled
                    // Entries without an icon get a smaller label offset
                    indexOfZoomedGraph = (dataSet.circleRadius * 5).toInt()
                    // Example: circle radius 4 gives an offset of 20 px, or 10 px for an entry
                    // without an icon.
                    if (!hasIcon) indexOfZoomedGraph /= 2

                    if (dataSet.isDrawValuesEnabled) {
                        // Time labels go below the point, other labels above it.
                        val labelY =
                            if (formatter is TimeValueFormatter) indexOfZoomedGraph + y + dataSet.valueTextSize
                            else y - indexOfZoomedGraph
                        val label = formatter.getPointLabel(entry)
                        // Keep the selection label inside the content area
                        x = adjustSelectionLabelPositioningIfNeeded(
                            formatter, label, x, dataSet.valueTextSize
                        )

                        drawValue(
                            c,
                            label,
                            x,
                            labelY,
                            dataSet.getValueTextColor(j / 2)
                        )
                    }
                    // The dot data set keeps the chart redrawing only while it shows a blinking icon
                    if (dataSet.label == "Internal Dot value LineDataSet") {
                        // Only the dot data set updates the flag, and its last in-bounds entry
                        // decides it; without that set the flag keeps its previous value.
                        isAnimating = hasIcon
                    }
                    if (hasIcon) {
                        val icon = entry.icon
                        // Every visible icon shares the same pulse phase because all of them
                        // sample the same animation at draw time.
                        icon.alpha = getAlphaForAnimation()
                        Utils.drawImage(
                            c,
                            icon,
                            (x + iconsOffset.x).toInt(),
                            (y + iconsOffset.y).toInt(),
                            icon.intrinsicWidth,
                            icon.intrinsicHeight
                        )
                    }
                    j += 2
                }
                // Returns the pooled point taken by getInstance.
                MPPointF.recycleInstance(iconsOffset)
                i++
            }
        }
        // Posts a redraw every 100 ms, about ten per second, which drives the icon pulse.
        if (isAnimating) chart.postInvalidateDelayed(100)
    }

    /**
     * Example: with a label 60 px wide and x at contentLeft + 10, the left edge falls outside the
     * content area, so the label is centred at contentLeft + 30; formatters other than
     * TimeValueFormatter return x unchanged.
     */
    private fun adjustSelectionLabelPositioningIfNeeded(
        formatter: ValueFormatter,
        label: String,
        x: Float,
        valueTextSize: Float
    ): Float {
        if (formatter is TimeValueFormatter) {
            // A fresh Paint is made on each call; the textWidth cache skips measuring only when
            // the label repeats.
            val paint = Paint()
            paint.textSize = valueTextSize
            val width =
                if (textWidth.first == label) textWidth.second else Utils.calcTextWidth(paint, label)
            textWidth = Pair(label, width)
            val labelWidth = width / 2
            if (!mViewPortHandler.isInBoundsLeft(x - labelWidth)) {
                return mViewPortHandler.contentLeft() + labelWidth
            } else if (!mViewPortHandler.isInBoundsRight(x + labelWidth)) {
                return mViewPortHandler.contentRight() - labelWidth
            }
        }
        return x
    }

    /**
     * Clears the cache so the next setPathShader call builds a new gradient.
     */
    fun invalidateGradientShader() {
        gradientShaderWrapper = null
    }

    /**
     * Returns 255 × the current animated alpha, between 102 and 255.
     */
    private fun getAlphaForAnimation(): Int {
        alphaAnimation.getTransformation(System.currentTimeMillis(), transformation)
        return (255 * transformation.alpha).toInt()
    }

    /**
     * Always true, so values are drawn at any zoom level or entry count.
     */
    override fun isDrawingValuesAllowed(chart: ChartInterface?): Boolean {
        return true
    }
}
