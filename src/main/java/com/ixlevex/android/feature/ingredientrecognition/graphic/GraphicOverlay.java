package com.ixlevex.android.feature.ingredientrecognition.graphic;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view which renders a series of graphics on top of the camera preview. Graphic positions are
 * fractions (0..1) of the frame and are scaled to the size of this view when drawn.
 */
public class GraphicOverlay extends View {
    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();

    /**
     * Base class for a graphic to be rendered within the overlay.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /**
         * Draws the graphic on the supplied canvas, in view coordinates.
         */
        public abstract void draw(Canvas canvas);

        /**
         * Scales a horizontal value from the frame scale (0..1) to the view scale.
         */
        public float scaleX(float horizontal) {
            return horizontal * overlay.getWidth();
        }

        /**
         * Scales a vertical value from the frame scale (0..1) to the view scale.
         */
        public float scaleY(float vertical) {
            return vertical * overlay.getHeight();
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes all graphics from the overlay, redrawing it when invalidate is true.
     */
    public void clear(boolean invalidate) {
        synchronized (lock) {
            graphics.clear();
        }
        if (invalidate) {
            postInvalidate();
        }
    }

    /**
     * Adds a graphic to the overlay.
     */
    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
