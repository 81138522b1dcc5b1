package com.ixlevex.ingredientrecognition.model;

import android.graphics.Rect;

/**
 * One recognized word of an {@link OcrLine}.
 */
public class OcrElement {
    private String text;
    private double confidence;
    private Rect frame;

    /**
     * Creates an OCR element.
     *
     * @param text The text of the element.
     * @param confidence The confidence of the operation.
     * @param frame The position in the frame.
     */
    public OcrElement(String text, double confidence, Rect frame) {
        this.text = text;
        this.confidence = confidence;
        this.frame = frame;
    }

    public String getText() {
        return text;
    }

    public double getConfidence() {
        return confidence;
    }

    public Rect getFrame() {
        return frame;
    }

    @Override
    public String toString() {
        return "OcrElement{" +
                "text='" + text + '\'' +
                ", confidence=" + confidence +
                ", frame=" + frame +
                '}';
    }
}
