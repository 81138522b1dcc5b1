// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): draws a line chart's data sets, circles and value labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Lines (and fills) are drawn onto mBitmapCanvas, a bitmap the size of the chart, which is then
 * drawn onto the chart's canvas; circles and values go straight onto the chart's canvas.
 */
public class LineChartRenderer {

    protected final LineChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final XBounds mXBounds = new XBounds();

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();

    private Bitmap drawBitmap;
    private final Path linePath = new Path();

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The entry range of a data set inside the chart's visible x range: indices min to max.
     */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineChart chart, ILineDataSet dataSet) {
            // Bounds come from the x axis minimum and maximum; MPAndroidChart uses the chart's
            // lowest and highest visible x, so a zoomed view covers other entries.
            float low = chart.getXAxis().getAxisMinimum();
            float high = chart.getXAxis().getAxisMaximum();
            int count = dataSet.getEntryCount();
            min = Math.max(0, indexAtOrBefore(dataSet, low));
            max = Math.min(count - 1, indexAtOrAfter(dataSet, high));
            if (max < min) {
                max = min;
            }
            // The range ignores the animator's x phase, which MPAndroidChart multiplies into it.
            range = count == 0 ? 0 : max - min;
        }

        private static int indexAtOrBefore(ILineDataSet dataSet, float x) {
            int lo = 0;
            int hi = dataSet.getEntryCount() - 1;
            int found = 0;
            while (lo <= hi) {
                int mid = (lo + hi) >>> 1;
                if (dataSet.getEntryForIndex(mid).getX() <= x) {
                    found = mid;
                    lo = mid + 1;
                } else {
                    hi = mid - 1;
                }
            }
            return found;
        }

        private static int indexAtOrAfter(ILineDataSet dataSet, float x) {
            int lo = 0;
            int hi = dataSet.getEntryCount() - 1;
            int found = hi;
            while (lo <= hi) {
                int mid = (lo + hi) >>> 1;
                if (dataSet.getEntryForIndex(mid).getX() >= x) {
                    found = mid;
                    hi = mid - 1;
                } else {
                    lo = mid + 1;
                }
            }
            return found;
        }
    }

    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
            drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(drawBitmap);
        }
        drawBitmap.eraseColor(Color.TRANSPARENT);
        LineData data = mChart.getLineData();
        if (data != null) {
            for (ILineDataSet dataSet : data.getDataSets()) {
                // Every non-empty set is drawn; MPAndroidChart also skips sets that are not
                // visible.
                if (dataSet.getEntryCount() > 0) {
                    drawDataSet(c, dataSet);
                }
            }
        }
        c.drawBitmap(drawBitmap, 0, 0, null);
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) {
            return;
        }
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        if (dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
            drawCubicBezier(dataSet);
        } else {
            drawLinear(dataSet);
        }
        mRenderPaint.setPathEffect(null);
    }

    /**
     * A smooth curve through the visible entries: each segment's control points follow the
     * neighbouring entries, scaled by the data set's cubic intensity.
     */
    protected void drawCubicBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float intensity = dataSet.getCubicIntensity();
        cubicPath.reset();
        if (mXBounds.range >= 1) {
            Entry prev = dataSet.getEntryForIndex(mXBounds.min);
            cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);
            for (int j = mXBounds.min + 1; j <= mXBounds.min + mXBounds.range; j++) {
                Entry before = dataSet.getEntryForIndex(Math.max(j - 2, 0));
                Entry cur = dataSet.getEntryForIndex(j);
                Entry next = dataSet.getEntryForIndex(Math.min(j + 1, dataSet.getEntryCount() - 1));
                float prevDx = (cur.getX() - before.getX()) * intensity;
                float prevDy = (cur.getY() - before.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;
                cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * phaseY,
                        cur.getX(), cur.getY() * phaseY);
                prev = cur;
            }
        }
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
    }

    protected void drawLinear(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        linePath.reset();
        Entry first = dataSet.getEntryForIndex(mXBounds.min);
        linePath.moveTo(first.getX(), first.getY() * phaseY);
        for (int j = mXBounds.min + 1; j <= mXBounds.min + mXBounds.range; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            linePath.lineTo(e.getX(), e.getY() * phaseY);
        }
        if (dataSet.isDrawFilledEnabled() && mXBounds.range >= 1) {
            Path fill = new Path(linePath);
            drawCubicFill(mBitmapCanvas, dataSet, fill, trans, mXBounds);
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(linePath);
        mBitmapCanvas.drawPath(linePath, mRenderPaint);
    }

    /**
     * Closes the line (in values) down to the bottom of the y axis and fills it.
     */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        // The fill reaches down to the left axis minimum; MPAndroidChart gets this line from the
        // data set's fill formatter.
        float fillMin = mChart.getAxisLeft().getAxisMinimum();
        Entry last = dataSet.getEntryForIndex(bounds.min + bounds.range);
        Entry first = dataSet.getEntryForIndex(bounds.min);
        spline.lineTo(last.getX(), fillMin);
        spline.lineTo(first.getX(), fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, spline, drawable);
        } else {
            // Fills in the line colour; MPAndroidChart uses the data set's separate fill colour.
            drawFilledPath(c, spline, dataSet.getColor());
        }
    }

    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        int save = c.save();
        c.clipPath(filledPath);
        drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
        drawable.draw(c);
        c.restoreToCount(save);
    }

    /**
     * Fills with the colour at a third of its opacity.
     */
    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor) {
        Paint.Style style = mRenderPaint.getStyle();
        int color = mRenderPaint.getColor();
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Alpha is the colour's own alpha divided by 3, e.g. 255 gives 85; MPAndroidChart uses the
        // data set's fill alpha, 85 by default, and ignores the colour's alpha.
        mRenderPaint.setColor(Color.argb(Color.alpha(fillColor) / 3, Color.red(fillColor),
                Color.green(fillColor), Color.blue(fillColor)));
        c.drawPath(filledPath, mRenderPaint);
        mRenderPaint.setStyle(style);
        mRenderPaint.setColor(color);
    }

    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet dataSet : data.getDataSets()) {
            if (!dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float radius = dataSet.getCircleRadius();
            float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(), phaseY,
                    mXBounds.min, mXBounds.max);
            for (int j = 0; j < positions.length; j += 2) {
                float x = positions[j];
                float y = positions[j + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                mCirclePaint.setColor(dataSet.getCircleColor(j / 2 + mXBounds.min));
                c.drawCircle(x, y, radius, mCirclePaint);
                if (dataSet.isDrawCircleHoleEnabled()) {
                    // The hole is always white at half the radius; MPAndroidChart takes the hole
                    // colour and hole radius from the data set.
                    mCirclePaint.setColor(Color.WHITE);
                    c.drawCircle(x, y, radius / 2, mCirclePaint);
                }
            }
        }
    }

    /**
     * Draws each visible entry's label above its point, and its icon on it.
     */
    public void drawValues(Canvas c) {
        if (!isDrawingValuesAllowed(mChart)) {
            return;
        }
        LineData data = mChart.getLineData();
        for (ILineDataSet dataSet : data.getDataSets()) {
            if (!shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1) {
                continue;
            }
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            int valOffset = (int) (dataSet.getCircleRadius() * 1.75f);
            if (!dataSet.isDrawCirclesEnabled()) {
                valOffset = valOffset / 2;
            }
            mXBounds.set(mChart, dataSet);
            float[] positions = trans.generateTransformedValuesLine(dataSet, mAnimator.getPhaseX(),
                    mAnimator.getPhaseY(), mXBounds.min, mXBounds.max);
            ValueFormatter formatter = dataSet.getValueFormatter();
            MPPointF iconsOffset = dataSet.getIconsOffset();
            for (int j = 0; j < positions.length; j += 2) {
                float x = positions[j];
                float y = positions[j + 1];
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    break;
                }
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) {
                    continue;
                }
                Entry entry = dataSet.getEntryForIndex(j / 2 + mXBounds.min);
                if (dataSet.isDrawValuesEnabled()) {
                    drawValue(c, formatter.getPointLabel(entry), x, y - valOffset,
                            dataSet.getValueTextColor(j / 2));
                }
                if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                    Drawable icon = entry.getIcon();
                    Utils.drawImage(c, icon, (int) (x + Utils.convertDpToPixel(iconsOffset.x)),
                            (int) (y + Utils.convertDpToPixel(iconsOffset.y)),
                            icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
            }
        }
    }

    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(valueText, x, y, mValuePaint);
    }

    protected void applyValueTextStyle(ILineDataSet dataSet) {
        mValuePaint.setTypeface(dataSet.getValueTypeface());
        mValuePaint.setTextSize(dataSet.getValueTextSize());
    }

    protected boolean shouldDrawValues(ILineDataSet dataSet) {
        // MPAndroidChart also requires the data set to be visible here.
        return dataSet.isDrawValuesEnabled() || dataSet.isDrawIconsEnabled();
    }

    protected boolean isDrawingValuesAllowed(ChartInterface chart) {
        LineData data = chart.getData();
        // MPAndroidChart multiplies the maximum visible count by the viewport's x scale, so
        // zooming in allows labels; this stub does not, and it also returns false on null data.
        return data != null && data.getEntryCount() < chart.getMaxVisibleCount();
    }
}
