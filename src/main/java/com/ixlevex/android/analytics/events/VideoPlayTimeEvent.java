/*
 * Adds a total play time to a VideoEvent and passes the event type, recipe and cookbook screen
 * type to its constructor unchanged.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.model.Recipe;

public class VideoPlayTimeEvent extends VideoEvent {

    /**
     * An int with no unit conversion or range check; it stays 0 until set.
     */
    private int totalPlayTime;

    public int getTotalPlayTime() {
		return totalPlayTime;
	}

	public void setTotalPlayTime(int totalPlayTime) {
		this.totalPlayTime = totalPlayTime;
	}

    public VideoPlayTimeEvent(AnalyticsConstants.EventType eventType, Recipe recipe, AnalyticsConstants.CookbookScreenType cookbookScreenType) {
        super(eventType, recipe, cookbookScreenType);
    }
}
