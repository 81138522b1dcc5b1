/*
 * Unpacks the four outputs of a custom model run into a RecognitionResult: box locations from
 * output 0, class indices from output 1, scores from output 2 and the detection count from output
 * 3. Each is taken from the first entry of its batch dimension. Scores are copied into a new array
 * and clamped to the range 0 to 1, so −0.1 becomes 0 and 1.2 becomes 1, while the count and the
 * class indices stay floats as the model emits them.
 */
package com.ixlevex.ingredientrecognition;

import androidx.core.math.MathUtils;

import com.google.firebase.ml.custom.FirebaseModelOutputs;
import com.ixlevex.ingredientrecognition.model.RecognitionResult;

public class RecognitionResultParser {
    public RecognitionResult parse(FirebaseModelOutputs outputs) {
        float[][] outputLocations = parseImageBoundaries(outputs);
        float[] outputClasses = parseLabelIndices(outputs);
        float[] clippedScores = parseScores(outputs);
        float numDetections = parseNumberOfDetections(outputs);

        return new RecognitionResult(outputLocations, outputClasses, clippedScores, numDetections);
    }

    private float[][] parseImageBoundaries(FirebaseModelOutputs outputs) {
        float[][][] outputLocations = outputs.getOutput(0);
        return outputLocations[0];
    }

    private float[] parseLabelIndices(FirebaseModelOutputs outputs) {
        float[][] classIndices = outputs.getOutput(1);
        return classIndices[0];
    }

    private float[] parseScores(FirebaseModelOutputs outputs) {
        float[][] outputScores = outputs.getOutput(2);
        return clip(outputScores[0]);
    }

    private float parseNumberOfDetections(FirebaseModelOutputs outputs) {
        float[] numDetections = outputs.getOutput(3);
        return numDetections[0];
    }

    private float[] clip(float[] values) {
        float[] clippedValues = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            clippedValues[i] = MathUtils.clamp(values[i], 0f, 1f);
        }
        return clippedValues;
    }
}
