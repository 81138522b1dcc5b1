/*
 * Gson model of a group of guided steps; the steps list keeps the JSON order and is null when
 * absent.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A group of guided steps.
 */
public class StepGroup {

    @SerializedName("steps")
    @Expose
    private List<Step> steps;

    public List<Step> getSteps() {
        return steps;
    }
}
