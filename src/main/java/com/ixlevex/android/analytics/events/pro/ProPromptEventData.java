/*
 * Immutable prompt payload that stores the prompt type and action as strings rather than as enums.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class ProPromptEventData {
    public final String promptType;
    public final String promptAction;
    public final String buttonText;


    public ProPromptEventData(AnalyticsConstants.PromptType promptType,
                              AnalyticsConstants.PromptAction promptAction,
                              String buttonText) {
        // Each enum is stored by its toString(). A null enum stays null here instead of becoming
        // the text "null".
        this.promptType = promptType == null ? null : promptType.toString();
        this.promptAction = promptAction == null ? null : promptAction.toString();
        this.buttonText = buttonText;
    }
}
