/*
 * Holds one planned meal: the recipe's id, name, source, ingredients and image, plus an event id,
 * a start time and a duration in seconds. The start time can be set and read either as a Date or
 * as epoch milliseconds. getEatTime adds the duration to the start time to get the end.
 */
package com.ixlevex.android.data.feature.recipe.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * A recipe scheduled in the meal planner, as stored in the local scheduled recipes table.
 * The duration is in seconds.
 */
public class ScheduledRecipe {

    /**
     * A primitive int that defaults to 0, so an unset event id cannot be told apart from an id of
     * 0.
     */
    private int eventId;
    private String recipeId;
    private String name;
    private String sourceDisplayName;
    private ArrayList<String> ingredients;
    private String image;
    private Date startTime;
    private int duration;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceDisplayName() {
        return sourceDisplayName;
    }

    public void setSourceDisplayName(String sourceDisplayName) {
        this.sourceDisplayName = sourceDisplayName;
    }

    public ArrayList<String> getIngredients() {
        return ingredients;
    }

    public void setIngredients(ArrayList<String> ingredients) {
        this.ingredients = ingredients;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public long getStartTimeLong() {
        // A null start time maps to 0, the epoch. Passing that back through setStartTimeLong gives
        // a Date at 0, not null.
        return startTime == null ? 0L : startTime.getTime();
    }

    public void setStartTimeLong(long startTimeLong) {
        // Always stores a Date, so after this call getEatTime no longer returns null.
        this.startTime = new Date(startTimeLong);
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * End of cooking: the start time plus the duration, or null when no start time is set.
     */
    public Date getEatTime() {
        if (startTime == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        // Calendar carries the added seconds over into minutes, hours and days in the default time
        // zone. For example, 18:00 plus 1800 gives 18:30, and 23:50 plus 1200 gives 00:10 on the
        // next day.
        calendar.add(Calendar.SECOND, duration);
        return calendar.getTime();
    }
}
