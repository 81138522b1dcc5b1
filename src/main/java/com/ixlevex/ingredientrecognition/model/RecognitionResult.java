/*
 * Holds one detection pass as parallel arrays indexed by detection position: a float row of
 * bounds, a label index and a score for each position, plus the detection count kept as a float.
 * The by-index getters each read one array slot and throw ArrayIndexOutOfBoundsException outside
 * its length. The constructor and setters store the arrays as given, without copying.
 */
package com.ixlevex.ingredientrecognition.model;

public class RecognitionResult {
    private float[][] boundingBoxes;
    private float[] indicesOfLabels;
    private float[] scores;
    /**
     * Count kept as a float; nothing here checks it against the array lengths.
     */
    private float numberOfDetection;

    public RecognitionResult(float[][] boundingBoxes, float[] indicesOfLabels,
                             float[] scores, float numberOfDetection) {
        this.boundingBoxes = boundingBoxes;
        this.indicesOfLabels = indicesOfLabels;
        this.scores = scores;
        this.numberOfDetection = numberOfDetection;
    }
    public float[][] getBoundingBoxes() {
        return boundingBoxes;
    }

    public void setBoundingBoxes(float[][] boundingBoxes) {
        this.boundingBoxes = boundingBoxes;
    }

    /**
     * Returns the whole row for this detection, so changes to it show up in boundingBoxes.
     */
    public float[] getBoundsByIndex(int index) {
        return boundingBoxes[index];
    }

    public float[] getIndicesOfLabels() {
        return indicesOfLabels;
    }

    public void setIndicesOfLabels(float[] indicesOfLabels) {
        this.indicesOfLabels = indicesOfLabels;
    }

    /**
     * Label index read as a float, exactly as stored.
     */
    public float getLabelIndexByIndex (int index) {
        return indicesOfLabels[index];
    }

    public float getNumberOfDetection() {
        return numberOfDetection;
    }

    public void setNumberOfDetection(float numberOfDetection) {
        this.numberOfDetection = numberOfDetection;
    }
    public float[] getScores() {
        return scores;
    }

    public void setScores(float[] scores) {
        this.scores = scores;
    }
    public float getScoreByIndex(int index) {
        return scores[index];
    }
}
