/*
 * Turns one frame buffer into a filtered list of Detection objects. It asks the injected
 * ImageClassifier for a RecognitionResult, keeps entries whose score clears a threshold and whose
 * label is not background, and converts each kept entry into a labelled, scored, clamped bounding
 * rectangle. detectableLabels maps the model's class indices to names, and cpgLabels decides each
 * detection's cpg flag.
 */
package com.ixlevex.ingredientrecognition.ingredient;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.ingredientrecognition.ImageClassifier;
import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.RecognitionResult;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IngredientClassifierProcessor {
    private static final String TAG = IngredientClassifierProcessor.class.getSimpleName();

    private final ImageClassifier imageClassifier;
    /**
     * Looked up by the model's label index, so its order must match the model's class order.
     */
    private final List<String> detectableLabels;
    private final List<String> cpgLabels;

    public IngredientClassifierProcessor(ImageClassifier imageClassifier, List<String> detectableLabels, List<String> cpgLabels) {
        this.imageClassifier = imageClassifier;
        this.detectableLabels = detectableLabels;
        this.cpgLabels = cpgLabels;
    }

    public List<Detection> process(ByteBuffer imgData) {
        RecognitionResult results = imageClassifier.classifyFrame(imgData);

        // A null result means classification failed; callers get an empty list here, never null.
        if (results == null) {
            YLog.warning(TAG, "Failed to create task to classify frame");
            return Collections.emptyList();
        }

        return curateDetections(results);
    }

    private List<Detection> curateDetections(RecognitionResult results) {
        List<Detection> detectionList = new ArrayList<>();
        float detections = results.getNumberOfDetection();
        float[] scores = results.getScores();

        // The count arrives as a float; with 3.0 the loop visits indices 0, 1 and 2.
        for (int i = 0; i < detections; ++i) {
            // Entries scoring 0.02 or less are dropped, as are those whose label equals
            // "background" ignoring case.
            if (scores[i] > 0.02F
                    && !detectableLabels.get((int) results.getLabelIndexByIndex(i)).equalsIgnoreCase("background")) {
                detectionList.add(getDetection(results, i));
            }
        }

        return detectionList;
    }

    private Detection getDetection(RecognitionResult result, int index) {
        String label = detectableLabels.get((int) result.getLabelIndexByIndex(index));
        float[] bounds = result.getBoundsByIndex(index);
        float score = result.getScoreByIndex(index);
        RectF boundLocation = boundToRectF(bounds);

        Detection detection = new Detection(label, score, boundLocation);
        detection.setCpg(cpgLabels.contains(label));
        return detection;
    }

    private RectF boundToRectF(float[] locations) {
        // Exactly four values are required; any other length throws.
        if (locations.length != 4) {
            throw new IllegalArgumentException("Invalid bounds");
        }

        // Bounds arrive as [top, left, bottom, right]
        float left = MathUtils.clamp(locations[1], 0, 1);
        float top = MathUtils.clamp(locations[0], 0, 1);
        float right = MathUtils.clamp(locations[3], 0, 1);
        float bottom = MathUtils.clamp(locations[2], 0, 1);

        // Reorders into RectF's (left, top, right, bottom) with every value clamped to 0..1, so
        // [-0.1, 0.2, 0.5, 1.3] becomes (0.2, 0, 1, 0.5).
        return new RectF(left, top, right, bottom);
    }
}
