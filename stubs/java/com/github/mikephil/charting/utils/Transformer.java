// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served): maps chart values to pixels and back.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private final Matrix valueToPixel = new Matrix();
    private final Matrix pixelToValue = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * Maps x from xMin..xMin+deltaX onto the content width and y from yMin..yMin+deltaY onto the
     * content height, bottom up.
     */
    public void prepareMatrix(float xMin, float deltaX, float yMin, float deltaY) {
        float scaleX = viewPortHandler.contentWidth() / (deltaX == 0 ? 1 : deltaX);
        float scaleY = viewPortHandler.contentHeight() / (deltaY == 0 ? 1 : deltaY);
        valueToPixel.reset();
        valueToPixel.postTranslate(-xMin, -yMin);
        valueToPixel.postScale(scaleX, -scaleY);
        valueToPixel.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentBottom());
        valueToPixel.invert(pixelToValue);
    }

    public void pathValueToPixel(Path path) {
        path.transform(valueToPixel);
    }

    public void pointValuesToPixel(float[] points) {
        valueToPixel.mapPoints(points);
    }

    public MPPointF getPixelForValues(float x, float y) {
        float[] point = {x, y};
        valueToPixel.mapPoints(point);
        return MPPointF.getInstance(point[0], point[1]);
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        float[] point = {x, y};
        pixelToValue.mapPoints(point);
        return MPPointF.getInstance(point[0], point[1]);
    }

    /**
     * Pixel x, y pairs of the entries from index from to index to, with y scaled by phaseY and
     * the range cut to phaseX of it.
     */
    public float[] generateTransformedValuesLine(ILineDataSet dataSet, float phaseX, float phaseY, int from, int to) {
        int count = Math.max(0, (int) ((to - from) * phaseX) + 1);
        float[] values = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry entry = dataSet.getEntryForIndex(from + i);
            if (entry != null) {
                values[2 * i] = entry.getX();
                values[2 * i + 1] = entry.getY() * phaseY;
            }
        }
        valueToPixel.mapPoints(values);
        return values;
    }
}
