/*
 * Carries the time spent in one piece of content as an analytics event whose type is always
 * EventTimeInContent. The duration is fixed when the event is built. Content id, content type and
 * the pro and guided flags are filled in later by setters, and stay null or false if never set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;

public class TimeInContentEvent extends AnalyticsEvent {

    /**
     * Final and set only by the constructor, so a different duration needs a new event. No range
     * check is applied, so zero or negative values pass through unchanged.
     */
    private final int timeInSeconds;
    private String contentId;
    private TrackingRecipeType contentType;
    private boolean isProRecipe;
    private boolean isGuided;

    public TimeInContentEvent(AnalyticsConstants.ViewType sourceView, int timeInSeconds) {
        super(AnalyticsConstants.EventType.EventTimeInContent, sourceView);
        this.timeInSeconds = timeInSeconds;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public TrackingRecipeType getContentType() {
        return contentType;
    }

    public void setContentType(TrackingRecipeType contentType) {
        this.contentType = contentType;
    }

    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    public boolean isProRecipe() {
        return isProRecipe;
    }

    public void setProRecipe(boolean proRecipe) {
        isProRecipe = proRecipe;
    }

    public boolean isGuided() {
        return isGuided;
    }

    public void setGuided(boolean guided) {
        isGuided = guided;
    }
}
