/*
 * Records a click on the pro ad popup as a prompt-click event. Its prompt data holds the popup
 * type and chosen action but no button text. Its DDE2 data holds the pressed button text and the
 * learn-more action type, and marks the event as a non-floating popup.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProAdPopupClickEvent extends ProAnalyticsEvent {
    public ProAdPopupClickEvent(AnalyticsConstants.ViewType viewType, AnalyticsConstants.PromptAction promptAction, String buttonText) {
        super(AnalyticsConstants.EventType.EventProPromptClick, viewType);
        setPromptEventData(new ProPromptEventData(AnalyticsConstants.PromptType.PRO_AD_POPUP, promptAction, null));
        setDde2EventData(new ProDDE2EventData()
                .setButtonText(buttonText)
                .setActionType("pro_learn_more")
                .setFloating(false)
                .setPopUp(true));
    }
}
