/*
 * Builds the view counterpart of the Pro ad popup click event, with the same prompt type and DDE2
 * action.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class ProAdPopupViewEvent extends ProAnalyticsEvent {

    public ProAdPopupViewEvent(AnalyticsConstants.ViewType viewType, String buttonText) {
        super(AnalyticsConstants.EventType.EventProPromptView, viewType);
        // No action is recorded because nothing has been clicked yet.
        setPromptEventData(new ProPromptEventData(AnalyticsConstants.PromptType.PRO_AD_POPUP, null, null));
        // Unlike the click event, this sets event version 1.
        setDde2EventData(new ProDDE2EventData()
                .setActionType("pro_learn_more")
                .setButtonText(buttonText)
                .setFloating(false)
                .setPopUp(true)
                .setEventVersion(1)
        );
    }
}
