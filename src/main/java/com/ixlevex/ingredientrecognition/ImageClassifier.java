package com.ixlevex.ingredientrecognition;

import com.ixlevex.ingredientrecognition.model.RecognitionResult;

import java.nio.ByteBuffer;

/**
 * Runs the ingredient detection model on one 300x300 RGB frame.
 */
public abstract class ImageClassifier {

    /**
     * Returns the raw model output for the frame, or null when the model could not run.
     */
    public abstract RecognitionResult classifyFrame(ByteBuffer imgData);

    /**
     * Releases the model.
     */
    public abstract void close();
}
