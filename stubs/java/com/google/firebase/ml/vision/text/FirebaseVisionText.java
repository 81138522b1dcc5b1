// Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision, not served): recognised text as blocks, lines and elements.
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import java.util.List;

/**
 * Recognised text as the whole string plus a tree of blocks, each holding lines, each holding
 * elements; every level shares Text's string, bounding box and confidence, which is a Float and
 * may be null.
 */
public class FirebaseVisionText {

    private final String text;
    private final List<TextBlock> textBlocks;

    FirebaseVisionText(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    abstract static class Text {
        private final String text;
        private final Rect boundingBox;
        private final Float confidence;

        Text(String text, Rect boundingBox, Float confidence) {
            this.text = text;
            this.boundingBox = boundingBox;
            this.confidence = confidence;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }

        public Float getConfidence() {
            return confidence;
        }
    }

    public static class TextBlock extends Text {
        private final List<Line> lines;

        TextBlock(String text, Rect boundingBox, Float confidence, List<Line> lines) {
            super(text, boundingBox, confidence);
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line extends Text {
        private final List<Element> elements;

        Line(String text, Rect boundingBox, Float confidence, List<Element> elements) {
            super(text, boundingBox, confidence);
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class Element extends Text {
        Element(String text, Rect boundingBox, Float confidence) {
            super(text, boundingBox, confidence);
        }
    }
}
