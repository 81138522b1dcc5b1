/*
 * Records a view of the pro recipe upsell as a prompt-view event. Its prompt data holds the
 * recipe-upsell type with no action or button text. Its DDE2 data holds the content id and button
 * text for a non-floating popup, version 1.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class UnlockProRecipeViewEvent extends ProAnalyticsEvent {
    public UnlockProRecipeViewEvent(AnalyticsConstants.ViewType viewType, String contentId, String buttonText) {
        super(AnalyticsConstants.EventType.EventProPromptView, viewType);
        setPromptEventData(new ProPromptEventData(AnalyticsConstants.PromptType.RECIPE_UPSELL, null, null));

        setDde2EventData(new ProDDE2EventData()
                .setActionType("pro_recipe_upsell")
                .setContentId(contentId)
                .setButtonText(buttonText)
                .setFloating(false)
                .setPopUp(true)
                .setEventVersion(1));
    }
}
