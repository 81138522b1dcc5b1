/*
 * A WizardViewEvent of type EventOnBoardingPrefClick that adds public collectionName and author
 * fields, both null unless assigned.
 */
package com.ixlevex.android.tracking.data.model.onboarding;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class PreferenceClickEvent extends WizardViewEvent{

    public String collectionName;
    public String author;

    /**
     * Uses the package-private parent constructor, so it keeps all of the wizard defaults.
     */
    public PreferenceClickEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventOnBoardingPrefClick, viewType);
    }
}
