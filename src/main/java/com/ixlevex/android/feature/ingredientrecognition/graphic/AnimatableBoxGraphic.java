package com.ixlevex.android.feature.ingredientrecognition.graphic;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.ixlevex.android.feature.ingredientrecognition.model.DetectionViewModel;

/**
 * Bounding box around a detected object, that knows how to animate to the target location.
 */
public class AnimatableBoxGraphic extends GraphicOverlay.Graphic {

    private final GraphicOverlay graphicOverlay;

    private final DetectionViewModel endPosition;
    private final RectF initialPosition;
    private final float duration;

    /**
     * Zero means not started yet; start() or the first draw() records it.
     */
    private long startTime;
    private boolean isRunning = true;

    private BoxGraphic currentBox;

    public AnimatableBoxGraphic(GraphicOverlay graphicOverlay,
                                RectF initialPosition,
                                DetectionViewModel endPosition,
                                float duration) {
        super(graphicOverlay);

        this.graphicOverlay = graphicOverlay;
        this.initialPosition = initialPosition;
        this.endPosition = endPosition;
        this.currentBox = new BoxGraphic(graphicOverlay, this.initialPosition);
        this.duration = duration;
    }

    /**
     * Starts the animation.
     */
    public void start() {
        isRunning = true;
        // Only records the time once, so calling start() again keeps the current progress.
        if (startTime <= 0) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Return the intermediate rectangle, for the given fraction. When fraction = 0 return the
     * initial position, when the fraction = 1, return the end position. For values in between,
     * return the interpolated position, between the initial and end ones.
     */
    private RectF getRectForFraction(float fraction) {
        RectF rectF = endPosition.rectF;

        return new RectF(
                getIntermediateValue(fraction, initialPosition.left, rectF.left),
                getIntermediateValue(fraction, initialPosition.top, rectF.top),
                getIntermediateValue(fraction, initialPosition.right, rectF.right),
                getIntermediateValue(fraction, initialPosition.bottom, rectF.bottom)
        );
    }

    /**
     * Interpolates the given value between two extreme values, based on the coefficient. When
     * the coefficient = 0, returns the initial value, and when coefficient = 1, return the end
     * value.
     */
    private static float getIntermediateValue(float coefficient, float initial, float end) {
        return initial * (1 - coefficient) + end * coefficient;
    }

    /**
     * The last computed box stays drawn; resetting startTime makes a later start() replay from the
     * initial position.
     */
    public void cancelAnimation() {
        isRunning = false;
        startTime = 0;
    }

    public DetectionViewModel getEndPosition() {
        return endPosition;
    }

    /**
     * Gets the box being drawn gradually from the initial position to the end position.
     *
     * @see #start
     */
    public BoxGraphic getCurrentBox() {
        return currentBox;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isRunning) {
            if (startTime <= 0) {
                startTime = System.currentTimeMillis();
            }

            /// The % of the total path traveled.
            float pathCompleteness =
                    (float) (System.currentTimeMillis() - startTime) / duration;
            pathCompleteness = MathUtils.clamp(pathCompleteness, 0f, 1f);

            // Rebuilt every frame; at 0.25 a left edge moving from 100 to 200 is drawn at 125.
            currentBox = new BoxGraphic(graphicOverlay, getRectForFraction(pathCompleteness));

            // Redraws are requested only until the end position is reached, then drawing stops
            // driving itself.
            if (pathCompleteness < 1) {
                // Invalidate to re-render the canvas, if animation is not done.
                graphicOverlay.invalidate();
            }
        }

        // Drawn even when cancelled, so a stopped box stays where it was.
        currentBox.draw(canvas);
    }
}
