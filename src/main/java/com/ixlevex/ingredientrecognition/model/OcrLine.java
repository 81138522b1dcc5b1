package com.ixlevex.ingredientrecognition.model;

import android.graphics.Rect;

import java.util.List;

/**
 * Groups detected text elements into a line that is representative of
 * one of the rows that actually appear in the captured picture.
 */
public class OcrLine {
    /**
     * All fields are mutable and unvalidated. The elements list is stored and returned as given,
     * so changes through either reference affect this line.
     */
    private String text;
    private double confidence;
    private Rect frame;
    private List<OcrElement> elements;

    /**
     * Creates an OCR line element composed of multiple OcrElements.
     *
     * @param text The text in the line.
     * @param confidence The confidence of the operation.
     * @param frame The position in the frame.
     * @param elements The elements that compose this line.
     */
    public OcrLine(String text, double confidence, Rect frame, List<OcrElement> elements) {
        this.text = text;
        this.confidence = confidence;
        this.frame = frame;
        this.elements = elements;
    }

    /**
     * Obtains the text of the line.
     *
     * @return The text in the line.
     */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The confidence of the operation.
     *
     * @return The confidence value.
     */
    public double getConfidence() {
        return confidence;
    }

    public void setConfidence(double confidence) {
        this.confidence = confidence;
    }

    /**
     * The position of the line in the frame.
     *
     * @return The position in the frame.
     */
    public Rect getFrame() {
        return frame;
    }

    public void setFrame(Rect frame) {
        this.frame = frame;
    }

    /**
     * The elements composing the line.
     *
     * @return The elements in the line.
     */
    public List<OcrElement> getElements() {
        return elements;
    }

    public void setElements(List<OcrElement> elements) {
        this.elements = elements;
    }

    @Override
    public String toString() {
        return "OcrLine{" +
                "text='" + text + '\'' +
                ", confidence=" + confidence +
                ", frame=" + frame +
                ", elements=" + elements +
                '}';
    }
}
