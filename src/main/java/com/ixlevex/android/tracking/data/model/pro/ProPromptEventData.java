/*
 * Turns the prompt type and action enums into their toString forms, keeping null as null, and
 * stores the source text as the button text.
 */
package com.ixlevex.android.tracking.data.model.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class ProPromptEventData {
    public final String promptType;
    public final String promptAction;
    public final String buttonText;
    public final String promptName;

    public ProPromptEventData(AnalyticsConstants.PromptType promptType, AnalyticsConstants.PromptAction promptAction, String sourceText){
        this.promptType = null == promptType ? null : promptType.toString();
        this.promptAction = null == promptAction ? null : promptAction.toString();
        this.buttonText = sourceText;
        // promptName is always null for objects built here.
        this.promptName = null;
    }
}
