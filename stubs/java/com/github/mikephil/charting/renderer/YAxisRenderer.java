// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): draws a y axis: its line, grid lines, labels and limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final YAxis mYAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mAxisLinePaint = new Paint();
    protected final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mYAxis = yAxis;
        mTrans = trans;
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private boolean isLeft() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    /**
     * Pixel positions of the axis entries, as x, y pairs (x unused).
     */
    protected float[] getTransformedPositions() {
        float[] positions = new float[mYAxis.mEntryCount * 2];
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            positions[2 * i + 1] = mYAxis.mEntries[i];
        }
        mTrans.pointValuesToPixel(positions);
        return positions;
    }

    /**
     * Unlike MPAndroidChart, this stub never draws the zero line, even when the axis enables it.
     */
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isDrawGridLinesEnabled() || !mYAxis.isEnabled()) {
            return;
        }
        mGridPaint.setColor(mYAxis.getGridColor());
        mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
        float[] positions = getTransformedPositions();
        for (int i = 0; i < positions.length; i += 2) {
            float y = positions[i + 1];
            if (mViewPortHandler.isInBoundsY(y)) {
                c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
        }
    }

    /**
     * MPAndroidChart also skips the axis line when the axis's draw-axis-line flag is off; this
     * stub draws it for any enabled axis.
     */
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        mAxisLinePaint.setColor(mYAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mYAxis.getAxisLineWidth());
        float x = isLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isDrawLabelsEnabled() || !mYAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        // A fixed 5 dp gap replaces the axis's x offset, and the centring below ignores its y
        // offset; MPAndroidChart applies both.
        float gap = Utils.convertDpToPixel(5f);
        boolean inside = mYAxis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float fixedPosition;
        if (isLeft()) {
            mAxisLabelPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            fixedPosition = inside ? mViewPortHandler.contentLeft() + gap : mViewPortHandler.contentLeft() - gap;
        } else {
            mAxisLabelPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            fixedPosition = inside ? mViewPortHandler.contentRight() - gap : mViewPortHandler.contentRight() + gap;
        }
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float offset = -(metrics.ascent + metrics.descent) / 2;
        drawYLabels(c, fixedPosition, getTransformedPositions(), offset);
    }

    /**
     * Draws the label of entry i at x fixedPosition, centred on positions[2 * i + 1] (offset
     * moves the baseline to centre the text).
     */
    protected void drawYLabels(Canvas c, float fixedPosition, float[] positions, float offset) {
        // Every in-bounds entry gets a label here; MPAndroidChart can leave out the top or bottom
        // entry when the axis disables it.
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            float y = positions[2 * i + 1];
            if (!mViewPortHandler.isInBoundsY(y)) {
                continue;
            }
            String label = mYAxis.getValueFormatter().getAxisLabel(mYAxis.mEntries[i], mYAxis);
            c.drawText(label, fixedPosition, y + offset, mAxisLabelPaint);
        }
    }

    /**
     * Each limit line goes across the content area at its value, its label above the line's
     * right end.
     */
    public void renderLimitLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        for (LimitLine limitLine : mYAxis.getLimitLines()) {
            if (!limitLine.isEnabled()) {
                continue;
            }
            float[] point = {0, limitLine.getLimit()};
            mTrans.pointValuesToPixel(point);
            float y = point[1];
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(limitLine.getLineColor());
            mLimitLinePaint.setStrokeWidth(limitLine.getLineWidth());
            mLimitLinePaint.setPathEffect(limitLine.getDashPathEffect());
            android.graphics.Path path = new android.graphics.Path();
            path.moveTo(mViewPortHandler.contentLeft(), y);
            path.lineTo(mViewPortHandler.contentRight(), y);
            c.drawPath(path, mLimitLinePaint);
            String label = limitLine.getLabel();
            if (label != null && !label.isEmpty()) {
                mLimitLinePaint.setPathEffect(null);
                mLimitLinePaint.setStyle(Paint.Style.FILL);
                mLimitLinePaint.setColor(limitLine.getTextColor());
                mLimitLinePaint.setTypeface(limitLine.getTypeface());
                mLimitLinePaint.setTextSize(limitLine.getTextSize());
                // The label always sits right-aligned above the line, whereas MPAndroidChart
                // places it by the limit line's label position.
                mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                float gap = Utils.convertDpToPixel(4f);
                c.drawText(label, mViewPortHandler.contentRight() - gap,
                        y - limitLine.getLineWidth() - gap, mLimitLinePaint);
            }
        }
    }

    /**
     * Space the labels take beside the content area: the widest label and a gap.
     */
    public float requiredSideOffset() {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()
                || mYAxis.getPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
            return 0;
        }
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        float widest = 0;
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            String label = mYAxis.getValueFormatter().getAxisLabel(mYAxis.mEntries[i], mYAxis);
            widest = Math.max(widest, mAxisLabelPaint.measureText(label));
        }
        return widest + Utils.convertDpToPixel(10f);
    }
}
