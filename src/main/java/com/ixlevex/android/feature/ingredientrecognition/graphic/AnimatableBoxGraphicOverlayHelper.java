package com.ixlevex.android.feature.ingredientrecognition.graphic;

import android.graphics.RectF;

import com.ixlevex.android.feature.ingredientrecognition.model.DetectionViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper class to plot bounding box for each detection and to find corresponding detections in the
 * next frame.
 */
public class AnimatableBoxGraphicOverlayHelper {


    private final GraphicOverlay graphicOverlay;
    /**
     * Boxes from the previous call, matched against the next set of detections.
     */
    private final Collection<AnimatableBoxGraphic> currentBoxes = new ArrayList<>();

    public AnimatableBoxGraphicOverlayHelper(GraphicOverlay graphicOverlay) {
        this.graphicOverlay = graphicOverlay;
    }

    /**
     * Draws bounding box for each detection by animating from old locations (if any) into the given
     * detection locations.
     *
     * @param detectionViewModels Detected objects to draw
     * @param processSpeed    Processing speed in milliseconds, used to set the duration of the animation of new
     *                        detections.
     */
    public void drawDetectionBoxes(Iterable<DetectionViewModel> detectionViewModels, long processSpeed) {
        graphicOverlay.clear(false);

        // Freezes each old box at the position it reached; that position becomes the start of its
        // successor.
        for (AnimatableBoxGraphic boxGraphic : currentBoxes) {
            boxGraphic.cancelAnimation();
        }

        // Must run before currentBoxes is cleared, since matching walks the old boxes.
        Map<DetectionViewModel, AnimatableBoxGraphic> similarGraphics = getSimilarBoxes(detectionViewModels);

        currentBoxes.clear();

        for (DetectionViewModel detectionViewModel : detectionViewModels) {
            RectF initialRect;
            AnimatableBoxGraphic similarGraphic = similarGraphics.get(detectionViewModel);
            if (similarGraphic == null) {
                // No similar box was found, start to render a new box at exactly the same location as
                // the end.
                initialRect = detectionViewModel.rectF;
            } else {
                // A similar box was found, start to render at the same location of the found box.
                initialRect = similarGraphic.getCurrentBox().getBoundingBox();
            }

            AnimatableBoxGraphic newGraphic = new AnimatableBoxGraphic(
                    graphicOverlay,
                    initialRect,
                    detectionViewModel,
                    processSpeed);
            newGraphic.start();
            currentBoxes.add(newGraphic);
            graphicOverlay.add(newGraphic);
        }

        graphicOverlay.invalidate();
    }

    /**
     * Looks through each currently shown box to find a similar detected object in the given list.
     */
    private Map<DetectionViewModel, AnimatableBoxGraphic> getSimilarBoxes(Iterable<DetectionViewModel> detectionViewModels) {
        // Greedy matching: each old box in turn takes its nearest unclaimed detection, so earlier
        // boxes win when two want the same one.
        Map<DetectionViewModel, AnimatableBoxGraphic> similarBoxes = new HashMap<>();
        for (AnimatableBoxGraphic currentBox : currentBoxes) {
            DetectionViewModel previousPosition = currentBox.getEndPosition();

            DetectionViewModel bestMatchDetection = null;
            RectF previousRect = previousPosition.rectF;
            float minDistance = Float.MAX_VALUE;
            for (DetectionViewModel detectionViewModel : detectionViewModels) {
                if (similarBoxes.containsKey(detectionViewModel)) {
                    continue;
                }

                RectF newRect = detectionViewModel.rectF;
                // Sum of absolute edge differences; each edge off by 0.05 gives 0.2.
                float distanceBetweenRectF =
                        Math.abs(newRect.left - previousRect.left)
                                + Math.abs(newRect.top - previousRect.top)
                                + Math.abs(newRect.right - previousRect.right)
                                + Math.abs(newRect.bottom - previousRect.bottom);

                // High penalty for label mismatch.
                if (!detectionViewModel.label.equals(previousPosition.label)) {
                    // A label change only wins if every same-label candidate is at least 2 farther
                    // away.
                    distanceBetweenRectF += 2;
                }

                if (distanceBetweenRectF < minDistance) {
                    bestMatchDetection = detectionViewModel;
                    minDistance = distanceBetweenRectF;
                }

                // Stops the scan at the first close enough candidate, even if a later one is
                // closer.
                if (distanceBetweenRectF <= 0.15f) {
                    // Early break for a good match.
                    break;
                }
            }

            // Stays null when every detection has already been claimed or the list is empty; such
            // a box has no successor.
            if (bestMatchDetection != null) {
                similarBoxes.put(bestMatchDetection, currentBox);
            }
        }

        return similarBoxes;
    }

    /** Removes all drawn boxes. */
    public void clear() {
        graphicOverlay.clear(true);
    }
}
