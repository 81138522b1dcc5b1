// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): the data sets a line chart draws, in drawing order.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineData(List<? extends ILineDataSet> dataSets) {
        // Copies the list given, so later changes to the caller's list are not seen here;
        // MPAndroidChart keeps the caller's list itself.
        this.dataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /**
     * @return the first data set with this label, or null
     */
    public ILineDataSet getDataSetByLabel(String label, boolean ignoreCase) {
        for (ILineDataSet dataSet : dataSets) {
            if (ignoreCase ? label.equalsIgnoreCase(dataSet.getLabel()) : label.equals(dataSet.getLabel())) {
                return dataSet;
            }
        }
        return null;
    }

    public int getEntryCount() {
        int count = 0;
        for (ILineDataSet dataSet : dataSets) {
            count += dataSet.getEntryCount();
        }
        return count;
    }

    /**
     * Recomputes the value range after entries were added or removed.
     */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (ILineDataSet dataSet : dataSets) {
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                Entry entry = dataSet.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        // With no entries at all, every bound becomes 0; MPAndroidChart leaves them at the
        // ±Float.MAX_VALUE start values.
        if (xMin > xMax) {
            xMin = xMax = yMin = yMax = 0;
        }
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
