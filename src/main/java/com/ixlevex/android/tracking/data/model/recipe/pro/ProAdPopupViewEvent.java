/*
 * Records that the pro ad popup was shown as a prompt-view event. Its prompt data holds the popup
 * type with no action. Its DDE2 data marks a non-floating popup with the learn-more action type,
 * button text and event version 1.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProAdPopupViewEvent extends ProAnalyticsEvent {
    public ProAdPopupViewEvent(AnalyticsConstants.ViewType viewType, String buttonText) {
        super(AnalyticsConstants.EventType.EventProPromptView, viewType);
        setPromptEventData(new ProPromptEventData(AnalyticsConstants.PromptType.PRO_AD_POPUP, null, null));
        setDde2EventData(new ProDDE2EventData()
                .setActionType("pro_learn_more")
                .setButtonText(buttonText)
                .setFloating(false)
                .setPopUp(true)
                .setEventVersion(1));
    }
}
