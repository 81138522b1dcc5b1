/*
 * Adds one total play-time integer to VideoEvent; it starts at 0 until set, and this class fixes
 * no unit for it.
 */
package com.ixlevex.android.tracking.data.model.recipe;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class VideoPlayTimeEvent extends VideoEvent {
  private int totalPlayTime;

  public VideoPlayTimeEvent(final AnalyticsConstants.EventType eventType) {
    super(eventType);
  }

  public int getTotalPlayTime() {
    return totalPlayTime;
  }

  public void setTotalPlayTime(int totalPlayTime) {
    this.totalPlayTime = totalPlayTime;
  }
}
