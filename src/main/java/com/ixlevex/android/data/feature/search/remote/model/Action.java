/*
 * Read-only Gson model of a guided variation's action: a name and a list of step groups, filled
 * from the "name" and "stepGroups" keys.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An action of a guided variation: its step groups.
 */
public class Action {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("stepGroups")
    @Expose
    private List<StepGroup> stepGroups;

    public String getName() {
        return name;
    }

    public List<StepGroup> getStepGroups() {
        return stepGroups;
    }
}
