package com.ixlevex.ingredientrecognition.model;

import android.graphics.Rect;

import java.util.List;

/**
 * Groups detected lines of text into a block, as found in the captured picture.
 */
public class OcrBlock {
    private String text;
    private double confidence;
    private Rect frame;
    private List<OcrLine> lines;

    /**
     * Creates an OCR block composed of multiple OcrLines.
     *
     * @param text The text in the block.
     * @param confidence The confidence of the operation.
     * @param frame The position in the frame.
     * @param lines The lines that compose this block.
     */
    public OcrBlock(String text, double confidence, Rect frame, List<OcrLine> lines) {
        this.text = text;
        this.confidence = confidence;
        this.frame = frame;
        this.lines = lines;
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

    public List<OcrLine> getLines() {
        return lines;
    }

    @Override
    public String toString() {
        return "OcrBlock{" +
                "text='" + text + '\'' +
                ", confidence=" + confidence +
                ", frame=" + frame +
                ", lines=" + lines +
                '}';
    }
}
