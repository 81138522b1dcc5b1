/*
 * Holds the data for one recognition frame: ingredient names, the screen click, a label, the
 * detections and the captured image. Instances are built only through the nested Builder. Its
 * setters each store one reference and return the same builder, so they can be chained in any
 * order. build then hands the builder to the private constructor, which copies the five
 * references. A field that was never set stays null, and lists are stored as given, not copied.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.graphics.Bitmap;

import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.ScreenClick;

import java.util.List;

public class RecognitionFrameData {
    private final List<String> ingredients;
    private final ScreenClick screenClick;
    private final LabelViewModel label;
    private final List<Detection> detections;
    private final Bitmap image;

    /**
     * Private, so the only way to get an instance is Builder.build; it reads the builder's fields
     * once, and later builder changes do not reach this object.
     */
    private RecognitionFrameData(Builder builder) {
        this.ingredients = builder.ingredients;
        this.screenClick = builder.screenClick;
        this.label = builder.label;
        this.detections = builder.detections;
        this.image = builder.image;
    }

    public List<String> getIngredients() {
        return ingredients;
    }

    public ScreenClick getScreenClick() {
        return screenClick;
    }

    public LabelViewModel getLabel() {
        return label;
    }

    public List<Detection> getDetections() {
        return detections;
    }

    public Bitmap getImage() {
        return image;
    }

    /**
     * True only when a screen click exists and carries a target type; a frame built without
     * screenClick returns false instead of throwing.
     */
    public boolean hasValidTargetType() {
        return screenClick != null && screenClick.getTargetType() != null;
    }
    /**
     * A builder can be reused: calling build twice yields two frames sharing the same list and
     * bitmap references.
     */
    public static class Builder {
        private List<String> ingredients;
        private ScreenClick screenClick;
        private LabelViewModel label;
        private List<Detection> detections;
        private Bitmap image;
        
        public Builder() {
        }
        
        public Builder ingredients(List<String> ingredients) {
            this.ingredients = ingredients;
            return this;
        }
        
        public Builder screenClick(ScreenClick screenClick) {
            this.screenClick = screenClick;
            return this;
        }
        
        public Builder detections(List<Detection> detections) {
            this.detections = detections;
            return this;
        }
        
        public Builder label(LabelViewModel label) {
            this.label = label;
            return this;
        }
        
        public Builder image(Bitmap image) {
            this.image = image;
            return this;
        }
        
        public RecognitionFrameData build() {
            return new RecognitionFrameData(this);
        }
    }
}
