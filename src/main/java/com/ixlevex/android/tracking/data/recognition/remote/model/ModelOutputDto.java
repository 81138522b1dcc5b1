/*
 * Gson model for one detection from the recognition model: a label, its probability and a bounding
 * box given as the minimum and maximum on each axis. Instances are immutable. The nested Builder
 * collects the values in any order, and create() passes them to the constructor.
 */
package com.ixlevex.android.tracking.data.recognition.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelOutputDto {
    @Expose
    @SerializedName("label")
    public final String label;

    @Expose
    @SerializedName("probability")
    public final float probability;

    @Expose
    @SerializedName("x_min")
    public final float xMin;

    @Expose
    @SerializedName("x_max")
    public final float xMax;

    @Expose
    @SerializedName("y_min")
    public final float yMin;

    @Expose
    @SerializedName("y_max")
    public final float yMax;

    /**
     * The argument order is xMin, xMax, yMin, yMax, not x and y pairs per corner; swapping two
     * floats still compiles without any warning.
     */
    public ModelOutputDto(String label, float probability, float xMin, float xMax, float yMin, float yMax) {
        this.label = label;
        this.probability = probability;
        this.xMin = xMin;
        this.xMax = xMax;
        this.yMin = yMin;
        this.yMax = yMax;
    }

    @Override
    public String toString() {
        return "ModelOutput{" +
                "label='" + label + '\'' +
                ", probability=" + probability +
                ", xMin=" + xMin +
                ", xMax=" + xMax +
                ", yMin=" + yMin +
                ", yMax=" + yMax +
                '}';
    }

    /**
     * Any setter that is not called leaves its default, which is null for label and 0 for the
     * floats. For example, setLabel plus setProbability(0.9f) followed by create() yields a box
     * with all four bounds at 0. create() can be called again, and it reads the current values
     * each time.
     */
    public static class Builder {
        private String label;
        private float probability;
        private float xMin;
        private float xMax;
        private float yMin;
        private float yMax;

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setProbability(float probability) {
            this.probability = probability;
            return this;
        }

        public Builder setxMin(float xMin) {
            this.xMin = xMin;
            return this;
        }

        public Builder setxMax(float xMax) {
            this.xMax = xMax;
            return this;
        }

        public Builder setyMin(float yMin) {
            this.yMin = yMin;
            return this;
        }

        public Builder setyMax(float yMax) {
            this.yMax = yMax;
            return this;
        }

        public ModelOutputDto create() {
            return new ModelOutputDto(
                    label,
                    probability,
                    xMin,
                    xMax,
                    yMin,
                    yMax
            );
        }
    }
}
