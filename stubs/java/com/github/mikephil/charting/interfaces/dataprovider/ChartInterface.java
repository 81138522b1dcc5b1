// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): what a renderer may ask of its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface ChartInterface {

    LineData getData();

    /** Values are labelled only while the data has fewer entries than this. */
    int getMaxVisibleCount();
}
