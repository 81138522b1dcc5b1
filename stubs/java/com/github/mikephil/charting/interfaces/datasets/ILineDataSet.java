// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): what a renderer reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.MPPointF;

public interface ILineDataSet {

    String getLabel();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    void clear();

    YAxis.AxisDependency getAxisDependency();

    LineDataSet.Mode getMode();

    /** Line width in pixels. */
    float getLineWidth();

    int getColor();

    DashPathEffect getDashPathEffect();

    float getCubicIntensity();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    boolean isDrawCirclesEnabled();

    boolean isDrawCircleHoleEnabled();

    /** Circle radius in pixels. */
    float getCircleRadius();

    int getCircleColor(int index);

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    MPPointF getIconsOffset();

    ValueFormatter getValueFormatter();

    Typeface getValueTypeface();

    /** Value text size in pixels. */
    float getValueTextSize();

    int getValueTextColor(int index);

    boolean isHighlightEnabled();
}
