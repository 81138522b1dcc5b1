/*
 * Adds one seconds-scrolled integer to VideoEvent; it starts at 0 until the setter assigns a
 * value.
 */
package com.ixlevex.android.tracking.data.model.recipe;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class VideoScrollEvent extends VideoEvent {
  private int secondsScrolled;

  public VideoScrollEvent(final AnalyticsConstants.EventType eventType) {
    super(eventType);
  }

  public int getSecondsScrolled() {
    return secondsScrolled;
  }

  public void setSecondsScrolled(int secondsScrolled) {
    this.secondsScrolled = secondsScrolled;
  }
}
