/*
 * Drives an MPAndroidChart LineChart through data-binding adapters. axisLimits styles the chart,
 * sets both axes and installs the custom renderers. cookTime and targetTemperature stretch the x
 * axis and draw a dashed target limit line. The first chartUIModel call only creates thirteen
 * empty, labelled LineDataSets; later calls append readings or rebuild them all. Every later step
 * finds its data set by label with `!!`, so the sets must exist before any entry is added. Each
 * reading is converted to minutes since the first internal point, clamped, smoothed and written
 * into the internal, ambient, dot, target and selection sets. Afterwards, y-axis labels that would
 * collide with those lines are listed for CustomYAxisRenderer to skip.
 */
package com.ixlevex.android.dynamicthermometer.cooking.binding

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.cooking.formatters.InternalTemperatureValueFormatter
import com.ixlevex.android.dynamicthermometer.cooking.formatters.TemperatureValueFormatter
import com.ixlevex.android.dynamicthermometer.cooking.formatters.TimeValueFormatter
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingChartLimits
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertChartLimitLineUIModel
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertChartUIModel
import com.ixlevex.android.dynamicthermometer.cooking.model.ExpertModeItemUI
import com.ixlevex.android.dynamicthermometer.view.CustomLineDataRenderer
import com.ixlevex.android.dynamicthermometer.view.CustomXAxisRenderer
import com.ixlevex.android.dynamicthermometer.view.CustomYAxisRenderer
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.roundToInt

internal const val EXPERT_MODE_MIN_INTERNAL_TEMPERATURE_CELSIUS = 16f
internal const val EXPERT_MODE_MIN_INTERNAL_TEMPERATURE_FAHRENHEIT = 60f

internal const val CHART_Y_AXIS_MAXIMUM_DEFAULT_CELSIUS = 172f
internal const val CHART_Y_AXIS_MINIMUM_CELSIUS = 4f
internal const val CHART_Y_AXIS_MAXIMUM_DEFAULT_FAHRENHEIT = 342f
internal const val CHART_Y_AXIS_MINIMUM_FAHRENHEIT = 40f

/**
 * These label strings are also written out as literals in the lookups below, and getDataSetByLabel
 * matches them ignoring case, so a renamed label must be changed in both places or the `!!`
 * lookups fail.
 */
internal const val INTERNAL_VALUES_LINE_DATA_SET = "Internal values LineDataSet"
internal const val INTERNAL_DOT_VALUE_LINE_DATA_SET = "Internal Dot value LineDataSet"
internal const val INTERNAL_DISCONNECTED_LINE_DATA_SET = "Internal disconnected LineDataSet"

object ExpertModeChartBindingAdapter {

    /**
     * Label positions placed in CustomYAxisRenderer.mExcludeLabels; index n is paired with the
     * ranges around (n + 1) * 100 below.
     */
    private const val Y_AXIS_FIRST_INTERVAL_LINE_INDEX = 0
    private const val Y_AXIS_SECOND_INTERVAL_LINE_INDEX = 1
    private const val Y_AXIS_THIRD_INTERVAL_LINE_INDEX = 2
    private const val Y_AXIS_FOURTH_INTERVAL_LINE_INDEX = 3
    private const val Y_AXIS_FIFTH_INTERVAL_LINE_INDEX = 4

    /**
     * Wide bands from 30 below to 10 above each 100-step y value, used only while the reading is
     * within the near-start time window.
     */
    private val Y_AXIS_FIRST_INTERVAL_LABEL_OVERLAPPING_RANGE = 70F..110F
    private val Y_AXIS_SECOND_INTERVAL_LABEL_OVERLAPPING_RANGE = 170F..210F
    private val Y_AXIS_THIRD_INTERVAL_LABEL_OVERLAPPING_RANGE = 270F..310F
    private val Y_AXIS_FOURTH_INTERVAL_LABEL_OVERLAPPING_RANGE = 370F..410F
    private val Y_AXIS_FIFTH_INTERVAL_LABEL_OVERLAPPING_RANGE = 470F..510F

    /**
     * Narrow ±5 bands around each 100-step y value, used once the reading is past the near-start
     * window.
     */
    private val Y_AXIS_FIRST_INTERVAL_LINE_OVERLAPPING_RANGE = 95F..105F
    private val Y_AXIS_SECOND_INTERVAL_LINE_OVERLAPPING_RANGE = 195F..205F
    private val Y_AXIS_THIRD_INTERVAL_LINE_OVERLAPPING_RANGE = 295F..305F
    private val Y_AXIS_FOURTH_INTERVAL_LINE_OVERLAPPING_RANGE = 395F..405F
    private val Y_AXIS_FIFTH_INTERVAL_LINE_OVERLAPPING_RANGE = 495F..505F

    private val TAG = javaClass.simpleName

    /**
     * Cook-time bounds in minutes, compared inclusively by getXAxisGranularity to choose one of
     * the four tick steps below.
     */
    private const val COOKING_TIME_LESS_THAN_HALF_HOUR = 30F
    private const val COOKING_TIME_LESS_THAN_HOUR = 60F
    private const val COOKING_TIME_LESS_THAN_TWO_HOURS = 120F

    private const val X_AXIS_GRANULARITY_COOKING_LESS_THAN_HALF_HOUR = 5F
    private const val X_AXIS_GRANULARITY_COOKING_LESS_THAN_HOUR = 10F
    private const val X_AXIS_GRANULARITY_COOKING_LESS_THAN_TWO_HOUR = 30F
    private const val X_AXIS_GRANULARITY_COOKING_MORE_THAN_TWO_HOUR = 60F

    /**
     * Fixed y-axis step; the overlap bands above are centred on its multiples.
     */
    private const val verticalAxisGranularity = 100F

    /**
     * Lower y bounds applied when checkAndAdjustYAxisIfNecessary widens the axis;
     * getInternalTemperatureAdjusted adds 28°F or 16°C to them to get its floor.
     */
    private const val GRAPH_LOW_LIMIT_FAHRENHEIT = 32F
    private const val GRAPH_LOW_LIMIT_CELSIUS = 0F

    /**
     * Labels private to this object; like the internal labels, each is looked up with `!!` after
     * initDataSets has created it.
     */
    private const val AMBIENT_VALUES_LINE_DATA_SET = "Ambient values LineDataSet"
    private const val AMBIENT_VALUES_DEFAULT_LINE_DATA_SET = "Ambient values default LineDataSet"
    private const val AMBIENT_SELECTED_LINE_DATA_SET = "Ambient selected LineDataSet"
    private const val AMBIENT_DOTTED_SELECTED_LINE_DATA_SET = "Ambient dotted selected LineDataSet"
    private const val AMBIENT_DISCONNECTED_LINE_DATA_SET = "Ambient disconnected LineDataSet"
    private const val AMBIENT_DOT_VALUE_LINE_DATA_SET = "Ambient Dot value LineDataSet"
    private const val TARGET_DOT_VALUE_LINE_DATA_SET = "Target Dot value LineDataSet"
    private const val SELECTION_DOT_VALUE_LINE_DATA_SET = "Selection Dot value LineDataSet"
    private const val SELECTED_TOP_LINE_DATA_SET = "selected LineDataSet"
    private const val INTERNAL_SELECTED_LINE_DATA_SET = "Internal selected LineDataSet"

    /**
     * The x-axis maximum is divided by this to get a time window, e.g. 60 / 7.5 = 8 minutes; the
     * window marks both the near-start stretch for label exclusion and the near-end stretch for
     * the target dot.
     */
    private const val COEFFICIENT_TO_CALCULATE_X_AXIS_MINIM_TIME_FOR_LABEL_TO_NOT_OVERLAP =
        7.5
    /**
     * Minimum temperature gap, in display units, between two lines before a value label is drawn
     * next to a dot.
     */
    private const val MIN_DELTA_BETWEEN_LINES_TO_SHOW_VALUES = 25

    /**
     * Full-range y maximums that the axis jumps to when the ambient reading rises above the
     * current maximum.
     */
    const val CHART_Y_AXIS_MAXIMUM_FAHRENHEIT = 530F
    private const val CHART_Y_AXIS_MAXIMUM_CELSIUS = 277F

    /**
     * Clamp levels for internal and ambient readings; the decision is always taken on the
     * Fahrenheit value and the level is then returned in the display unit.
     */
    private const val CHART_INTERNAL_MAXIMUM_THRESHOLD_FAHRENHEIT = 210F
    private const val CHART_INTERNAL_MAXIMUM_THRESHOLD_CELSIUS = 99F
    private const val CHART_AMBIENT_MAXIMUM_THRESHOLD_FAHRENHEIT = 500F
    private const val CHART_AMBIENT_MAXIMUM_THRESHOLD_CELSIUS = 260F

    private const val DEFAULT_X_AXIS_LIMIT_MINUTES = 1

    /**
     * Binding adapter for axisLimits. It does nothing until a CookingChartLimits arrives. It then
     * sets the black background, drag without scaling, both axes and the custom renderers. While
     * the default renderers are still installed, the `as?` casts in the other methods give null
     * and the gradient and label-exclusion steps are skipped.
     */
    @BindingAdapter("axisLimits")
    @JvmStatic
    fun setupCookingChart(temperatureChart: LineChart, initialAxisLimits: CookingChartLimits?) {
        if (initialAxisLimits == null) {
            return
        }
        val context = temperatureChart.context

        val grayColor = ContextCompat.getColor(context, R.color.grey_3)
        val textSize = context.resources.getInteger(R.integer.chart_axis_text_size).toFloat()

        temperatureChart.run {
            setExtraOffsets(24F, 24F, 24F, 24F)
            setBackgroundColor(ContextCompat.getColor(context, R.color.black))
            description.isEnabled = false

            isTouchEnabled = true
            isDragEnabled = true
            isScaleEnabled = false

            setDrawGridBackground(false)
        }

        // X AXIS
        val xAxis = temperatureChart.xAxis
        // The x axis is in minutes, and its tick step follows the initial maximum, e.g. xAxisMax
        // 45 gives a step of 10.
        xAxis.run {
            position = XAxis.XAxisPosition.BOTTOM_INSIDE

            val axisGranularity =
                getXAxisGranularity(initialAxisLimits.xAxisMax)

            configureAxis(
                xAxis, AxisConfiguration(
                    grayColor,
                    grayColor,
                    textSize,
                    axisGranularity,
                    TimeValueFormatter(context),
                    initialAxisLimits.xAxisMin,
                    initialAxisLimits.xAxisMax
                )
            )
        }

        // LEFT AXIS
        val yAxis = temperatureChart.axisLeft
        // The y axis always steps by 100, and its labels are drawn inside the plot area.
        yAxis.run {
            position = YAxis.YAxisLabelPosition.INSIDE_CHART
            configureAxis(
                yAxis,
                AxisConfiguration(
                    grayColor,
                    grayColor,
                    textSize,
                    verticalAxisGranularity,
                    TemperatureValueFormatter(),
                    initialAxisLimits.yAxisMin,
                    initialAxisLimits.yAxisMax
                )
            )
        }

        // RIGHT AXIS is disabled
        temperatureChart.axisRight.isEnabled = false
        temperatureChart.legend.isEnabled = false

        // The x-axis renderer is also given the LEFT transformer, because the right axis is
        // disabled and every data set depends on the left one.
        temperatureChart.renderer =
            CustomLineDataRenderer(
                temperatureChart,
                temperatureChart.animator,
                temperatureChart.viewPortHandler
            )
        temperatureChart.xAxisRenderer = CustomXAxisRenderer(
            temperatureChart.viewPortHandler,
            xAxis,
            temperatureChart.getTransformer(YAxis.AxisDependency.LEFT)
        )
        temperatureChart.rendererLeftYAxis = CustomYAxisRenderer(
            temperatureChart.viewPortHandler,
            yAxis,
            temperatureChart.getTransformer(YAxis.AxisDependency.LEFT)
        )

        // Redraws so the new styling and renderers show without waiting for data.
        temperatureChart.invalidate()
    }

    /**
     * Copies colors, text size, granularity, formatter and limits onto either axis. Setting
     * axisMinimum and axisMaximum fixes the range, so it no longer follows the data.
     */
    private fun configureAxis(axis: AxisBase, axisConfiguration: AxisConfiguration) {
        axis.run {
            axisLineColor = axisConfiguration.axisLineColor
            textColor = axisConfiguration.axisTextColor
            textSize = axisConfiguration.axisTextSize
            granularity = axisConfiguration.axisGranularity
            valueFormatter = axisConfiguration.valueFormatter
            axisMinimum = axisConfiguration.axisMin
            axisMaximum = axisConfiguration.axisMax
        }
    }

    /**
     * Moves the right edge of the x axis and recomputes the tick step for the new length; e.g.
     * going from 55 to 75 minutes changes the step from 10 to 30.
     */
    private fun setXAxisMaxLimit(temperatureChart: LineChart, xAxisLimit: Float) {
        temperatureChart.xAxis.run {
            axisMaximum = xAxisLimit
            granularity = getXAxisGranularity(xAxisLimit)
        }
        temperatureChart.invalidate()
    }

    /**
     * cookTime is divided by 60 to get minutes, so it is taken in seconds: 5400 gives a 90-minute
     * axis with a 30-minute step. Zero or negative values leave the axis unchanged.
     */
    @BindingAdapter("cookTime")
    @JvmStatic
    fun setEstimatedCookTime(temperatureChart: LineChart, cookTime: Double) {
        if (cookTime > 0) {
            setXAxisMaxLimit(
                temperatureChart,
                cookTime.toFloat() / 60
            )
        }
    }

    /**
     * Replaces the target limit line on the left axis with a dashed teal line at
     * targetTemperature. A target of zero or below changes nothing and keeps any earlier line.
     */
    @BindingAdapter("targetTemperature")
    @JvmStatic
    fun setTargetTemperatureLine(temperatureChart: LineChart, targetTemperature: Int) {
        val context = temperatureChart.context
        val tealColor = ContextCompat.getColor(context, R.color.teal)
        val lineWidth = context.resources.getInteger(R.integer.chart_default_line_width).toFloat()
        val textSize = context.resources.getInteger(R.integer.chart_text_size).toFloat()
        val font = ResourcesCompat.getFont(context, com.ixlevex.android.R.font.europa_regular)

        if (targetTemperature > 0) {
            // Only the first limit line is removed, so the target line is expected to be the only
            // or the first limit line on the left axis.
            if (temperatureChart.axisLeft.limitLines != null && temperatureChart.axisLeft.limitLines.size > 0)
                temperatureChart.axisLeft.limitLines.removeAt(0)

            val chartLimitLineUIModel = ExpertChartLimitLineUIModel(
                targetTemperature.toFloat(), "",
                tealColor, lineWidth, textSize, tealColor, font
            )

            val limitLine = getLimitLineForConfiguration(chartLimitLineUIModel)
            (temperatureChart.renderer as? CustomLineDataRenderer)?.invalidateGradientShader()
            temperatureChart.axisLeft.addLimitLine(limitLine)
            temperatureChart.invalidate()
        }
    }

    /**
     * Builds a dashed limit line with its label at the right top. The font is set only when it is
     * non-null; otherwise the library's default typeface stays.
     */
    private fun getLimitLineForConfiguration(it: ExpertChartLimitLineUIModel): LimitLine {
        return LimitLine(it.limit, it.label).apply {
            lineWidth = it.lineWidth
            enableDashedLine(0F, 15F, 0F)
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            lineColor = it.lineColor
            it.font?.let { font ->
                typeface = font
            }
            textColor = it.textColor
            textSize = it.textSize
        }
    }

    /**
     * Binding adapter for chartUIModel. The first call, when the chart has no data sets, only
     * creates them, so no point is plotted until the next call. Later calls either rebuild every
     * set from allExpertModeUIItems or append lastEntry. Both library caches are then refreshed.
     */
    @JvmStatic
    @BindingAdapter("chartUIModel")
    fun addDataToCookingChart(
        chart: LineChart,
        chartUIModel: ExpertChartUIModel
    ) {
        val context = chart.context
        val tealColor = ContextCompat.getColor(context, R.color.teal)
        val grayColor = ContextCompat.getColor(context, R.color.grey_3)
        // While a selection is shown, the internal line is drawn gray and its part up to the
        // selection goes into a separate set, which keeps the color it was given when it was
        // created.
        val internalTemperatureColor = if (chartUIModel.selection == null) ContextCompat.getColor(
            context,
            chartUIModel.internalLineColor
        )
        else grayColor

        val width = context.resources.getInteger(R.integer.chart_default_line_width).toFloat()
        val textSize = context.resources.getInteger(R.integer.chart_text_size).toFloat()
        val font = ResourcesCompat.getFont(context, com.ixlevex.android.R.font.europa_regular)
        val temperatureValueFormatter = TemperatureValueFormatter()
        val received =
            InternalTemperatureValueFormatter(chartUIModel.isMetric)

        // Data sets already exist from an earlier call, so only entries change here.
        if (chart.data != null && (chart.data as LineData).dataSetCount > 0) { //chart already init
            val internalDataSet =
                (chart.data as LineData).getDataSetByLabel("Internal values LineDataSet", true)!! as LineDataSet
            val internalDisconnectedDataSet =
                (chart.data as LineData).getDataSetByLabel(
                    "Internal disconnected LineDataSet",
                    true
                )!! as LineDataSet
            // Rebuilds when the chart holds fewer points than the model's history, and never while
            // a selection is active. Example: 10 internal + 1 + 0 disconnected = 11 < 15 items, so
            // all 13 sets are cleared and the 15 items are replayed in order; with 14 items, 11 <
            // 14 also rebuilds, but with 11 items only lastEntry is appended.
            if (internalDataSet.values.size + 1 + internalDisconnectedDataSet.values.size < chartUIModel.allExpertModeUIItems.size && chartUIModel.selection == null) {
                chartUIModel.redrawAll = true
                (chart.data as LineData).dataSets.forEach { it.clear() }
                chartUIModel.allExpertModeUIItems.forEach {
                    addChartEntry(chart, chartUIModel, it, internalTemperatureColor, width)
                }
            } else {
                // lastEntry may be null, in which case addChartEntry returns without changing
                // anything.
                addChartEntry(chart, chartUIModel, chartUIModel.lastEntry, internalTemperatureColor, width)
            }
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            initDataSets(
                font,
                width,
                grayColor,
                temperatureValueFormatter,
                textSize,
                internalTemperatureColor,
                received,
                tealColor,
                context,
                chart
            )
        }
        chart.invalidate()
    }

    /**
     * Creates the thirteen empty data sets and installs them as the chart's LineData. font must be
     * non-null because ChartLineDataSetModel takes a non-null Typeface. All labels added here are
     * later looked up with `!!`, so none may be left out.
     */
    private fun initDataSets(
        font: Typeface?,
        lineWidth: Float,
        grayColor: Int,
        temperatureValueFormatter: TemperatureValueFormatter,
        textSize: Float,
        internalTemperatureColor: Int,
        received: InternalTemperatureValueFormatter,
        tealColor: Int,
        context: Context,
        chart: LineChart
    ) {
        // The main ambient line is a plain curve with no values or circles; later steps recolor
        // and resize it.
        val ambientLineDataSetModel = ChartLineDataSetModel(
            AMBIENT_VALUES_LINE_DATA_SET,
            font!!,
            lineWidth,
            false,
            false,
            false,
            false,
            grayColor,
            grayColor,
            temperatureValueFormatter,
            textSize,
            false
        )
        val ambientDataSet = getLineDataSetForConfiguration(ambientLineDataSetModel)

        // Holds at most one point, the current ambient reading, drawn as a circle with its value;
        // the linear mode avoids curve smoothing.
        val ambientDotLineDataSetModel = ChartLineDataSetModel(
            AMBIENT_DOT_VALUE_LINE_DATA_SET,
            font,
            lineWidth,
            true,
            true,
            false,
            false,
            grayColor,
            grayColor,
            temperatureValueFormatter,
            textSize,
            false,
            lineMode = LineDataSet.Mode.LINEAR
        )
        val ambientCurrentDataSet = getLineDataSetForConfiguration(ambientDotLineDataSetModel)

        // Highlighting is enabled here, and the disconnected copy below inherits it; the selected
        // copy turns it off.
        val internalLineDataSetModel = ChartLineDataSetModel(
            "Internal values LineDataSet",
            font,
            lineWidth,
            false,
            false,
            false,
            false,
            internalTemperatureColor,
            internalTemperatureColor,
            temperatureValueFormatter,
            textSize,
            true
        )
        val internalDataSet = getLineDataSetForConfiguration(internalLineDataSetModel)

        // Current internal reading, drawn with an icon and formatted by
        // InternalTemperatureValueFormatter instead of the plain temperature formatter.
        val internalDotTemperatureLineDataSetModel = ChartLineDataSetModel(
            "Internal Dot value LineDataSet",
            font,
            lineWidth,
            true,
            false,
            false,
            true,
            internalTemperatureColor,
            internalTemperatureColor,
            received,
            textSize,
            false,
            lineMode = LineDataSet.Mode.LINEAR
        )
        val internalDotDataSet = getLineDataSetForConfiguration(internalDotTemperatureLineDataSetModel)

        // Single teal dot at the right edge of the x axis at the target temperature, shown with
        // its value.
        val targetLineDataSetModel = ChartLineDataSetModel(
            TARGET_DOT_VALUE_LINE_DATA_SET,
            font,
            lineWidth,
            true,
            true,
            false,
            false,
            tealColor,
            tealColor,
            temperatureValueFormatter,
            textSize,
            false,
            lineMode = LineDataSet.Mode.LINEAR
        )
        val targetDataSet = getLineDataSetForConfiguration(targetLineDataSetModel)

        // Selection marker at the bottom of the axis; it uses TimeValueFormatter instead of a
        // temperature formatter.
        val timeLineDataSetModel = ChartLineDataSetModel(
            SELECTION_DOT_VALUE_LINE_DATA_SET,
            font,
            lineWidth,
            true,
            true,
            false,
            false,
            grayColor,
            grayColor,
            TimeValueFormatter(context),
            textSize,
            false,
            lineMode = LineDataSet.Mode.LINEAR
        )
        val selectionDataSet = getLineDataSetForConfiguration(timeLineDataSetModel)
        // Dash and gap scale with the line width: a width of 2 gives 10-unit dashes with 6-unit
        // gaps.
        val dashEffect =
            DashLineEffect(lineWidth * 5, lineWidth * 3, 0F)
        val defaultAmbientLineDataSetModel = ChartLineDataSetModel(
            AMBIENT_VALUES_DEFAULT_LINE_DATA_SET,
            font,
            lineWidth,
            false,
            false,
            false,
            false,
            grayColor,
            grayColor,
            temperatureValueFormatter,
            textSize,
            false,
            dashEffect,
            LineDataSet.Mode.LINEAR
        )
        val defaultAmbientDataSet = getLineDataSetForConfiguration(defaultAmbientLineDataSetModel)

        // Same dashed, linear style as the default ambient line; only the label differs.
        val dottedSelectedAmbientLineDataSetModel = defaultAmbientLineDataSetModel.copy(
            label = AMBIENT_DOTTED_SELECTED_LINE_DATA_SET
        )
        val dottedSelectedAmbientDataSet = getLineDataSetForConfiguration(dottedSelectedAmbientLineDataSetModel)

        // Keeps the internal color and highlight setting but always uses the plain temperature
        // formatter.
        val internalDisconnectedLineDataSetModel = internalLineDataSetModel.copy(
            label = "Internal disconnected LineDataSet",
            lineWidth = lineWidth,
            valueFormatter = temperatureValueFormatter
        )
        val internalDisconnectedDataSet = getLineDataSetForConfiguration(internalDisconnectedLineDataSetModel)

        val ambientDisconnectedLineDataSetModel = ambientLineDataSetModel.copy(
            label = AMBIENT_DISCONNECTED_LINE_DATA_SET,
            lineColor = grayColor,
            circleColor = grayColor,
            lineWidth = lineWidth,
            valueFormatter = temperatureValueFormatter
        )
        val ambientDisconnectedDataSet = getLineDataSetForConfiguration(ambientDisconnectedLineDataSetModel)

        // The selected part of the internal line is drawn at full width while the rest is halved,
        // and it cannot be highlighted.
        val internalSelectedLineDataSetModel = internalLineDataSetModel.copy(
            label = INTERNAL_SELECTED_LINE_DATA_SET,
            lineWidth = lineWidth,
            valueFormatter = temperatureValueFormatter,
            isHighlightEnabled = false
        )
        val internalSelectedDataSet =
            getLineDataSetForConfiguration(internalSelectedLineDataSetModel)

        val ambientSelectedLineDataSetModel = ambientLineDataSetModel.copy(
            label = AMBIENT_SELECTED_LINE_DATA_SET,
            lineWidth = lineWidth,
            valueFormatter = temperatureValueFormatter
        )
        val ambientSelectedDataSet = getLineDataSetForConfiguration(ambientSelectedLineDataSetModel)

        // Black, invisible-looking line whose area is filled with the selection gradient;
        // setSelectionGradientDataEntry gives it two points along the top of the y axis.
        val topSelectedLineDataSetModel = ChartLineDataSetModel(
            SELECTED_TOP_LINE_DATA_SET,
            font,
            lineWidth,
            false,
            false,
            false,
            false,
            Color.BLACK,
            Color.BLACK,
            temperatureValueFormatter,
            textSize,
            false
        )
        val selectionDataSetTop = getLineDataSetForConfiguration(topSelectedLineDataSetModel).apply {
            setDrawFilled(true)
            fillDrawable = ContextCompat.getDrawable(context, R.drawable.chart_selection_gradient)
        }

        // All thirteen sets go into one LineData; only their labels identify them later.
        val allDataSets = ArrayList<LineDataSet>()

        allDataSets.add(targetDataSet)
        allDataSets.add(ambientDataSet)
        allDataSets.add(ambientCurrentDataSet)
        allDataSets.add(defaultAmbientDataSet)
        allDataSets.add(ambientDisconnectedDataSet)
        allDataSets.add(ambientSelectedDataSet)
        allDataSets.add(internalDataSet)
        allDataSets.add(internalDotDataSet)
        allDataSets.add(internalDisconnectedDataSet)
        allDataSets.add(internalSelectedDataSet)
        allDataSets.add(selectionDataSet)
        allDataSets.add(selectionDataSetTop)
        allDataSets.add(dottedSelectedAmbientDataSet)


        val lineData = LineData(allDataSets)
        chart.data = lineData
    }

    /**
     * Plots one reading. The x value is the reading's minutes since the first internal point, and
     * readings older than the last internal point are dropped. The ambient step runs first because
     * its y value feeds the ambient dot, the target dot and the label exclusion. Smoothing runs
     * before the new internal point is appended, so it changes the previous point and never the
     * new one.
     */
    private fun addChartEntry(
        chart: LineChart,
        chartUIModel: ExpertChartUIModel,
        currentEntity: ExpertModeItemUI?,
        internalTemperatureColor: Int,
        lineWidth: Float
    ) {
        currentEntity ?: return

        val internalDataSet =
            (chart.data as LineData).getDataSetByLabel("Internal values LineDataSet", true)!! as LineDataSet
        val internalValues = internalDataSet.values

        val timeOfTheFirstGraphEntry = getTimeOfTheFirstGraphEntry(internalValues, currentEntity)

        // Timestamps are in milliseconds, so dividing by 60000 gives minutes: a reading 90000 ms
        // after the first gives x = 1.5.
        val xTime = (currentEntity.timestamp - timeOfTheFirstGraphEntry).toFloat() / 60000 //Minute

        // Keeps internal x values in ascending order; a reading at 4.0 after a point at 4.5 is
        // only logged.
        if (internalValues.isNotEmpty() && xTime < internalValues.last().x) {
            YLog.debug(TAG, "Wrong time calculated: $xTime and internalLast x= ${internalValues.last().x}")
            return
        }

        // The x axis may be stretched before any entry is added, so the target dot and the
        // near-end checks below use the new maximum.
        adjustXAxisMaximum(chart, xTime)
        setupInternalLineGradient(chart, chartUIModel)
        // Clamped internal value in the display unit, used for the internal line, both dots and
        // the label checks.
        val adjustInternalTemperature =
            getInternalTemperatureAdjusted(currentEntity.computedInternalTemperature, chartUIModel.isMetric)

        applyNormalizationOnInternalTemperature(
            adjustInternalTemperature,
            chartUIModel.isMetric, internalDataSet
        )

        val yAmbientTemperature = setAmbientDataEntry(
            chart,
            currentEntity,
            chartUIModel,
            lineWidth,
            xTime
        )

        setInternalDataEntry(
            chart,
            currentEntity,
            chartUIModel,
            internalTemperatureColor,
            lineWidth,
            internalDataSet,
            xTime,
            adjustInternalTemperature
        )

        setInternalCurrentDataEntry(
            chart,
            chartUIModel,
            currentEntity,
            internalTemperatureColor,
            xTime,
            adjustInternalTemperature
        )

        setAmbientCurrentDataEntry(
            chart,
            currentEntity,
            chartUIModel,
            xTime,
            adjustInternalTemperature,
            yAmbientTemperature
        )

        setSelectionDotDataEntry(chart, chartUIModel.selection)

        setSelectionGradientDataEntry(chart, chartUIModel.selection)

        setTargetDataEntry(chart, chartUIModel, xTime, adjustInternalTemperature, yAmbientTemperature)

        // The first point of the dashed default ambient line holds the first ambient reading, or
        // null before any ambient reading exists.
        val initialAmbientLineDataSet =
            (chart.data as LineData).getDataSetByLabel(
                AMBIENT_VALUES_DEFAULT_LINE_DATA_SET,
                true
            )!! as LineDataSet

        hideYAxisLabelsIfDataLineIsOverlapping(
            chart, xTime, adjustInternalTemperature,
            chartUIModel.targetTemperature, yAmbientTemperature,
            if (initialAmbientLineDataSet.values.isEmpty()) null else initialAmbientLineDataSet.values[0].y
        )
    }

    /**
     * Smooths the last plotted internal point. When it differs from both its predecessor and the
     * incoming value, it is replaced by the rounded mean of the three. Example: 100, 110, then 102
     * gives (100 + 110 + 102) / 3 = 104, so the 110 point becomes 104 at the same x. This needs
     * more than two points, and the replaced point's data must be an ExpertModeItemUI; its copy is
     * given the display unit.
     */
    private fun applyNormalizationOnInternalTemperature(
        adjustInternalTemperature: Float,
        isMetric: Boolean,
        internalDataSet: LineDataSet
    ) {
        val entries = internalDataSet.values
        val size = entries.size
        if (size > 2) {
            val lastEntry = entries.last()
            val preLastEntry = entries[size - 2]

            if (lastEntry.y != preLastEntry.y && lastEntry.y != adjustInternalTemperature) {
                val normalizedInternal =
                    listOf(preLastEntry.y, lastEntry.y, adjustInternalTemperature).average()
                        .roundToInt().toFloat()
                entries.remove(lastEntry)
                val model =
                    (lastEntry.data as ExpertModeItemUI).copy(
                        computedInternalTemperature = Temperature(
                            normalizedInternal,
                            if (isMetric) TemperatureUnit.CELSIUS else TemperatureUnit.FAHRENHEIT
                        )
                    )
                entries.add(Entry(lastEntry.x, normalizedInternal, model))
            }
        }
    }

    /**
     * The custom renderer draws the internal line with a gradient only while the cook is almost
     * done and no selection is shown.
     */
    private fun setupInternalLineGradient(
        chart: LineChart,
        chartUIModel: ExpertChartUIModel
    ) {
        (chart.renderer as? CustomLineDataRenderer)
            ?.shouldDrawLineWithGradient =
                chartUIModel.isAlmostDone &&
                        chartUIModel.selection == null
    }

    /**
     * After the data sets are cleared for a rebuild, the first replayed item finds no internal
     * points and so lands at x = 0.
     */
    private fun getTimeOfTheFirstGraphEntry(
        internalValues: MutableList<Entry>,
        latestEntry: ExpertModeItemUI
    ) = if (internalValues.isNotEmpty()) {
        (internalValues[0].data as ExpertModeItemUI).timestamp.toDouble()
    } else {
        latestEntry.timestamp.toDouble()
    }

    /**
     * Converts the right offset from pixels to minutes and stretches the axis once the reading
     * would reach it. Example: a 60-minute axis, a 16 px offset and 960 px of content give a diff
     * of 1 minute. A reading at 59.2 gives 59.2 + 1 ≥ 60, so the axis becomes 60.2 minutes.
     */
    private fun adjustXAxisMaximum(
        chart: LineChart,
        cookTime: Float
    ) {
        val xAxisMaxLimitMinutes = chart.xAxis.axisMaximum
        val rightOffsetPixels =
            chart.context.resources.getDimension(R.dimen.thermometer_expert_mode_chart_right_offset)
        val diff =
            xAxisMaxLimitMinutes * rightOffsetPixels / chart.viewPortHandler.run { contentRight() - contentLeft() }

        if (cookTime + diff >= xAxisMaxLimitMinutes) {
            setXAxisMaxLimit(chart, cookTime + 1)
        }
    }

    /**
     * Switches the y axis to the full range (32–530°F or 0–277°C) when the clamped ambient reading
     * rises above the current maximum. Example: a 342°F maximum and a 400°F ambient reading give
     * 32–530. Once the axis is at the full maximum, nothing changes; the axis is never narrowed
     * here.
     */
    private fun checkAndAdjustYAxisIfNecessary(
        chart: LineChart,
        latestEntry: ExpertModeItemUI,
        isMetric: Boolean
    ) {
        val axisLeft = chart.axisLeft
        val axisLeftMaximum = CHART_Y_AXIS_MAXIMUM_FAHRENHEIT
        val axisLeftMinimum = GRAPH_LOW_LIMIT_FAHRENHEIT
        val axisLeftCelsiusMax = CHART_Y_AXIS_MAXIMUM_CELSIUS
        val axisLeftCelsiusMin = GRAPH_LOW_LIMIT_CELSIUS
        val adjustedMaxAxisLeft = if (isMetric) axisLeftCelsiusMax else axisLeftMaximum
        val adjustedMinAxisLeft = if (isMetric) axisLeftCelsiusMin else axisLeftMinimum

        val currentAxisLeftMaximum = axisLeft.axisMaximum

        val adjustedAmbientTemperature = getCurrentAmbient(latestEntry, isMetric)

        if (currentAxisLeftMaximum != adjustedMaxAxisLeft &&
            adjustedAmbientTemperature > currentAxisLeftMaximum
        ) {
            axisLeft.axisMaximum = adjustedMaxAxisLeft
            axisLeft.axisMinimum = adjustedMinAxisLeft
            chart.invalidate()
        }
    }

    /**
     * Clamps the ambient reading at 500°F, or 260°C in metric mode, with the decision always taken
     * on Fahrenheit. Both callers run inside a non-null check of computedAmbientTemperature.
     */
    private fun getCurrentAmbient(latestEntry: ExpertModeItemUI, isMetric: Boolean): Float =
        when {
            latestEntry.computedAmbientTemperature!!.fahrenheit > CHART_AMBIENT_MAXIMUM_THRESHOLD_FAHRENHEIT -> {
                if (isMetric) CHART_AMBIENT_MAXIMUM_THRESHOLD_CELSIUS else CHART_AMBIENT_MAXIMUM_THRESHOLD_FAHRENHEIT
            }
            else -> if (isMetric) latestEntry.computedAmbientTemperature!!.celsius.toFloat() else latestEntry.computedAmbientTemperature!!.fahrenheit.toFloat()
        }

    /**
     * Method to draw selected topGradient
     * containing invisible line and set fill with gradient
     */
    private fun setSelectionGradientDataEntry(
        chart: LineChart,
        selection: Entry?
    ) {
        val selectionDataSetTop =
            (chart.data as LineData).getDataSetByLabel(
                SELECTED_TOP_LINE_DATA_SET,
                true
            )!! as LineDataSet
        // The band's two points run from x = 0 to the selected x at the current axis maximum, so
        // the fill covers the chart up to the selection; a null selection leaves the set empty.
        val yAxisMax = chart.axisLeft.mAxisMaximum
        selectionDataSetTop.clear()
        selection?.let {
            selectionDataSetTop.addEntry(Entry(0F, yAxisMax))
            selectionDataSetTop.addEntry(Entry(it.x, yAxisMax))
        }
    }

    /**
     * Puts one point at the selected x on the y-axis minimum, or leaves the set empty. While a
     * selection exists, the x-axis grid lines and labels are hidden.
     */
    private fun setSelectionDotDataEntry(
        chart: LineChart,
        selection: Entry?
    ) {
        val timeDotDataset =
            (chart.data as LineData).getDataSetByLabel(
                SELECTION_DOT_VALUE_LINE_DATA_SET,
                true
            )!! as LineDataSet
        timeDotDataset.clear()
        selection?.let {
            timeDotDataset.addEntry(Entry(it.x, chart.axisLeft.mAxisMinimum))
        }

        chart.xAxis.setDrawGridLines(selection == null)
        chart.xAxis.setDrawLabels(selection == null)
    }

    /**
     * Puts the target dot at the right edge of the axis. It is left out when the current reading
     * is near that edge and either the internal or the ambient value is within 25 degrees of the
     * target. Example: a 60-minute axis, x = 55, target 200 and internal 190 give 60 − 55 = 5 < 8
     * and |200 − 190| = 10 ≤ 25, so no dot is drawn.
     */
    private fun setTargetDataEntry(
        chart: LineChart,
        chartUIModel: ExpertChartUIModel,
        xTime: Float,
        yInternalTemperature: Float,
        yAmbientTemperature: Float?
    ) {
        val targetDotDataSet = (chart.data as LineData).getDataSetByLabel(
            TARGET_DOT_VALUE_LINE_DATA_SET, true
        )!! as LineDataSet
        val targetTemperature = chartUIModel.targetTemperature
        targetDotDataSet.clear()
        val xAxisMax = chart.xAxis.axisMaximum
        if (targetTemperature != null &&
            currentEntryNotTooCloseToTargetValue(
                xTime, yInternalTemperature, xAxisMax, targetTemperature
            ) &&
            currentEntryNotTooCloseToTargetValue(
                xTime, yAmbientTemperature, xAxisMax, targetTemperature
            )
        ) {
            targetDotDataSet.addEntry(Entry(xAxisMax, targetTemperature.toFloat()))
        }
    }

    /**
     * True when the reading is outside the near-end window, or when there is no temperature to
     * compare, or when the gap to the target is over 25.
     */
    private fun currentEntryNotTooCloseToTargetValue(
        xTime: Float,
        yTemperature: Float?,
        xAxisMax: Float,
        targetTemperature: Int
    ) =
        !isEntryToCloseToEndOfTheGraph(xAxisMax, xTime)
                || yTemperature == null || abs(
            targetTemperature - yTemperature
        ) > MIN_DELTA_BETWEEN_LINES_TO_SHOW_VALUES

    /**
     * Rebuilds the renderer's list of hidden y labels for each reading, so labels come back once
     * the lines move away. The time window is the axis maximum / 7.5, e.g. 8 minutes on a
     * 60-minute axis.
     */
    private fun hideYAxisLabelsIfDataLineIsOverlapping(
        chart: LineChart,
        xTime: Float,
        internalTemperature: Float,
        targetTemperature: Int?,
        ambientTemperature: Float?,
        ambientInitialTemperature: Float?
    ) {
        val xAxis = chart.xAxis

        //Adjusting the time we'd consider when values position is different close to the chart start and everywhere else.
        val minTimeToAvoidValuesOverlapping =
            xAxis.axisMaximum / COEFFICIENT_TO_CALCULATE_X_AXIS_MINIM_TIME_FOR_LABEL_TO_NOT_OVERLAP

        (chart.rendererLeftYAxis as? CustomYAxisRenderer)?.let { yAxisRenderer ->
            yAxisRenderer.mExcludeLabels.clear()

            addYAxisLabelsPositionsThatOverlapWithInternalLine(
                xTime,
                minTimeToAvoidValuesOverlapping,
                yAxisRenderer,
                internalTemperature
            )
            addYAxisLabelPositionsThatOverlapWithAmbientLines(
                xTime,
                minTimeToAvoidValuesOverlapping,
                yAxisRenderer,
                ambientTemperature,
                ambientInitialTemperature
            )
            targetTemperature?.let { addYAxisLabelsPositionsThatOverlapWithTargetLine(yAxisRenderer, it.toFloat()) }
        }
    }

    /**
     * Internal values are clamped at 210°F or 99°C, so only the first two bands can match. Example
     * on a 60-minute axis: internal 75 at minute 3 falls in 70..110 and hides label 0, while at
     * minute 20 it misses 95..105 and the label stays.
     */
    private fun addYAxisLabelsPositionsThatOverlapWithInternalLine(
        xTime: Float,
        minTimeToAvoidValuesOverlapping: Double,
        yAxisRenderer: CustomYAxisRenderer,
        internalTemperature: Float
    ) {
        if (xTime < minTimeToAvoidValuesOverlapping) {
            if (Y_AXIS_FIRST_INTERVAL_LABEL_OVERLAPPING_RANGE.contains(internalTemperature)) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_FIRST_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_SECOND_INTERVAL_LABEL_OVERLAPPING_RANGE.contains(
                    internalTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_SECOND_INTERVAL_LINE_INDEX)
            }
        } else {
            if (Y_AXIS_FIRST_INTERVAL_LINE_OVERLAPPING_RANGE.contains(
                    internalTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_FIRST_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_SECOND_INTERVAL_LINE_OVERLAPPING_RANGE.contains(
                    internalTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_SECOND_INTERVAL_LINE_INDEX)
            }
        }
    }

    /**
     * Near the start, the current ambient value is tested against the wide bands. Later, or when
     * there is no current value, the first ambient reading is tested against the narrow bands. At
     * most one label is hidden, and nothing is hidden when there is no first reading.
     */
    private fun addYAxisLabelPositionsThatOverlapWithAmbientLines(
        xTime: Float,
        minTimeToAvoidValuesOverlapping: Double,
        yAxisRenderer: CustomYAxisRenderer,
        adjustedAmbientTemperature: Float?,
        ambientInitialTemperature: Float?
    ) {
        if (xTime < minTimeToAvoidValuesOverlapping
            && adjustedAmbientTemperature != null
        ) {
            if (Y_AXIS_FIRST_INTERVAL_LABEL_OVERLAPPING_RANGE.contains(adjustedAmbientTemperature)) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_FIRST_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_SECOND_INTERVAL_LABEL_OVERLAPPING_RANGE.contains(
                    adjustedAmbientTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_SECOND_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_THIRD_INTERVAL_LABEL_OVERLAPPING_RANGE.contains(adjustedAmbientTemperature)) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_THIRD_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_FOURTH_INTERVAL_LABEL_OVERLAPPING_RANGE.contains(
                    adjustedAmbientTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_FOURTH_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_FIFTH_INTERVAL_LABEL_OVERLAPPING_RANGE.contains(adjustedAmbientTemperature)) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_FIFTH_INTERVAL_LINE_INDEX)
            }
        } else {
            if (ambientInitialTemperature == null) {
                return
            }

            if (Y_AXIS_FIRST_INTERVAL_LINE_OVERLAPPING_RANGE.contains(ambientInitialTemperature)) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_FIRST_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_SECOND_INTERVAL_LINE_OVERLAPPING_RANGE.contains(
                    ambientInitialTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_SECOND_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_THIRD_INTERVAL_LINE_OVERLAPPING_RANGE.contains(
                    ambientInitialTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_THIRD_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_FOURTH_INTERVAL_LINE_OVERLAPPING_RANGE.contains(
                    ambientInitialTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_FOURTH_INTERVAL_LINE_INDEX)
            } else if (Y_AXIS_FIFTH_INTERVAL_LINE_OVERLAPPING_RANGE.contains(
                    ambientInitialTemperature
                )
            ) {
                yAxisRenderer.mExcludeLabels.add(Y_AXIS_FIFTH_INTERVAL_LINE_INDEX)
            }
        }
    }

    /**
     * Only the band around 200 is checked for the target, using the narrow ±5 range.
     */
    private fun addYAxisLabelsPositionsThatOverlapWithTargetLine(
        yAxisRenderer: CustomYAxisRenderer,
        targetTemperature: Float
    ) {
        if (Y_AXIS_SECOND_INTERVAL_LINE_OVERLAPPING_RANGE.contains(targetTemperature)) {
            yAxisRenderer.mExcludeLabels.add(Y_AXIS_SECOND_INTERVAL_LINE_INDEX)
        }
    }

    /**
     * Shows the current ambient reading as a single dot, only while nothing is selected and an
     * ambient value exists. Its value text is drawn only when it is more than 25 away from
     * internal and the reading is below 530°F. Only one entry is ever added, so only circle color
     * index 0 matters; the current color is put in front of the list, which grows over time.
     */
    private fun setAmbientCurrentDataEntry(
        chart: LineChart,
        latestEntry: ExpertModeItemUI,
        chartUIModel: ExpertChartUIModel,
        xTime: Float,
        yInternalTemperature: Float,
        yAmbientTemperature: Float?
    ) {
        val ambientDotDataSet = (chart.data as LineData).getDataSetByLabel(
            AMBIENT_DOT_VALUE_LINE_DATA_SET, true
        )!! as LineDataSet
        ambientDotDataSet.clear()
        if (chartUIModel.selection == null && yAmbientTemperature != null) {
            val ambientFahrenheit = latestEntry.computedAmbientTemperature?.fahrenheit
            val isNeededToShowAmbientValue =
                abs(
                    yAmbientTemperature - yInternalTemperature
                ) > MIN_DELTA_BETWEEN_LINES_TO_SHOW_VALUES &&
                        (ambientFahrenheit == null || ambientFahrenheit < CHART_Y_AXIS_MAXIMUM_FAHRENHEIT)
            ambientDotDataSet.setDrawValues(isNeededToShowAmbientValue)
            val ambientColor = if (chartUIModel.ambientReachedThreshold)
                ContextCompat.getColor(chart.context, R.color.pastel_red)
            else
                ContextCompat.getColor(chart.context, R.color.grey_3)

            with(ambientDotDataSet) {
                val circleColors = circleColors
                if (circleColors.contains(ambientColor)) {
                    if (circleColors[0] != ambientColor) {
                        circleColors.add(0, ambientColor)
                    }
                } else {
                    circleColors.add(0, ambientColor)
                }
                valueTextColor = ambientColor
                color = ambientColor
            }
            yAmbientTemperature.let {
                yAmbientTemperature.let {
                    ambientDotDataSet.addEntry(Entry(xTime, yAmbientTemperature))
                }
            }
        }
    }

    /**
     * Updates the ambient lines and returns the ambient y value for this reading, or null. With a
     * selection, the lines are dimmed, the selected parts are rebuilt, and null is returned.
     * Without one, a real reading is appended. A missing reading returns null when there is no
     * history. Otherwise the last value is repeated on the main line while the thermometer is
     * connected, or on the disconnected line when it is not.
     */
    private fun setAmbientDataEntry(
        chart: LineChart,
        latestEntry: ExpertModeItemUI,
        chartUIModel: ExpertChartUIModel,
        lineWidth: Float,
        xTime: Float
    ): Float? {
        val ambientInitialDataSet =
            (chart.data as LineData).getDataSetByLabel(
                AMBIENT_VALUES_DEFAULT_LINE_DATA_SET,
                true
            )!! as LineDataSet

        val ambientDataSet =
            (chart.data as LineData).getDataSetByLabel(
                AMBIENT_VALUES_LINE_DATA_SET,
                true
            )!! as LineDataSet

        val ambientDisconnectedDataSet =
            (chart.data as LineData).getDataSetByLabel(
                AMBIENT_DISCONNECTED_LINE_DATA_SET,
                true
            )!! as LineDataSet

        val ambientSelectedDataSet =
            (chart.data as LineData).getDataSetByLabel(
                AMBIENT_SELECTED_LINE_DATA_SET,
                true
            )!! as LineDataSet

        val ambientDottedSelectedDataSet =
            (chart.data as LineData).getDataSetByLabel(
                AMBIENT_DOTTED_SELECTED_LINE_DATA_SET,
                true
            )!! as LineDataSet

        // The selected sets are cleared on every call, so they are empty again as soon as the
        // selection ends.
        clearDataSets(
            listOf(
                ambientSelectedDataSet, ambientDottedSelectedDataSet
            )
        )

        val ambientColor = if (chartUIModel.ambientReachedThreshold)
            ContextCompat.getColor(chart.context, R.color.pastel_red)
        else
            ContextCompat.getColor(chart.context, R.color.grey_3)

        val grayColor = ContextCompat.getColor(chart.context, R.color.grey_3)

        val selection = chartUIModel.selection

        // If no ambient reading was ever plotted, a selection changes nothing here.
        selection?.let {
            if (ambientInitialDataSet.values.isNotEmpty()) {
                updateLinesColorsAndWidth(
                    listOf(
                        ambientDataSet,
                        ambientInitialDataSet,
                        ambientDisconnectedDataSet
                    ),
                    grayColor,
                    lineWidth / 2
                )
                val actualDataSet = ArrayList<Entry>()
                actualDataSet.addAll(ambientDataSet.values)
                actualDataSet.addAll(ambientDisconnectedDataSet.values)
                addSelectedLineEntry(selection, actualDataSet, ambientSelectedDataSet)
                addAmbientDottedSelected(
                    selection,
                    ambientDottedSelectedDataSet,
                    ambientInitialDataSet
                )
            }
        } ?: run {
            // With no selection the lines return to full width, and they turn red only when the
            // ambient threshold is reached.
            updateLinesColorsAndWidth(
                listOf(
                    ambientInitialDataSet,
                    ambientDataSet,
                    ambientDisconnectedDataSet,
                ),
                if (chartUIModel.ambientReachedThreshold) ambientColor else grayColor,
                lineWidth
            )

            latestEntry.computedAmbientTemperature?.let {
                checkAndAdjustYAxisIfNecessary(chart, latestEntry, chartUIModel.isMetric)
                // A real reading ends any disconnected stretch, so the main line carries on from
                // this point.
                ambientDisconnectedDataSet.clear()
                return addAmbientLineEntry(
                    latestEntry,
                    chartUIModel.isMetric,
                    xTime,
                    ambientInitialDataSet,
                    ambientDataSet
                )
            } ?: run {
                return if (!hasAmbientPreviousValues(ambientDataSet)) {
                    null
                } else {
                    // While connected, the last value is repeated on the main line, keeping the
                    // line flat until a new reading arrives.
                    if (chartUIModel.isThermometerConnected) {
                        ambientDisconnectedDataSet.clear()
                        val previousValue = ambientDataSet.values.last()
                        ambientDataSet.addEntry(Entry(xTime, previousValue.y))
                        return previousValue.y
                    } else {
                        addAmbientDisconnectedLineEntry(
                            latestEntry,
                            xTime,
                            ambientDataSet,
                            ambientDisconnectedDataSet
                        )
                    }
                }
            }
        }

        // Reached only when a selection is active.
        return null
    }

    /**
     * Draws the dashed first-ambient line from x = 0 up to the selection, cut off at the end of
     * the default line. The default set holds (0, v) and (first x, v), so with a first reading at
     * 4 minutes, a selection at 2.5 gives points (0, v) and (2.5, v).
     */
    private fun addAmbientDottedSelected(
        selection: Entry,
        ambientDottedSelectedDataSet: LineDataSet,
        ambientInitialDataSet: LineDataSet
    ) {
        ambientDottedSelectedDataSet.clear()

        if (ambientInitialDataSet.values.isEmpty()) {
            return
        }

        val previousValue = ambientInitialDataSet.values.last()

        ambientDottedSelectedDataSet.addEntry(Entry(0F, previousValue.y))
        if (selection.x < previousValue.x) {
            ambientDottedSelectedDataSet.addEntry(Entry(selection.x, previousValue.y))
        } else {
            ambientDottedSelectedDataSet.addEntry(Entry(previousValue.x, previousValue.y))
        }
    }

    private fun updateLinesColorsAndWidth(
        lines: List<LineDataSet>,
        lineColor: Int,
        lineWidth: Float
    ) {
        lines.forEach {
            it.color = lineColor
            it.lineWidth = lineWidth
        }
    }

    /**
     * The first ambient reading also seeds the dashed default line from x = 0 to this reading's x.
     * For example, 250 at minute 4 adds (0, 250) and (4, 250), and the default line is never
     * extended afterwards.
     */
    private fun addAmbientLineEntry(
        latestEntry: ExpertModeItemUI,
        isMetric: Boolean,
        xTime: Float,
        ambientInitialDataSet: LineDataSet,
        ambientDataSet: LineDataSet
    ): Float {
        val adjustedValue = getCurrentAmbient(latestEntry, isMetric)

        if (ambientInitialDataSet.values.isEmpty()) {
            ambientInitialDataSet.addEntry(Entry(0F, adjustedValue, latestEntry))
            ambientInitialDataSet.addEntry(Entry(xTime, adjustedValue, latestEntry))
        }
        ambientDataSet.addEntry(Entry(xTime, adjustedValue, latestEntry))
        return adjustedValue
    }

    /**
     * Copies every point at or before the selected x, in list order; the same Entry objects are
     * added, not copies of them.
     */
    private fun addSelectedLineEntry(
        selection: Entry,
        actualDataSet: ArrayList<Entry>,
        selectedDataSet: LineDataSet
    ) {
        selectedDataSet.clear()
        actualDataSet.forEach { entry ->
            if (entry.x <= selection.x) {
                selectedDataSet.addEntry(entry)
            }
        }
    }

    /**
     * The disconnected line starts from the last connected point, so both lines meet, and it then
     * stays flat at that value. The caller has already checked that the main line is not empty.
     */
    private fun addAmbientDisconnectedLineEntry(
        latestEntry: ExpertModeItemUI,
        xTime: Float,
        ambientDataSet: LineDataSet,
        ambientDisconnectedDataSet: LineDataSet
    ): Float? {
        val previousValue = ambientDataSet.values.last()
        if (ambientDisconnectedDataSet.values.isEmpty()) {
            ambientDisconnectedDataSet.addEntry(previousValue)
        }
        ambientDisconnectedDataSet.addEntry(Entry(xTime, previousValue.y, latestEntry))
        return previousValue.y
    }

    private fun hasAmbientPreviousValues(
        ambientDataSet: LineDataSet
    ) = ambientDataSet.values.isNotEmpty()

    /**
     * Shows the current internal reading only while nothing is selected. A disconnected
     * thermometer gets a plain circle, and a connected one gets the blinking drawable as the icon.
     * As with the ambient dot, only circle color index 0 matters for its single entry.
     */
    private fun setInternalCurrentDataEntry(
        chart: LineChart,
        chartUIModel: ExpertChartUIModel,
        latestEntry: ExpertModeItemUI,
        internalTemperatureColor: Int,
        xTime: Float,
        yInternalTemperature: Float
    ) {
        val internalDotDataSet =
            (chart.data as LineData).getDataSetByLabel(
                "Internal Dot value LineDataSet",
                true
            )!! as LineDataSet

        internalDotDataSet.clear()
        if (chartUIModel.selection == null) {

            val isConnected = chartUIModel.isThermometerConnected
            internalDotDataSet.setDrawCircles(!isConnected)
            internalDotDataSet.run {
                setDrawIcons(isConnected)
                color = internalTemperatureColor
                val circleColors = this.circleColors
                if (circleColors.contains(internalTemperatureColor)) {
                    if (circleColors[0] != internalTemperatureColor) {
                        circleColors.add(0, internalTemperatureColor)
                    }
                } else {
                    circleColors.add(0, internalTemperatureColor)
                }
                valueTextColor = internalTemperatureColor
            }

            val drawable =
                ContextCompat.getDrawable(chart.context, chartUIModel.internalBlinkingDrawable)
            internalDotDataSet.addEntry(
                Entry(
                    xTime,
                    yInternalTemperature,
                    drawable,
                    latestEntry
                )
            )
        }
    }

    /**
     * Temporary readings go to the disconnected set, which starts from the last solid internal
     * point so the two lines join. The next non-temporary reading clears that set and is appended
     * to the main line. With a selection, both lines are drawn at half width and their points up
     * to the selection are copied into the selected set; no new point is added.
     */
    private fun setInternalDataEntry(
        chart: LineChart,
        latestEntry: ExpertModeItemUI,
        chartUIModel: ExpertChartUIModel,
        internalTemperatureColor: Int,
        lineWidth: Float,
        internalDataSet: LineDataSet,
        xTime: Float,
        yInternalTemperature: Float
    ) {
        val internalSelectedDataSet =
            (chart.data as LineData).getDataSetByLabel(
                INTERNAL_SELECTED_LINE_DATA_SET,
                true
            )!! as LineDataSet

        val internalDisconnectedDataSet =
            (chart.data as LineData).getDataSetByLabel(
                "Internal disconnected LineDataSet",
                true
            )!! as LineDataSet

        internalDataSet.color = internalTemperatureColor
        internalDisconnectedDataSet.color = internalTemperatureColor
        internalSelectedDataSet.clear()

        chartUIModel.selection?.let { selection ->
            internalDataSet.lineWidth = lineWidth / 2
            internalDisconnectedDataSet.lineWidth = lineWidth / 2
            val actualDataSet = ArrayList<Entry>()
            actualDataSet.addAll(internalDataSet.values)
            actualDataSet.addAll(internalDisconnectedDataSet.values)

            addSelectedLineEntry(selection, actualDataSet, internalSelectedDataSet)
        } ?: run {
            internalDataSet.lineWidth = lineWidth
            internalDisconnectedDataSet.lineWidth = lineWidth
            if (latestEntry.isTemporary) {
                internalDisconnectedDataSet.color = internalTemperatureColor
                if (internalDisconnectedDataSet.values.isEmpty() && internalDataSet.values.isNotEmpty()) {
                    internalDisconnectedDataSet.addEntry(internalDataSet.values.last())
                }
                internalDisconnectedDataSet.addEntry(
                    Entry(xTime, yInternalTemperature, latestEntry)
                )
            } else {
                internalDisconnectedDataSet.clear()
                internalDataSet.addEntry(
                    Entry(xTime, yInternalTemperature, latestEntry)
                )
            }
        }
    }

    private fun clearDataSets(dataSetsList: List<ILineDataSet>) {
        dataSetsList.forEach { it.clear() }
    }

    /**
     * The upper clamp is decided on the Fahrenheit value even in metric mode. Above 210°F it
     * returns 210 in Fahrenheit or 99 in Celsius. Below that, readings are raised to a floor of
     * 16°C or 60°F (32 + 28). For example, 45°F plots as 60.
     */
    private fun getInternalTemperatureAdjusted(
        internalTemperature: Temperature,
        isMetric: Boolean
    ): Float = when {
        internalTemperature.fahrenheit > CHART_INTERNAL_MAXIMUM_THRESHOLD_FAHRENHEIT -> {
            if (isMetric) CHART_INTERNAL_MAXIMUM_THRESHOLD_CELSIUS else CHART_INTERNAL_MAXIMUM_THRESHOLD_FAHRENHEIT
        }
        else -> {
            if (isMetric) {
                if (internalTemperature.celsius < GRAPH_LOW_LIMIT_CELSIUS + 16F) {
                    GRAPH_LOW_LIMIT_CELSIUS + 16F
                } else {
                    internalTemperature.celsius.toFloat()
                }
            } else {
                if (internalTemperature.fahrenheit < GRAPH_LOW_LIMIT_FAHRENHEIT + 28F) {
                    GRAPH_LOW_LIMIT_FAHRENHEIT + 28F
                } else {
                    internalTemperature.fahrenheit.toFloat()
                }
            }
        }
    }

    /**
     * Builds an empty LineDataSet from a model. The value text takes circleColor, not lineColor.
     * The 0.1 cubic intensity takes effect only in CUBIC_BEZIER mode. Highlight indicator lines
     * are always off, and the dash is turned off when the model has none.
     */
    private fun getLineDataSetForConfiguration(lineModel: ChartLineDataSetModel): LineDataSet {
        val entries = ArrayList<Entry>()

        val lineDataSet = LineDataSet(entries, lineModel.label)
        lineDataSet.valueTypeface = lineModel.font
        lineDataSet.lineWidth = lineModel.lineWidth
        lineDataSet.valueTextColor = lineModel.circleColor
        lineDataSet.valueTextSize = lineModel.valueTextSize
        lineDataSet.mode = lineModel.lineMode
        lineDataSet.cubicIntensity = 0.1f
        lineDataSet.setDrawValues(lineModel.drawValues)
        lineDataSet.setDrawCircles(lineModel.drawCircles)
        lineDataSet.setCircleColor(lineModel.circleColor)
        lineDataSet.setDrawIcons(lineModel.drawIcons)
        lineDataSet.setDrawCircleHole(lineModel.drawCircleHole)
        lineDataSet.color = lineModel.lineColor
        lineDataSet.setDrawVerticalHighlightIndicator(false)
        lineDataSet.setDrawHorizontalHighlightIndicator(false)
        lineDataSet.valueFormatter = lineModel.valueFormatter
        lineDataSet.isHighlightEnabled = lineModel.isHighlightEnabled

        lineModel.dashEffect?.let {
            lineDataSet.enableDashedLine(
                it.lineLength,
                it.spaceLength,
                it.phase
            )
        } ?: run {
            lineDataSet.disableDashedLine()
        }

        return lineDataSet
    }

    /**
     * The bounds are inclusive: 30 minutes gives a 5-minute step, 31 gives 10, 120 gives 30 and
     * 121 gives 60.
     */
    private fun getXAxisGranularity(totalCookTime: Float) = when {
        totalCookTime <= COOKING_TIME_LESS_THAN_HALF_HOUR -> X_AXIS_GRANULARITY_COOKING_LESS_THAN_HALF_HOUR
        totalCookTime <= COOKING_TIME_LESS_THAN_HOUR -> X_AXIS_GRANULARITY_COOKING_LESS_THAN_HOUR
        totalCookTime <= COOKING_TIME_LESS_THAN_TWO_HOURS -> X_AXIS_GRANULARITY_COOKING_LESS_THAN_TWO_HOUR
        else -> X_AXIS_GRANULARITY_COOKING_MORE_THAN_TWO_HOUR
    }

    /**
     * True when the reading is within the axis maximum / 7.5 of the right edge; e.g. on a
     * 60-minute axis, x = 55 is 5 < 8 minutes away.
     */
    private fun isEntryToCloseToEndOfTheGraph(
        xAxisMax: Float,
        xTime: Float
    ) = xAxisMax - xTime < xAxisMax / COEFFICIENT_TO_CALCULATE_X_AXIS_MINIM_TIME_FOR_LABEL_TO_NOT_OVERLAP
}
