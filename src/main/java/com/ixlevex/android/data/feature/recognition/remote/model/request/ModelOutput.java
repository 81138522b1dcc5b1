/*
 * Gson model of one detection result in a recognition request: a label, its probability, and a box
 * given by minimum and maximum x and y. The fields have setters but no getters, and Gson writes
 * them under the snake-case keys in their annotations.
 */
package com.ixlevex.android.data.feature.recognition.remote.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelOutput {

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("probability")
    private float probability;

    @Expose
    @SerializedName("x_min")
    private float xMin;

    @Expose
    @SerializedName("x_max")
    private float xMax;

    @Expose
    @SerializedName("y_min")
    private float yMin;

    @Expose
    @SerializedName("y_max")
    private float yMax;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setProbability(float probability) {
        this.probability = probability;
    }

    public void setxMin(float xMin) {
        this.xMin = xMin;
    }

    public void setxMax(float xMax) {
        this.xMax = xMax;
    }

    public void setyMin(float yMin) {
        this.yMin = yMin;
    }

    public void setyMax(float yMax) {
        this.yMax = yMax;
    }
}
