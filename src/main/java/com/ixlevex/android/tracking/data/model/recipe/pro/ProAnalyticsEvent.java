/*
 * Extends the base analytics event with three optional payloads, module, prompt and DDE2 data,
 * which subclasses fill in from their constructors through the setters. Each payload starts null
 * and stays null unless set, so an event carries only the parts its subclass chose; some
 * subclasses set none at all.
 */
package com.ixlevex.android.tracking.data.model.recipe.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class ProAnalyticsEvent extends AnalyticsEvent {
    private ProModuleEventData moduleEventData;
    private ProPromptEventData promptEventData;
    private ProDDE2EventData dde2EventData;

    /**
     * Leaves all three payloads null; the event type and view type go to the base class.
     */
    public ProAnalyticsEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public ProDDE2EventData getDde2EventData() {
        return dde2EventData;
    }

    public void setDde2EventData(ProDDE2EventData dde2EventData) {
        this.dde2EventData = dde2EventData;
    }

    public ProModuleEventData getModuleEventData() {
        return moduleEventData;
    }

    public void setModuleEventData(ProModuleEventData moduleEventData) {
        this.moduleEventData = moduleEventData;
    }

    public ProPromptEventData getPromptEventData() {
        return promptEventData;
    }

    public void setPromptEventData(ProPromptEventData promptEventData) {
        this.promptEventData = promptEventData;
    }
}
