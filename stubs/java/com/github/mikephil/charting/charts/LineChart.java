// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): a line chart view: axes, limit lines, data sets, value labels and touch selection.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws, in order: the grid background (if on), grid lines, axis lines and limit lines; the data
 * sets, clipped to the content area; circles; axis labels; value labels. The description and
 * legend can only be switched off (nothing is drawn for them).
 *
 * <p>Touch: a drag selects, as it goes, the entry nearest the finger among the data sets with
 * highlighting on; a tap selects one, or clears the selection when it hits the selected entry.
 * The chart is never zoomed or moved.
 */
public class LineChart extends View implements ChartInterface {

    /**
     * This stub always returns 100 and has no setter; in MPAndroidChart, 100 is only the default,
     * and setMaxVisibleValueCount can change the number of entries above which value labels are no
     * longer drawn.
     */
    private static final int MAX_VISIBLE_COUNT = 100;

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ComponentBase mDescription = new ComponentBase();
    private final ComponentBase mLegend = new ComponentBase();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private LineChartRenderer mRenderer;
    private XAxisRenderer mXAxisRenderer;
    private YAxisRenderer mAxisRendererLeft;
    private YAxisRenderer mAxisRendererRight;
    private final Paint mGridBackgroundPaint = new Paint();

    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private boolean drawGridBackground;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private Highlight lastHighlighted;
    private final int touchSlop;
    private float downX;
    private float downY;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    // ---- data

    @Override
    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        lastHighlighted = null;
        notifyDataSetChanged();
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    public int getMaxVisibleCount() {
        return MAX_VISIBLE_COUNT;
    }

    /**
     * Takes in changed entries: ranges, offsets and the value-to-pixel mapping are worked out
     * again.
     */
    public void notifyDataSetChanged() {
        prepare();
        invalidate();
    }

    // ---- parts

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public ComponentBase getDescription() {
        return mDescription;
    }

    public ComponentBase getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public LineChartRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(LineChartRenderer renderer) {
        mRenderer = renderer;
    }

    public XAxisRenderer getXAxisRenderer() {
        return mXAxisRenderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    // ---- settings

    /**
     * Extra space, in dp, between the view's edges and the content area.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = Utils.convertDpToPixel(left);
        extraTop = Utils.convertDpToPixel(top);
        extraRight = Utils.convertDpToPixel(right);
        extraBottom = Utils.convertDpToPixel(bottom);
        prepare();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /**
     * The chart never zooms; the setting is kept for callers that switch it off.
     */
    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    // ---- layout and drawing

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepare();
    }

    private void prepare() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float xMin = mData == null ? 0 : mData.getXMin();
        float xMax = mData == null ? 1 : mData.getXMax();
        float yMin = mData == null ? 0 : mData.getYMin();
        float yMax = mData == null ? 1 : mData.getYMax();
        mXAxis.calculate(xMin, xMax, 0f);
        mAxisLeft.calculate(yMin, yMax, 0.1f);
        mAxisRight.calculate(yMin, yMax, 0.1f);
        mViewPortHandler.restrainViewPort(
                getPaddingLeft() + extraLeft + mAxisRendererLeft.requiredSideOffset(),
                getPaddingTop() + extraTop,
                getPaddingRight() + extraRight + mAxisRendererRight.requiredSideOffset(),
                getPaddingBottom() + extraBottom + mXAxisRenderer.requiredBottomOffset());
        float xRange = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        mLeftAxisTransformer.prepareMatrix(mXAxis.mAxisMinimum, xRange,
                mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrix(mXAxis.mAxisMinimum, xRange,
                mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum - mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, this stub draws nothing at all, while MPAndroidChart draws its no-data
        // text ("No chart data available." by default) in the middle of the view.
        if (mData == null) {
            return;
        }
        // On every draw, this stub works out the data's min and max, the axis ranges, the offsets
        // and both value-to-pixel matrices again, so entries changed without notifyDataSetChanged
        // still show with fitting axes. MPAndroidChart redoes the data range in onDraw only when
        // auto-scaling of min and max is on, and otherwise needs notifyDataSetChanged.
        mData.notifyDataChanged();
        prepare();

        if (drawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mAxisRendererLeft.renderLimitLines(canvas);
        mAxisRendererRight.renderLimitLines(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);

        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastGesture = ChartTouchListener.ChartGesture.NONE;
                // This stub sends the gesture listener only the start and end callbacks.
                // MPAndroidChart also reports single and double taps, long presses, flings,
                // scaling and translation to it.
                if (gestureListener != null) {
                    gestureListener.onChartGestureStart(event, lastGesture);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastGesture != ChartTouchListener.ChartGesture.DRAG && dragEnabled
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    lastGesture = ChartTouchListener.ChartGesture.DRAG;
                }
                if (lastGesture == ChartTouchListener.ChartGesture.DRAG) {
                    select(event.getX(), event.getY(), false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (lastGesture != ChartTouchListener.ChartGesture.DRAG) {
                    lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    select(event.getX(), event.getY(), true);
                    performClick();
                }
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, lastGesture);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (gestureListener != null) {
                    gestureListener.onChartGestureEnd(event, lastGesture);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Reports the entry nearest to the touch; with toggle, touching the selected entry again (or
     * nothing) clears the selection.
     */
    private void select(float x, float y, boolean toggle) {
        Highlight highlight = highlightAt(x, y);
        boolean same = highlight != null && lastHighlighted != null
                && highlight.getDataSetIndex() == lastHighlighted.getDataSetIndex()
                && highlight.getX() == lastHighlighted.getX();
        if (highlight == null || (toggle && same)) {
            if (lastHighlighted != null || toggle) {
                lastHighlighted = null;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
            }
            return;
        }
        if (same) {
            return;
        }
        lastHighlighted = highlight;
        if (selectionListener != null) {
            ILineDataSet dataSet = mData.getDataSets().get(highlight.getDataSetIndex());
            selectionListener.onValueSelected(entryNearest(dataSet, highlight.getX()), highlight);
        }
    }

    private Highlight highlightAt(float x, float y) {
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet dataSet = mData.getDataSets().get(i);
            if (!dataSet.isHighlightEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = getTransformer(dataSet.getAxisDependency());
            MPPointF value = trans.getValuesByTouchPoint(x, y);
            Entry entry = entryNearest(dataSet, value.x);
            MPPointF pixel = trans.getPixelForValues(entry.getX(), entry.getY());
            double distance = Math.hypot(pixel.x - x, pixel.y - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(entry.getX(), entry.getY(), pixel.x, pixel.y, i);
            }
        }
        return best;
    }

    private static Entry entryNearest(ILineDataSet dataSet, float x) {
        int lo = 0;
        int hi = dataSet.getEntryCount() - 1;
        while (hi - lo > 1) {
            int mid = (lo + hi) >>> 1;
            if (dataSet.getEntryForIndex(mid).getX() < x) {
                lo = mid;
            } else {
                hi = mid;
            }
        }
        Entry low = dataSet.getEntryForIndex(lo);
        Entry high = dataSet.getEntryForIndex(hi);
        return Math.abs(low.getX() - x) <= Math.abs(high.getX() - x) ? low : high;
    }
}
