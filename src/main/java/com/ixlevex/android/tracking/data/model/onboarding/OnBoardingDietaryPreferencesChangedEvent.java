/*
 * Adds the onboarding screen to the dietary-preferences change event, fixing the event type to
 * EventOnBoardingDietaryPreferences instead of letting the caller choose it.
 */
package com.ixlevex.android.tracking.data.model.onboarding;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;

public class OnBoardingDietaryPreferencesChangedEvent extends DietaryPreferencesChangedEvent {
    /**
     * Null until setOnBoardingScreen is called.
     */
    private OnBoardingPages onBoardingScreen;

    public OnBoardingDietaryPreferencesChangedEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventOnBoardingDietaryPreferences, viewType);
    }

    public OnBoardingPages getOnBoardingScreen() {
        return onBoardingScreen;
    }

    public void setOnBoardingScreen(OnBoardingPages onBoardingScreen) {
        this.onBoardingScreen = onBoardingScreen;
    }
}
