/*
 * Adds a scrolled amount to a VideoEvent and passes the event type, recipe and cookbook screen
 * type to its constructor unchanged.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.model.Recipe;

public class VideoScrollEvent extends VideoEvent {

    /**
     * Stored as given with no range check; it stays 0 until set.
     */
    private int secondsScrolled;

    public int getSecondsScrolled() {
		return secondsScrolled;
	}

	public void setSecondsScrolled(int secondsScrolled) {
		this.secondsScrolled = secondsScrolled;
	}

    public VideoScrollEvent(AnalyticsConstants.EventType eventType, Recipe recipe, AnalyticsConstants.CookbookScreenType cookbookScreenType) {
        super(eventType, recipe, cookbookScreenType);
    }
}
