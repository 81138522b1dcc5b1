/*
 * Records a view of the upsell prompt that unlocks a Pro recipe, sending the recipe content id and
 * the button text.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class UnlockProRecipeViewEvent extends ProAnalyticsEvent {

    public UnlockProRecipeViewEvent(AnalyticsConstants.ViewType currentView, String contentId, String buttonText) {
        super(AnalyticsConstants.EventType.EventProPromptView, currentView);
        // It reuses the prompt-view event type and tells the prompt apart by RECIPE_UPSELL. The
        // action is null because this is a view, not a click.
        setPromptEventData(new ProPromptEventData(AnalyticsConstants.PromptType.RECIPE_UPSELL, null, null));

        setDde2EventData(new ProDDE2EventData()
                .setActionType("pro_recipe_upsell")
                .setContentId(contentId)
                .setButtonText(buttonText)
                .setFloating(false)
                .setPopUp(true)
                .setEventVersion(1)
        );
    }
}
