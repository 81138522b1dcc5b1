/*
 * Draws a detection as four corner brackets instead of a full rectangle. The stored box stays in
 * preview coordinates and is scaled to view coordinates with the overlay's scaleX and scaleY on
 * each draw. The first constructor call sets up one static paint, and every instance shares it.
 */
package com.ixlevex.android.feature.ingredientrecognition.graphic;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;

/**
 * Draw a bounding box around the object that was detected.
 */
public class BoxGraphic extends GraphicOverlay.Graphic {
    private static final String TAG = "BoxGraphic";

    /**
     * Static and set up lazily, so the color is read from the first overlay's context only; later
     * overlays reuse that paint.
     */
    private static Paint boxPaint = null;

    private final RectF boundingBox;

    public BoxGraphic(GraphicOverlay overlay, RectF boundingBox) {
        super(overlay);

        if (boxPaint == null) {
            YLog.debug(TAG, "initializing boxPaint");
            boxPaint = new Paint();
            boxPaint.setColor(ContextCompat.getColor(overlay.getContext(), R.color.teal));
            boxPaint.setStrokeWidth(8);
            boxPaint.setStyle(Paint.Style.STROKE);
        }

        this.boundingBox = boundingBox;
    }

    @Override
    public void draw(Canvas canvas) {
        RectF translatedRectF = translateRectF(boundingBox);

        // Each bracket leg is a quarter of the shorter side. For example, a 200 by 80 box gives
        // 20-pixel legs, so the legs from neighbouring corners never meet.
        float rectArcLength = Math.min(translatedRectF.width(), translatedRectF.height()) * 0.25f;

        Path shapePath = createPathsForCorners(translatedRectF.left, translatedRectF.top, translatedRectF.right, translatedRectF.bottom, rectArcLength);

        canvas.drawPath(shapePath, boxPaint);
    }

    /// Gets the original bounding box, before any UI translations.
    public RectF getBoundingBox() {
        return boundingBox;
    }

    /**
     * Scales the supplied rectangle from the preview scale to the view scale.
     */
    private RectF translateRectF(RectF rawRectF) {
        // Works on a copy, so the unscaled box that getBoundingBox returns, and that the next
        // animation starts from, stays unchanged.
        RectF translatedRectF = new RectF(rawRectF);
        translatedRectF.left = scaleX(rawRectF.left);
        translatedRectF.right = scaleX(rawRectF.right);
        translatedRectF.top = scaleY(rawRectF.top);
        translatedRectF.bottom = scaleY(rawRectF.bottom);
        return translatedRectF;
    }

    /**
     * Each corner starts with moveTo and then draws two lines, so the path holds four separate
     * L-shaped subpaths with nothing joining them.
     */
    private Path createPathsForCorners(float left, float top, float right, float bottom, float arcLength) {
        Path shapePath = new Path();

        // top-left corner
        shapePath.moveTo(left, top + arcLength);
        shapePath.lineTo(left, top);
        shapePath.lineTo(left + arcLength, top);

        // top-right corner
        shapePath.moveTo(right - arcLength, top);
        shapePath.lineTo(right, top);
        shapePath.lineTo(right, top + arcLength);

        // bottom-left corner
        shapePath.moveTo(left, bottom - arcLength);
        shapePath.lineTo(left, bottom);
        shapePath.lineTo(left + arcLength, bottom);

        // bottom-right corner
        shapePath.moveTo(right - arcLength, bottom);
        shapePath.lineTo(right, bottom);
        shapePath.lineTo(right, bottom - arcLength);

        return shapePath;
    }
}
