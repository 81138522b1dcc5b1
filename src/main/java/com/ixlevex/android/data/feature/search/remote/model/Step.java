/*
 * Gson model of one guided step: its text, tip and image, plus lists of equipment, timers,
 * ingredient lines and prerequisite events, and an optional video. StepGroup holds these steps in
 * the order of its steps list.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One guided step.
 */
public class Step {

    @SerializedName("displayText")
    @Expose
    private String displayText;
    @SerializedName("tip")
    @Expose
    private String tip;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;
    /**
     * A list whose key is missing stays null rather than becoming empty, so callers must check
     * each list before iterating over it.
     */
    @SerializedName("equipment")
    @Expose
    private List<Equipment> equipment;
    @SerializedName("timers")
    @Expose
    private List<Timer> timers;
    /**
     * This is null when the step has no video in the JSON.
     */
    @SerializedName("video")
    @Expose
    private Video video;
    @SerializedName("ingredientLines")
    @Expose
    private List<IngredientLine> ingredientLines;
    @SerializedName("prerequisiteEvents")
    @Expose
    private List<PrerequisiteEvent> prerequisiteEvents;

    public String getDisplayText() {
        return displayText;
    }

    public String getTip() {
        return tip;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<Equipment> getEquipment() {
        return equipment;
    }

    public List<Timer> getTimers() {
        return timers;
    }

    public Video getVideo() {
        return video;
    }

    public List<IngredientLine> getIngredientLines() {
        return ingredientLines;
    }

    public List<PrerequisiteEvent> getPrerequisiteEvents() {
        return prerequisiteEvents;
    }
}
