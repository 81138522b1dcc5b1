/*
 * Base event for every Pro analytics event shown, extending the general analytics event with three
 * optional payloads. Each subclass fills only the payloads it needs, inside its constructor.
 */
package com.ixlevex.android.analytics.events.pro;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.analytics.events.AnalyticsEvent;

public class ProAnalyticsEvent extends AnalyticsEvent {
    /**
     * Each of these three payloads stays null until its setter is called, so readers must allow
     * for null.
     */
    private ProDDE2EventData dde2EventData;
    private ProModuleEventData moduleEventData;
    private ProPromptEventData promptEventData;

    public ProAnalyticsEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType currentView) {
        super(eventType, currentView);
    }

    public ProDDE2EventData getDde2EventData() {
        return dde2EventData;
    }

    /**
     * Replaces any earlier value. Subclasses call this once, after super() has set the event type
     * and view.
     */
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
