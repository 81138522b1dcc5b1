/*
 * Builds the analytics event for a click on the Pro ad popup, filling both the prompt payload and
 * the DDE2 payload from the shown view, the prompt action and the button label.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class ProAdPopupClickEvent extends ProAnalyticsEvent {

    public ProAdPopupClickEvent(AnalyticsConstants.ViewType currentView, AnalyticsConstants.PromptAction promptAction, String buttonLabel) {
        super(AnalyticsConstants.EventType.EventProPromptClick, currentView);
        // The prompt keeps buttonText null, because the label is reported only through the DDE2
        // data below.
        setPromptEventData(new ProPromptEventData(AnalyticsConstants.PromptType.PRO_AD_POPUP, promptAction, null));
        // The DDE2 fields mark the prompt as a popup that is not floating.
        setDde2EventData(new ProDDE2EventData()
                .setButtonText(buttonLabel)
                .setActionType("pro_learn_more")
                .setFloating(false)
                .setPopUp(true)
        );
    }
}
