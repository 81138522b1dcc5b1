// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): an axis: its range, label steps, lines and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The range is the one set with setAxisMinimum / setAxisMaximum, or else the data's. Labels sit
 * on multiples of the step: about labelCount of them, never closer than the granularity.
 */
public class AxisBase extends ComponentBase {

    private static final int LABEL_COUNT = 6;

    /** The range shown, set or computed from the data. */
    public float mAxisMinimum;
    public float mAxisMaximum;
    /** The values that get a label and grid line, mEntryCount of them. */
    public float[] mEntries = new float[0];
    public int mEntryCount;

    private boolean customAxisMin;
    private boolean customAxisMax;
    private float granularity;
    private ValueFormatter valueFormatter;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private final float axisLineWidth = Utils.convertDpToPixel(1f);
    private final float gridLineWidth = Utils.convertDpToPixel(1f);
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int axisLineColor) {
        this.axisLineColor = axisLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    /**
     * Takes the data's range for the ends that were not set, with the given share of space added.
     */
    public void calculate(float dataMin, float dataMax, float spaceShare) {
        float min = customAxisMin ? mAxisMinimum : dataMin;
        float max = customAxisMax ? mAxisMaximum : dataMax;
        if (min > max) {
            float swap = min;
            min = max;
            max = swap;
        }
        if (max - min == 0) {
            max += 1;
            min -= 1;
        }
        float space = (max - min) * spaceShare;
        mAxisMinimum = customAxisMin ? min : min - space;
        mAxisMaximum = customAxisMax ? max : max + space;
        computeEntries();
    }

    private void computeEntries() {
        double range = mAxisMaximum - mAxisMinimum;
        double step = niceStep(range / LABEL_COUNT);
        if (granularity > 0 && step < granularity) {
            step = granularity;
        }
        double first = Math.ceil(mAxisMinimum / step) * step;
        int count = 0;
        for (double v = first; v <= mAxisMaximum + step * 1e-6; v += step) {
            count++;
        }
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            mEntries[i] = (float) (first + i * step);
        }
        mEntryCount = count;
    }

    /**
     * The smallest of 1, 2, 5 times a power of ten that is at least raw.
     */
    private static double niceStep(double raw) {
        if (raw <= 0 || Double.isInfinite(raw) || Double.isNaN(raw)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice = normalized <= 1 ? 1 : normalized <= 2 ? 2 : normalized <= 5 ? 5 : 10;
        return nice * magnitude;
    }
}
