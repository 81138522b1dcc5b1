/*
 * Mutable event of type EventAccountDetailsChange tied to the view it came from; the cooking skill
 * and onboarding screen start null and are filled in through setters after construction.
 */
package com.ixlevex.android.tracking.data.model.onboarding;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class AccountDetailsChangeEvent extends AnalyticsEvent {
    private String cookingSkill;
    private OnBoardingPages onBoardingScreen;

    /**
     * Unlike the crashlytics events, passes a real ViewType to the parent instead of a null
     * String.
     */
    public AccountDetailsChangeEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventAccountDetailsChange, sourceView);
    }

    public String getCookingSkill() {
        return cookingSkill;
    }

    public void setCookingSkill(String cookingSkill) {
        this.cookingSkill = cookingSkill;
    }

    public OnBoardingPages getOnBoardingScreen() {
        return onBoardingScreen;
    }

    public void setOnBoardingScreen(OnBoardingPages onBoardingScreen) {
        this.onBoardingScreen = onBoardingScreen;
    }
}
