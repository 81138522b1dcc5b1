// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): turns axis values and entries into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * By default a value is shown with one decimal, e.g. 12.5.
 */
public abstract class ValueFormatter {

    private final DecimalFormat defaultFormat = new DecimalFormat("###,##0.0");

    public String getAxisLabel(float value, AxisBase axis) {
        return defaultFormat.format(value);
    }

    public String getPointLabel(Entry entry) {
        return defaultFormat.format(entry.getY());
    }
}
