/*
 * Immutable prompt payload that stores the prompt type and action as their toString text, or null
 * when the enum passed in is null, plus the button text as given.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProPromptEventData {
    public final String promptType;
    public final String promptAction;
    public final String buttonText;

    public ProPromptEventData(AnalyticsConstants.PromptType promptType, AnalyticsConstants.PromptAction promptAction, String buttonText) {
        this.promptType = promptType == null? null : promptType.toString();
        this.promptAction = promptAction == null ? null : promptAction.toString();
        this.buttonText = buttonText;
    }
}
